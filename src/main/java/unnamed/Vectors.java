package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Foundation's gesture loops under the name the minified code gives them. */
public final class Vectors {
    private Vectors() {
    }

    /**
     * awaitEachGesture: runs block (a suspend block on the AwaitPointerEventScope) for each
     * gesture in turn, waiting for every pointer to lift between two runs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitGestures(PointerInputScope scope, Function2 block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, block, continuation);
    }
}
