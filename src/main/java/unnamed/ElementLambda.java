/*
 * A suspend lambda that treats its captured Callback as a suspend function of its continuation.
 * invoke makes a fresh copy tied to the caller's completion and steps it once. label records
 * whether the block has already been called, so a later resume only rethrows a failure or finishes
 * with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Suspend bodies over a captured function, chosen by kind (written from ActionTask kind 10): kind 1
 * runs the captured suspend function (a Function1 of its continuation) in the launched coroutine.
 */
public final class ElementLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final int kind;
    public final Callback block;
    /**
     * 0 before the block is called, 1 after; any other value means resume came without invoke.
     */
    public int label;

    public ElementLambda(int kind, Continuation completion, Callback block) {
        super(2, completion);
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ElementLambda(kind, completion, block);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke steps a new instance, so every call starts from label 0 instead of sharing
        // one copy's progress.
        return ((ElementLambda) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 1) {
            throw new IllegalArgumentException("ElementLambda kind " + kind);
        }
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                // Set before calling the block, so a resume after a suspension enters case 1 and
                // does not call the block twice.
                label = 1;
                Object value = block.invoke(this);
                // The block suspended: the marker goes up to the caller, and the later resume
                // arrives through case 1.
                if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return value;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
