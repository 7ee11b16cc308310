/*
 * Singleton dispatcher that ignores the context and enqueues each block on Scheduler.DEFAULT's
 * dispatcher; dispatchYield differs from dispatch only by setting the third enqueue flag.
 */
package unnamed;

public final class IoDispatcher extends ParallelDispatcher {
    public static final IoDispatcher INSTANCE;

    static {
        IoDispatcher ioDispatcher = new IoDispatcher();
        INSTANCE = ioDispatcher;
    }

    @Override
    public final void dispatch(ExecutionScope context, Runnable block) {
        Scheduler.DEFAULT.dispatcher.enqueue(block, true, false);
    }

    @Override
    public final void dispatchYield(ExecutionScope context, Runnable block) {
        Scheduler.DEFAULT.dispatcher.enqueue(block, true, true);
    }

    @Override
    public final ParallelDispatcher limitedParallelism(int parallelism) {
        Checker.checkParallelism(parallelism);
        // A validated parallelism of Limits.MAX or more returns this singleton unchanged, and
        // smaller values go to the parent implementation.
        if (parallelism >= Limits.MAX) return this;
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
