/*
 * Immutable record of a finished continuation holding its result, cancel handler, cancellation
 * callback, idempotent resume value and cancel cause. equals, hashCode and toString cover all five
 * fields. The second constructor and copy take a bit mask that decides which of the given values
 * are used, so callers can supply only some of them.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class CompletedState {
    public final Object result;
    public final ThrowableConsumer cancelHandler;
    public final Function3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedState(Object result, ThrowableConsumer cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    public CompletedState(Object result, ThrowableConsumer cancelHandler, Function3 onCancellation, Throwable cancelCause, int i) {
        // Set bits 2, 4 and 16 null out the handler, the callback and the cause, and
        // idempotentResume is always null. For example, i = 6 gives 6 & 2 = 2 and 6 & 4 = 4, so
        // only cancelCause keeps the passed value.
        this(result, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : onCancellation, null, (i & 16) != 0 ? null : cancelCause);
    }

    public static CompletedState copy(CompletedState state, ThrowableConsumer cancelHandler, Throwable cancelCause, int i) {
        Object result = state.result;
        // Here a set bit keeps the source's value instead: copy(s, h, e, 16) uses h as handler but
        // keeps s.cancelCause. result, onCancellation and idempotentResume always come from the
        // source.
        ThrowableConsumer consumer = (i & 2) != 0 ? state.cancelHandler : cancelHandler;
        Function3 onCancellation = state.onCancellation;
        Object continuation = state.idempotentResume;
        Throwable throwable = (i & 16) != 0 ? state.cancelCause : cancelCause;
        return new CompletedState(result, consumer, onCancellation, continuation, throwable);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the total multiplied by 31 before the next one, and null
        // fields add 0, which matches the null-tolerant equals.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        hash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        hash = (hash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        hash = (hash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedState)) return false;
        CompletedState state = (CompletedState) other;
        if (!ComposeUtils.objectsEqual(result, state.result)) return false;
        if (!ComposeUtils.objectsEqual(cancelHandler, state.cancelHandler)) return false;
        if (!ComposeUtils.objectsEqual(onCancellation, state.onCancellation)) return false;
        if (!ComposeUtils.objectsEqual(idempotentResume, state.idempotentResume)) return false;
        return ComposeUtils.objectsEqual(cancelCause, state.cancelCause);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

}
