package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name the minified code gives it. */
public interface ij0 extends Function2<Object, Object, Object> {
    /** invoke under the minified name. */
    default Object h(Object first, Object second) {
        return invoke(first, second);
    }
}
