/*
 * Measured element whose constructor packs two ints into one measured size and keeps a variant,
 * which the alignment lookup and draw read.
 */
package unnamed;

public final class OrientedNode extends MeasuredElement {
    public final int variant;

    public OrientedNode(int n, int n2, int n3) {
        super();
        this.variant = n3;
        // packs the first value into the high and the second into the low 32 bits
        long l = n2 & 0xFFFFFFFFL;
        this.setMeasuredSize(l | (long) n << 32);
    }

    private final void drawBorder(long position, float zIndex, Callback layerBlock) {
    }

    private final void drawChild(long position, float zIndex, Callback layerBlock) {
    }

    private final void drawFill(long position, float zIndex, Callback layerBlock) {
    }

    @Override
    public final int getAlignmentLine(AlignmentKey alignmentLine) {
        // Every branch, including unlisted variants, returns Integer.MIN_VALUE whatever line is
        // asked for.
        switch (this.variant) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void draw(long position, float zIndex, Callback layerBlock) {
        int variant = this.variant;
    }
}
