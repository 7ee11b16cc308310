package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name the minified code gives it; also a {@link ej0}. */
public interface Lambda1 extends Function1<Object, Object>, ej0 {
}
