/*
 * Continuation for StateOwner.process: w stores the resumed value in result, sets the sign bit of
 * label and calls process again with this object.
 */
package unnamed;

public final class SuspendingContinuation2 extends gy {
    public ProducerState first;
    public ConsumerState second;
    public Object result;
    public int label;
    public final StateOwner owner;

    public SuspendingContinuation2(StateOwner stateOwner, gy completion) {
        super(completion);
        this.owner = stateOwner;
    }

    @Override
    public final Object w(Object obj) {
        this.result = obj;
        // set the sign bit of label before re-entering the owner
        this.label |= 0x80000000;
        return this.owner.process(null, this);
    }
}
