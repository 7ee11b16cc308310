package unnamed;

/** Holds the scroll offset not yet delivered (SwitchFunction kind 24 hands it on once and clears it). */
public abstract class ZeroOffsetAnimator {
    public float remainingOffset;
}
