package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A real Compose modifier under every name the minified code gives Modifier: its chain is the
 * real one it wraps, so real layouts read it as they read any modifier.
 */
public class ModifierBridge implements UiModifier, ra1, oa1, Modifier, LayoutConfig, ModifierElement, EmptyModifier {
    /** Modifier.Companion, the empty modifier. */
    public static final ModifierBridge EMPTY = new ModifierBridge(androidx.compose.ui.Modifier.Companion);

    public final androidx.compose.ui.Modifier real;

    ModifierBridge(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    /** The bridge for a modifier real Compose made. */
    public static ModifierBridge of(androidx.compose.ui.Modifier modifier) {
        if (modifier instanceof ModifierBridge) {
            return (ModifierBridge) modifier;
        }
        return modifier == androidx.compose.ui.Modifier.Companion ? EMPTY : new ModifierBridge(modifier);
    }

    /** The real modifier behind a bridge, or the modifier itself. */
    public static androidx.compose.ui.Modifier unwrap(androidx.compose.ui.Modifier modifier) {
        return modifier instanceof ModifierBridge ? ((ModifierBridge) modifier).real : modifier;
    }

    @Override
    public final ModifierBridge then(androidx.compose.ui.Modifier other) {
        return of(real.then(unwrap(other)));
    }

    @Override
    public final <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return real.foldIn(initial, operation);
    }

    @Override
    public final <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return real.foldOut(initial, operation);
    }

    @Override
    public final boolean any(Function1<? super Element, Boolean> predicate) {
        return real.any(predicate);
    }

    @Override
    public final boolean all(Function1<? super Element, Boolean> predicate) {
        return real.all(predicate);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ModifierBridge ? real.equals(((ModifierBridge) other).real) : real.equals(other);
    }

    @Override
    public final int hashCode() {
        return real.hashCode();
    }

    @Override
    public final String toString() {
        return real.toString();
    }
}
