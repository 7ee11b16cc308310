package unnamed;

/** Merged listener lambdas; kind 7 (SwitchFunction kind 19) hands its argument to the wrapped function. */
public final class HostListener implements Callback {
    public final int kind;
    public final Object target;

    public HostListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 7) return ((Callback) target).invoke(value);
        // Kind 6 (LifecycleHolder's) has no body in the first commit.
        throw new IllegalStateException("HostListener kind " + kind + " has no body in the build");
    }
}
