package unnamed;

/**
 * A state flow's value slot as the minified code writes it: set(expected, value) replaces the value
 * (a null expected replaces it whatever it is).
 */
public interface ItemSink {
    void set(Object expected, Object value);
}
