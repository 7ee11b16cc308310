package unnamed;

import java.util.ArrayList;

/**
 * An infinitely running transition: the animations it drives (SwitchFunction kind 23 adds one while
 * it is composed, ScopeAction kind 7 takes it out), each advanced on every frame (FloatTransitionRunner).
 */
public abstract class TransitionTarget {
    public final ArrayList<TransitionItem> pending = new ArrayList<>();

    /** Advances every animation to the play time given. */
    public abstract void onFrame(long playTimeNanos);
}
