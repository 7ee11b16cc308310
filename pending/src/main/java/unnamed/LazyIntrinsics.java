package unnamed;

/**
 * Forwards every intrinsic size query to the provider held by the lazy delegate.
 */
public final class LazyIntrinsics
        implements IntrinsicsProvider {
    public final LazyValue lazyDelegate;

    /**
     * The factory is wrapped with Invalidator.lazyOf rather than being stored directly.
     */
    public LazyIntrinsics(IntrinsicsProvider factory) {
        this.lazyDelegate = Invalidator.lazyOf(factory);
    }

    @Override
    public final int minIntrinsicWidth(DensityScope lifecycleOwner) {
        // Each query resolves the delegate first and passes its arguments through unchanged.
        return ((IntrinsicsProvider) lazyDelegate.getValue()).minIntrinsicWidth(lifecycleOwner);
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope lifecycleOwner) {
        return ((IntrinsicsProvider) lazyDelegate.getValue()).maxIntrinsicWidth(lifecycleOwner);
    }

    @Override
    public final int minIntrinsicHeight(DensityScope dispatcherRegistry, Direction handle) {
        return ((IntrinsicsProvider) lazyDelegate.getValue()).minIntrinsicHeight(dispatcherRegistry, handle);
    }

    @Override
    public final int maxIntrinsicHeight(DensityScope dispatcherRegistry, Direction handle) {
        return ((IntrinsicsProvider) lazyDelegate.getValue()).maxIntrinsicHeight(dispatcherRegistry, handle);
    }
}
