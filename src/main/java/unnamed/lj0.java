package unnamed;

import kotlin.jvm.functions.Function5;

/** Kotlin's Function5 under the name the minified code gives it; m is its invoke. */
public interface lj0 extends Function5<Object, Object, Object, Object, Object, Object> {
    default Object m(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return invoke(p1, p2, p3, p4, p5);
    }
}
