/*
 * Captures the arguments for RetryHelperKt.content and replays them when invoked with a composer.
 * invoke casts its first argument to ComposerHandle and forwards all six stored values together
 * with that composer.
 */
package unnamed;

public final class RetryCallback implements LambdaWrapper2 {
    public final LambdaWrapper scope;
    public final LambdaWrapper2 action;
    public final LambdaWrapper2 fallback;
    public final RetryPolicy policy;
    public final long delayMillis;
    public final long timeoutMillis;

    public RetryCallback(LambdaWrapper lambdaWrapper, LambdaWrapper2 lambdaWrapper2, LambdaWrapper2 lambdaWrapper3, RetryPolicy retryPolicy, long j, long j2, int mask) {
        this.scope = lambdaWrapper;
        this.action = lambdaWrapper2;
        this.fallback = lambdaWrapper3;
        this.policy = retryPolicy;
        this.delayMillis = j;
        this.timeoutMillis = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used; the changed flags passed on always come
        // from the constant 1.
        int changed = ResultUtils.updateChangedFlags(1);
        RetryHelperKt.content(this.scope, this.action, this.fallback, this.policy, this.delayMillis, this.timeoutMillis, composer, changed);
        return UnitValue.INSTANCE;
    }
}
