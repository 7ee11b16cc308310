package unnamed;

/**
 * A mutable pair of int states. Both are null until assigned.
 */
public final class MeasureResultPair {
    public MutableIntStateImpl first;
    public MutableIntStateImpl second;
}
