/*
 * Pairs a change observer with the shared reference that marks which pair is active.
 */
package unnamed;

public final class StateObserverPair {
    public final AtomicRef ref;
    public final ChangeObserver observer;

    public StateObserverPair(AtomicRef ref, ChangeObserver observer) {
        this.ref = ref;
        this.observer = observer;
    }

    public final void notifyChange(StateValue prevValue, StateValue newValue) {
        // Forwards changes only while the reference still holds this pair, so a replaced pair
        // stops delivering them.
        if (unnamed.ComposeUtils.objectsEqual((StateObserverPair)this.ref.reference.get(), this)) {
            this.observer.onChange(prevValue, newValue);
        }

    }
}
