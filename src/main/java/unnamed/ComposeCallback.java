package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name WidgetFrameLayout gives it. */
public interface ComposeCallback extends Function0<Object> {
}
