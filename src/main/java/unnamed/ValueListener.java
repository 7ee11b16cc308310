package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name the minified code gives it. */
public interface ValueListener extends Function1<Object, Object> {
}
