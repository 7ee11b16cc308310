/*
 * Interface joining ValueSource and re0, adding reset and a canHandle check.
 */
package unnamed;

public interface ValueHolder3 extends ValueSource, re0 {
    void reset();

    boolean canHandle(Object obj);
}
