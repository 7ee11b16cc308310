package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name the minified code gives it. */
public interface ti0 extends Function0<Object> {
}
