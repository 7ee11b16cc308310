package unnamed;

import kotlin.jvm.functions.Function4;

/** Kotlin's Function4 under the name the minified code gives it. */
public interface Lambda4 extends Function4<Object, Object, Object, Object, Object> {
}
