package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the name the minified code gives it; run is invoke under its other name.
 * A Lambda0 and a ti0, as HomeContent and showViewModelBox cast it.
 */
public interface ClickAction extends Function0<Object>, Lambda0, ti0 {
    default Object run() {
        return invoke();
    }
}
