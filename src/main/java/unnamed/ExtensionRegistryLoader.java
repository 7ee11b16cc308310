/*
 * Looks up the protobuf ExtensionRegistry class once, during class initialization, and leaves the
 * field null when that class is absent.
 */
package unnamed;

public abstract class ExtensionRegistryLoader {
    public static final Class extensionRegistryClass = loadExtensionRegistryClass();

    private static Class loadExtensionRegistryClass() {
        Class clazz;
        try {
            clazz = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException ex) {
            clazz = null;
        }
        return clazz;
    }
}
