/*
 * Keeps a packed reference count and a lazily created TaskQueue that runNextTask drains one task
 * per call on the caller's thread. acquire and release must be paired with the same flag. release
 * calls shutdown once the count is at or below zero, but only after a non-ignorable acquire has
 * set closeWhenIdle.
 */
package unnamed;

public abstract class TaskDispatcher extends ParallelDispatcher {
    public static final int INITIAL_COUNT = 0;
    public long refCount;
    public boolean closeWhenIdle;
    public TaskQueue taskQueue;

    @Override public final ParallelDispatcher limitedParallelism( int parallelism ) {
        Checker.checkParallelism(parallelism);
        return this;
    }

    public abstract long getLoad();

    public abstract void shutdown();

    public final void release( boolean wasIgnorable ) {
        refCount -= inc(wasIgnorable);
        if (refCount <= 0 && closeWhenIdle) shutdown();
    }

    public final void enqueue( Task taskInstance ) {
        TaskQueue q = taskQueue;
        if ( q == null ) {
            q = new TaskQueue();
            taskQueue = q;
        }
        q.addLast(taskInstance);
    }

    public final void acquire(boolean wasIgnorable) {
        refCount += inc(wasIgnorable);
        if (!wasIgnorable) closeWhenIdle = true;
    }

    /**
     * Ignorable holds add 2^32 and other holds add 1, so the upper bits count ignorable holds and
     * the lower bits count the rest. Example: acquire(false) then acquire(true) gives 4294967297,
     * and releasing both returns the count to 0.
     */
    private static long inc( boolean wasIgnorable ) {
        return wasIgnorable ? 4294967296L: 1L;
    }

    public final boolean runNextTask() {
        TaskQueue q = this.taskQueue;
        if (q != null) {
            Task t;
            if ( q.isEmpty()) t = null;
            else t = (Task) q.removeFirst();

            if (t != null) {
                t.run();
                return true;
            }
        }

        return false;
    }
}
