package unnamed;

import kotlin.jvm.functions.Function7;

/** Kotlin's Function7 under the name the minified code gives it. */
public interface Lambda7 extends Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
}
