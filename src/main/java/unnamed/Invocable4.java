package unnamed;

import kotlin.jvm.functions.Function4;

/** Kotlin's Function4 under another name the minified code gives it; invokeWith is invoke. A class defines one of the two. */
public interface Invocable4 extends Invocable, Function4<Object, Object, Object, Object, Object> {
    /**
     * An untyped four-argument call: the function, two arguments and an envelope.
     */
    default Object invokeWith(Object func, Object arg1, Object arg2, Object envelope) {
        return invoke(func, arg1, arg2, envelope);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return invokeWith(p1, p2, p3, p4);
    }
}
