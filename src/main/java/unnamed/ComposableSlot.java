package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionBase;

/**
 * A project composable lambda as real Compose calls it: real Compose passes its own composer as
 * the last argument but one, and a layout's content its real scope first; this hands the lambda
 * the composer bridge and scope bridge its casts expect.
 */
public final class ComposableSlot implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object>,
        Function6<Object, Object, Object, Object, Object, Object, Object>, FunctionBase<Object> {
    public final Object block;

    private ComposableSlot(Object block) {
        this.block = block;
    }

    /** The slot for a project lambda (null stays null; a slot or a real Compose lambda stays as it is). */
    public static Object of(Object block) {
        if (block == null || block instanceof ComposableSlot || block instanceof androidx.compose.runtime.internal.ComposableLambda) {
            return block;
        }
        return new ComposableSlot(block);
    }

    private static Object bridge(Object composer) {
        return composer instanceof androidx.compose.runtime.Composer
                ? UiComposer.of((androidx.compose.runtime.Composer) composer) : composer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) block).invoke(bridge(composer), changed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3<Object, Object, Object, Object>) block).invoke(RowScopeBridge.bridgeScope(p1), bridge(composer), changed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, bridge(composer), changed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return ((Function5<Object, Object, Object, Object, Object, Object>) block).invoke(p1, p2, p3, bridge(composer), changed);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object composer, Object changed) {
        return ((Function6<Object, Object, Object, Object, Object, Object, Object>) block).invoke(p1, p2, p3, p4, bridge(composer), changed);
    }

    /**
     * The block's arity (Kotlin's casts of a function check it): a Kotlin lambda's own, else the
     * smallest of the function types it implements.
     */
    @Override
    public int getArity() {
        if (block instanceof FunctionBase) {
            return ((FunctionBase<?>) block).getArity();
        }
        return block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : block instanceof Function4 ? 4
                : block instanceof Function5 ? 5 : 6;
    }

    /** Slots of the same block are equal, so handing the same lambda again is no change. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableSlot && block.equals(((ComposableSlot) other).block);
    }

    @Override
    public int hashCode() {
        return block.hashCode();
    }
}
