package unnamed;

import kotlin.jvm.functions.Function7;

/** Kotlin's Function7 under the name the minified code gives it; also a {@link nj0}. */
public interface Lambda7 extends Function7<Object, Object, Object, Object, Object, Object, Object, Object>, nj0 {
}
