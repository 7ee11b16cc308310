package unnamed;

import java.util.Iterator;

/**
 * Carries the state of a suspended loadItems call between resumptions.
 */
public final class LoadItemsContinuation extends SuspendStep {
    public Iterator iterator;
    public long position;
    public Object result;
    public int label;
    public final HomeItemRepository repository;

    public LoadItemsContinuation(HomeItemRepository repository, SuspendStep completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this call as a resumption of loadItems.
        this.label |= 0x80000000;
        // Passes itself back so loadItems resumes from the saved label.
        return this.repository.loadItems(null, this);
    }
}
