package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under the name the minified code gives it (composable slots and restart blocks). */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
