/*
 * A completion node that resumes one shared continuation for a group of awaited tasks. A child
 * that fails resumes it with that failure and disposes the stored disposer. A child that succeeds
 * decrements the parent's PendingCounter; the one that brings the count to zero collects each
 * task's result in array order and resumes with that list. The disposer handle lives in a volatile
 * field that is read and written with volatile Unsafe access at an offset resolved once at class
 * load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChildDisposeNode extends DisposeNodeBase {
    private volatile Object _disposer$volatile;
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(ChildDisposeNode.class, Object.class, "_disposer$volatile");
    /**
     * The offset is resolved once in the static block; if the field cannot be found, class
     * initialization fails through rethrow.
     */
    public static final long disposerOffset;

    static {
        try {
            disposerOffset = UnsafeHolder.UNSAFE.objectFieldOffset(ChildDisposeNode.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any Throwable unchecked by casting it to the inferred type parameter. It never
     * returns normally; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ChildHandle child;
    public final Continuation2 continuation;
    public final PendingCounter parentState;

    public ChildDisposeNode(final PendingCounter parentState, final Continuation2 continuation) {
        super();
        this.parentState = parentState;
        this.continuation = continuation;
    }

    @Override
    public boolean isCancellable() {
        return false;
    }

    @Override
    public void onCompletion(Throwable cause) {
        Continuation2 continuation = this.continuation;
        if (cause != null) {
            // The resume is completed and the disposer disposed only when tryResume yields a
            // token; a null token skips both.
            Token token = continuation.tryResume(new CompletionState(cause, false), null);
            if (token != null) {
                continuation.completeResume(token);
                DisposerHandle disposerHandle = getDisposer();
                if (disposerHandle != null) {
                    disposerHandle.dispose();
                }
            }
        } else if (PendingCounter.COUNT_UPDATER.decrementAndGet(this.parentState) == 0) {
            PendingCounter parent = this.parentState;
            AwaitableTask[] tasks = parent.tasks;
            List<Object> results = new ArrayList<>(tasks.length);
            for (AwaitableTask task : tasks) {
                results.add(task.await());
            }
            continuation.resume(results);
        }
    }

    public final DisposerHandle getDisposer() {
        disposerUpdater.getClass();
        return (DisposerHandle) UnsafeHolder.UNSAFE.getObjectVolatile(this, disposerOffset);
    }

    public final void setDisposer(DisposerHandle value) {
        disposerUpdater.getClass();
        UnsafeHolder.UNSAFE.putObjectVolatile(this, disposerOffset, value);
    }
}
