/*
 * Continuation frame for ImageLoader.execute. Each resume stores the result in savedArg, sets the
 * sign bit of resultMask, and calls execute(null, 0, this). This class does not read or write its
 * other fields.
 */
package unnamed;

public final class SuspendContinuation11 extends ContinuationFrame {
    public SuspendStep stepper;
    public ImageRequest previousState;
    public Alignments capabilities;
    public RequestState pendingState;
    public int stateIndex;
    public Object savedArg;
    public int resultMask;
    public final ImageLoader owner;

    public SuspendContinuation11(ImageLoader imageLoader, ContinuationFrame completion) {
        super(completion);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedArg = obj;
        // Example: resultMask 2 becomes 0x80000002, with the lower bits unchanged.
        this.resultMask |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0, this);
    }
}
