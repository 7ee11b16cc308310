/*
 * A BaseState that adds a mutable long timestamp, starting at zero.
 */
package unnamed;

public final class TimestampedState extends BaseState {
    public long timestamp;
}
