package unnamed;

/**
 * Wraps one source, fixed at construction and never replaced.
 */
public final class ValueHolder {
    public final ValueSource source;

    public ValueHolder(ValueSource source) {
        this.source = source;
    }
}
