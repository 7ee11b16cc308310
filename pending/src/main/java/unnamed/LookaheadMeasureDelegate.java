/*
 * Acts as the lookahead measuring side of a node, routing each request to the owner's layout
 * delegate and policies. measure resets every child's lookahead usage and then runs the owner's
 * measure policy. getAlignmentLinePosition records where an alignment line was queried, then lays
 * out children so the alignment values exist before reading one. The intrinsic size methods hand
 * off to the owner's intrinsics policy.
 */
package unnamed;

public final class LookaheadMeasureDelegate extends LookaheadDelegateBase {
    public LookaheadMeasureDelegate(Affine affine) {
        super(affine);
    }

    @Override
    public final void invalidateLookahead() {
        LookaheadMeasurePass lookaheadPass = this.affine.owner.layoutDelegate.lookaheadPass;
        // getClass() acts as a null check, so a missing lookahead pass throws NullPointerException
        // here.
        lookaheadPass.getClass();
        lookaheadPass.invalidate();
    }

    @Override
    public final MeasuredNode measure(long constraints) {
        applyConstraints(constraints);
        Affine affine = this.affine;
        ObjectVector children = affine.owner.getChildNodes();
        Object[] content = children.content;
        int size = children.size;
        // Every child's lookahead usage is reset to NotUsed before the owner's measure policy runs
        // on the child measurables.
        for (int i = 0; i < size; i++) {
            LookaheadMeasurePass lookaheadPass = ((Owner) content[i]).layoutDelegate.lookaheadPass;
            lookaheadPass.getClass();
            lookaheadPass.usage = UsageState.NotUsed;
        }
        Owner owner = affine.owner;
        // The policy's result is stored on this delegate, which is then returned as the measured
        // node.
        LookaheadDelegateBase.setMeasureResult(this, owner.measurePolicy.measure(this, owner.getChildMeasurables(), constraints));
        return this;
    }

    @Override
    public final int getAlignmentLinePosition(AlignmentKey alignmentLine) {
        LookaheadMeasurePass lookaheadPass = this.affine.owner.layoutDelegate.lookaheadPass;
        lookaheadPass.getClass();
        AlignmentState alignmentState = lookaheadPass.alignmentState;
        // Query bookkeeping runs only when the pass is not placing. During lookahead measuring it
        // marks the query as made in measure and, if alignment lines are required, marks layout
        // and alignment layout pending. In any other phase it marks a query made in layout.
        if (!lookaheadPass.placing) {
            LayoutState layoutState = lookaheadPass.layoutState;
            LayoutPhase phase = layoutState.phase;
            LayoutPhase lookaheadMeasuring = LayoutPhase.LookaheadMeasuring;
            if (phase == lookaheadMeasuring) {
                alignmentState.queriedInMeasure = true;
                if (alignmentState.required) {
                    layoutState.layoutPending = true;
                    layoutState.alignmentLayoutPending = true;
                }
            } else {
                alignmentState.queriedInLayout = true;
            }
        }
        // The inner coordinator's lookahead handle, when present, is flagged as placing for
        // alignment only while children are laid out to fill the alignment values.
        LookaheadHandle lookaheadHandle = lookaheadPass.getInnerCoordinator().lookaheadHandle;
        if (lookaheadHandle != null) {
            lookaheadHandle.placingForAlignment = true;
        }
        lookaheadPass.layoutChildren();
        LookaheadHandle lookaheadHandle2 = lookaheadPass.getInnerCoordinator().lookaheadHandle;
        if (lookaheadHandle2 != null) {
            lookaheadHandle2.placingForAlignment = false;
        }
        Integer num = (Integer) alignmentState.values.get(alignmentLine);
        // A line with no recorded value becomes Integer.MIN_VALUE, which is still passed through
        // AlignmentChecks.check and returned.
        int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        AlignmentChecks.check(intValue, alignmentLine);
        return intValue;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        // All four intrinsic methods follow this shape. The owner's intrinsics policy supplies the
        // measure policy, which is called on the outer node of the intrinsics node's chain, with
        // that node's child measurables and the given size unchanged.
        IntrinsicsPolicy intrinsics = this.affine.owner.getIntrinsicsPolicy();
        IntrinsicMeasurePolicy policy = intrinsics.getMeasurePolicy();
        Owner owner = (Owner) intrinsics.node;
        return policy.maxIntrinsicHeight(owner.nodeChain.outerNode, owner.getChildMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        IntrinsicsPolicy intrinsics = this.affine.owner.getIntrinsicsPolicy();
        IntrinsicMeasurePolicy policy = intrinsics.getMeasurePolicy();
        Owner owner = (Owner) intrinsics.node;
        return policy.maxIntrinsicWidth(owner.nodeChain.outerNode, owner.getChildMeasurables(), i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        IntrinsicsPolicy intrinsics = this.affine.owner.getIntrinsicsPolicy();
        IntrinsicMeasurePolicy policy = intrinsics.getMeasurePolicy();
        Owner owner = (Owner) intrinsics.node;
        return policy.minIntrinsicHeight(owner.nodeChain.outerNode, owner.getChildMeasurables(), i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        IntrinsicsPolicy intrinsics = this.affine.owner.getIntrinsicsPolicy();
        IntrinsicMeasurePolicy policy = intrinsics.getMeasurePolicy();
        Owner owner = (Owner) intrinsics.node;
        return policy.minIntrinsicWidth(owner.nodeChain.outerNode, owner.getChildMeasurables(), i);
    }
}
