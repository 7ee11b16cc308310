package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name the minified code gives it; also a {@link ij0}. */
public interface Lambda2 extends Function2<Object, Object, Object>, ij0 {
}
