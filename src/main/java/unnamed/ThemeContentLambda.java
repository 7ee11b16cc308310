package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ThemedContent's body, which it constructs as ContentLambda kind 27 (the pending ContentLambda is
 * another shape and holds no such kind): Material's theme in the given colour scheme around the
 * content. No file holds the body; written from its caller.
 */
public final class ThemeContentLambda implements Lambda2 {
    private final ColorScheme colorScheme;
    private final wt content;

    public ThemeContentLambda(ColorScheme colorScheme, wt content) {
        this.colorScheme = colorScheme;
        this.content = content;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MaterialThemeKt.MaterialTheme(colorScheme, null, null, (Function2) content, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
