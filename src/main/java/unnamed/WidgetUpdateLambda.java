/*
 * Runs the PointerInputEventHandler held in second on the PointerInputScope held in first as a
 * two-argument suspend lambda, and yields Unit once that handler returns. invoke builds a fresh
 * instance through create, so each run starts at label 0. invokeSuspend then uses label as its
 * resume point: 0 calls the handler and 1 only checks the resumed result.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The suspend lambda a widget's pointer input launches beside its tap detection
 * (LocationLookupCoroutine's case 0, kind 0): runs the widget's gesture handler in the same pointer
 * input scope, and ends when it ends.
 */
public final class WidgetUpdateLambda extends SuspendLambdaBase implements SuspendFunction2 {
    public final Object first;
    public final Object second;
    public final int kind;
    public int label;

    public WidgetUpdateLambda(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The copy keeps first, second and kind but starts with label 0; the value argument is not
        // stored, since the scope already sits in first.
        return new WidgetUpdateLambda(first, second, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is handed to create, which does not keep it, so the handler always
        // receives first as its scope.
        return ((WidgetUpdateLambda) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultUtils.throwOnFailure(result);
            // label moves to 1 before the call, so a resume after the handler suspends enters the
            // label 1 branch instead of calling the handler a second time.
            label = 1;
            Object done = ((PointerInputEventHandler) second).invoke((PointerInputScope) first, this);
            // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends as well; any other
            // return means the handler finished at once.
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        } else if (label == 1) {
            ResultUtils.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
