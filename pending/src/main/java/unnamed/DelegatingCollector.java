package unnamed;

public final class DelegatingCollector implements d10 {
    public final d10 delegate;

    public DelegatingCollector(d10 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object a(ij0 function2, gy continuation) {
        // The callback is wrapped in ut1 before it reaches the delegate. b passes straight
        // through.
        ut1 wrapper = new ut1(function2, null, 0);
        return this.delegate.a(wrapper, continuation);
    }

    @Override
    public final qe0 b() {
        return this.delegate.b();
    }
}
