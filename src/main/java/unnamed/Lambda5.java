package unnamed;

import kotlin.jvm.functions.Function5;

/** Kotlin's Function5 under the name the minified code gives it; also a {@link lj0}. */
public interface Lambda5 extends Function5<Object, Object, Object, Object, Object, Object>, lj0 {
}
