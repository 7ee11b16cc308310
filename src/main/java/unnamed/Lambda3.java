package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under the name the minified code gives it; also a {@link jj0}. */
public interface Lambda3 extends Function3<Object, Object, Object, Object>, jj0 {
}
