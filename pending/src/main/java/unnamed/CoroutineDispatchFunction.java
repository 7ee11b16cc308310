/*
 * Stores fifteen constructor arguments in final fields and, when invoked with a Composer and an
 * Integer, forwards all of them except id to one of two composable functions chosen by id,
 * returning Unit.INSTANCE. No field changes after construction, so each instance always takes the
 * same branch with the same values.
 */
package unnamed;

/**
 * Holds the arguments of one composable call: id 0 runs SliderContent and any other id runs
 * GridContent, with identical arguments.
 */
public final class CoroutineDispatchFunction implements SuspendFunction2 {
    public final int id;
    public final DeviceStateScope dispatchTimeout;
    public final long interval;
    /**
     * Forwarded with its low bit forced on: a value of 4 becomes 5, while 5 stays 5.
     */
    public final int retries;
    public final int maxRetries;
    public final ClickAction context;
    public final SuspendFunction2 first;
    public final LayoutConfig state;
    public final long timeout;
    public final LambdaWrapper transactionScope;
    public final long delay;
    public final SuspendFunction2 second;
    public final PageState policy;
    public final SuspendFunction2 third;
    public final long deadline;

    public CoroutineDispatchFunction(ClickAction clickAction, LambdaWrapper lambdaWrapper, LayoutConfig layoutConfig, SuspendFunction2 suspendFunction2, SuspendFunction2 suspendFunction22, SuspendFunction2 suspendFunction23, PageState pageState, long j, long j2, long j3, long j4, DeviceStateScope deviceStateScope, int i, int i2, int i3) {
        // Arguments arrive in a different order than the fields are declared: the last int is id,
        // the four longs fill timeout, interval, delay and deadline in that order, and the first
        // two ints fill retries and maxRetries.
        this.id = i3;
        this.context = clickAction;
        this.transactionScope = lambdaWrapper;
        this.state = layoutConfig;
        this.first = suspendFunction2;
        this.second = suspendFunction22;
        this.third = suspendFunction23;
        this.policy = pageState;
        this.timeout = j;
        this.interval = j2;
        this.delay = j3;
        this.deadline = j4;
        this.dispatchTimeout = deviceStateScope;
        this.retries = i;
        this.maxRetries = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any id other than 0, negative ones included, falls to the default branch. In both
        // branches the second argument is cast and passed to getClass only as a check: a
        // non-Integer throws ClassCastException and null throws NullPointerException, and its
        // value is never used.
        switch (this.id) {
            case 0:
                ((Integer) obj2).getClass();
                // Both calls set the low bit of retries first and pass both flag words through
                // updateFlags.
                SliderLayout.SliderContent(this.context, this.transactionScope, this.state, this.first, this.second, this.third, this.policy, this.timeout, this.interval, this.delay, this.deadline, this.dispatchTimeout, (Composer) obj, ResultUtils2.updateFlags(this.retries | 1), ResultUtils2.updateFlags(this.maxRetries));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // The first argument must be a Composer, or the cast throws ClassCastException.
                AppGridContent.GridContent(this.context, this.transactionScope, this.state, this.first, this.second, this.third, this.policy, this.timeout, this.interval, this.delay, this.deadline, this.dispatchTimeout, (Composer) obj, ResultUtils2.updateFlags(this.retries | 1), ResultUtils2.updateFlags(this.maxRetries));
                return Unit.INSTANCE;
        }
    }
}
