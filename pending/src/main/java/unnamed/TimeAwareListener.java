/*
 * Gives empty defaults for both callbacks, so implementers override only what they need.
 */
package unnamed;

public interface TimeAwareListener extends LongListenerBase, InputListener {
    @Override
    default void onTimeChanged(long time) {
    }

    default void onEvent(Event button) {
    }
}
