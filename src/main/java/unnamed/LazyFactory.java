package unnamed;

/** Makes a graph provider build its object once and hand the same object to every later caller. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue lazy(Provider provider) {
        return new LazyValue(provider::get);
    }
}
