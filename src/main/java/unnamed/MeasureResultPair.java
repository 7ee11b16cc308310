/*
 * Mutable pair of integer state slots, both null until assigned.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

public final class MeasureResultPair {
    public MutableIntState first;
    public MutableIntState second;
}
