package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under the names other files give it. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;
    public static final Unit value = Unit.INSTANCE;
}
