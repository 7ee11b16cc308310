/*
 * Two constants, Restart and Reverse, declared with no fields or methods.
 */
package unnamed;

public enum RepeatMode {
    Restart,
    Reverse;
}
