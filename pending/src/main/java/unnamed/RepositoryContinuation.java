/*
 * Continuation frame for the suspending FlowRepository.load. It keeps the repository, the resumed
 * result, a state label and a snapshot, and on resume it re-enters load with itself and false.
 */
package unnamed;

public final class RepositoryContinuation extends ContinuationImpl {
    public boolean initialized;
    public StateSnapshot flow;
    public Object result;
    public int label;
    public final FlowRepository repository;

    public RepositoryContinuation(FlowRepository flowRepository, Continuation continuation) {
        super(continuation);
        this.repository = flowRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowRepository.load(this.repository, false, this);
    }
}
