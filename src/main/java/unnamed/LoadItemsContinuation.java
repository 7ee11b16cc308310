package unnamed;

import java.util.Iterator;

/**
 * Carries the state of a suspended moveItemIds call between resumptions (the id list's iterator
 * and the id being tidied).
 */
public final class LoadItemsContinuation extends gy {
    public Iterator iterator;
    public long position;
    public Object result;
    public int label;
    public final EntryRepository repository;

    public LoadItemsContinuation(EntryRepository repository, gy completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object w(Object result) {
        this.result = result;
        // The high bit marks this call as a resumption of moveItemIds.
        this.label |= 0x80000000;
        // Passes itself back so moveItemIds resumes from the saved label.
        return this.repository.moveItemIds(null, this);
    }
}
