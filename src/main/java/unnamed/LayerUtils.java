package unnamed;

/**
 * A layout node's key hash and update (q), and steps of a data-class hashCode: each folds one field's hash into the running result, then
 * multiplies by the factor (31), as `result = (result + field.hashCode()) * factor`.
 */
public final class LayerUtils {
    private LayerUtils() {
    }

    /** A layout node's key hash set, then its deferred update applied (Updater set and init). */
    public static void q(int keyHash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer updater, kotlin.jvm.functions.Function1 update) {
        ComposeUtil2.o(setKeyHash, composer, Integer.valueOf(keyHash));
        ComposeUtil2.n(updater, update);
    }

    public static int hashInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /** hashInt under the name the widget rows use. */
    public static int combineHash(int value, int result, int factor) {
        return hashInt(value, result, factor);
    }

    public static int hashBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static int hashFloat(float value, int result, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int hashString(int result, int factor, String value) {
        return (result + value.hashCode()) * factor;
    }
}
