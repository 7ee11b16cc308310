/*
 * Holds one reference, set once in the constructor; null is accepted.
 */
package unnamed;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
