/*
 * A two-argument suspend lambda run as one preferences update step. create binds the current
 * preferences to a fresh instance, invoke runs that instance at once, and invokeSuspend calls the
 * stored transform on those preferences and then freezes the MutablePreferences it gets back.
 * label is the state-machine step, so a resumed call goes straight to freezing.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The update that a preferences DataStore hands to the store it wraps: runs the caller's
 * transform on the current preferences, then freezes the result so it can no longer change.
 */
public final class ut1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 transform;
    public final int kind;
    /**
     * Set only by create; an instance built by the constructor alone has null here, so calls must
     * go through invoke or create.
     */
    public Object preferences;
    public int label;

    public ut1(Function2 transform, Continuation continuation, int kind) {
        super(2, continuation);
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ut1 next = new ut1(transform, completion, kind);
        next.preferences = value;
        return (Continuation) next;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((ut1) (Object) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first run; label 1 is the resume after the transform suspended, with
        // result already holding the transform's value; any other label throws.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a suspension resumes into case 1 and not into a second
                // run of the transform.
                label = 1;
                result = transform.invoke((Preferences) preferences, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The cast throws ClassCastException if the transform returns preferences that are not
        // MutablePreferences.
        Preferences transformed = (Preferences) result;
        ((MutablePreferences) transformed).freeze$datastore_preferences_core();
        return transformed;
    }
}
