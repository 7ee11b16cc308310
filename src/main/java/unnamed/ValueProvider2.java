/*
 * Single-method source of an untyped value, read through getValue.
 */
package unnamed;

public interface ValueProvider2 {
    Object getValue();
}
