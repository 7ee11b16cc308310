package unnamed;

import kotlin.jvm.functions.Function4;

/** Kotlin's Function4 under the name the minified code gives it. */
public interface kj0 extends Function4<Object, Object, Object, Object, Object> {
    /** invoke under its minified name. */
    default Object s(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }
}
