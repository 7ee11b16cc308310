package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose's restart scope (ScopeUpdateScope) under its minified name. The minified code sets the
 * restart block as a field after endRestartGroup; the real scope holds this object as its block
 * and, on recomposition, runs the field's block with the composer bridge.
 */
public class bx1 implements ScopeUpdateScope, Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    /** The restart block, invoked with (composer, changed). */
    public Function2 d;

    @Override
    public final void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        d = block;
    }

    Function2 block() {
        return d;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        Function2 block = block();
        if (block != null) {
            block.invoke(UiComposer.of(composer), changed);
        }
        return Unit.INSTANCE;
    }
}
