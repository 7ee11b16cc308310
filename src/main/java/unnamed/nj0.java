package unnamed;

import kotlin.jvm.functions.Function7;

/** Kotlin's Function7 under the name the minified code gives it; {@link Lambda7} is one. */
public interface nj0 extends Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
}
