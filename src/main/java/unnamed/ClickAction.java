package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name the minified code gives it; run is invoke under its other name. */
public interface ClickAction extends Function0<Object> {
    default Object run() {
        return invoke();
    }
}
