package unnamed;

/**
 * A provider set once, after it has been handed out: lets a graph object take a provider of an
 * object that is itself built from it.
 */
public final class LazyHolder implements TimeSource {
    public LazyValue value;

    @Override
    public Object get() {
        if (value == null) {
            throw new IllegalStateException("The provider is not set yet");
        }
        return value.get();
    }
}
