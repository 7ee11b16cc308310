package unnamed;

/**
 * Exposes the scope given at construction; getScope always returns that same instance.
 */
public final class ValueProvider3 implements LifecycleOwnerProvider {
    public final LifecycleHolder2 scope;
    public ValueProvider3(LifecycleHolder2 scope) {
        this.scope = scope;
    }

    @Override public final LifecycleHolder2 getScope() { return scope; }
}
