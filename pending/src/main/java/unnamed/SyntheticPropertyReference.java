/*
 * Property reference whose get never returns a value. resolveGetter throws
 * UnsupportedOperationException when syntheticJavaProperty is set. It throws
 * ReflectionNotSupportedError when getReflected yields this object. Otherwise it passes the call
 * on to the reflected property.
 */
package unnamed;

public class SyntheticPropertyReference extends PropertyReferenceBase implements ReadOnlyProperty1 {
    public SyntheticPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // Null-checks the reflection factory and then returns this object as its own reflected
        // form.
        ReflectionAccess.factory.getClass();
        return this;
    }

    @Override
    public Object get(Object obj) {
        resolveGetter();
        // If resolveGetter returns normally, throw null raises a NullPointerException, so get ends
        // in an exception on every path.
        throw null;
    }

    @Override
    public final void resolveGetter() {
        if (syntheticJavaProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectedCallable reflection = getReflected();
        // When the reflected form is this object itself, no separate reflection implementation is
        // present, so the call cannot proceed.
        if (reflection == this) {
            throw new ReflectionNotSupportedError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((ReadOnlyProperty1) ((ReflectedProperty) reflection)).resolveGetter();
    }

    @Override
    public final Object invoke(Object value) {
        // Same behaviour as get, including its exceptions.
        return get(value);
    }
}
