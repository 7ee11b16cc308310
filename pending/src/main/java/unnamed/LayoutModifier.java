/*
 * Layout modifier node that hands all measuring to the replaceable measureBlock. The packed long
 * constraints are wrapped in PackedConstraints first, and the block's result is cast to
 * MeasureOutcome.
 */
package unnamed;

public final class LayoutModifier extends ModifierNode implements MeasuringNode {
    /**
     * Must be assigned before measure runs, because measure calls it directly.
     */
    public Dispatcher measureBlock;

    @Override
    public final MeasureOutcome measure(MeasureContext context, MeasureInput input, long j) {
        return (MeasureOutcome) this.measureBlock.invoke(context, input, new PackedConstraints(j));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
