package unnamed;

import kotlin.jvm.functions.Function14;

/** Kotlin's Function14 under the name the minified code gives it. */
public interface SharedObject extends Function14<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
