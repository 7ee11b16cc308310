package unnamed;

import kotlin.Unit;

/** Kotlin's Unit as the minified code names it. */
public final class ur2 {
    public static final Unit a = Unit.INSTANCE;
}
