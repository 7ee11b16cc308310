package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Compose's materializeModifier (ComposedModifierKt) under another minified name; {@link iv}
 * carries it. Also the holder of the drawer's row, rename dialog and text field composables.
 */
public final class AppBanner {
    private AppBanner() {
    }

    public static ModifierBridge materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return UiHelpers.materialize(composer, modifier);
    }

    /** Image(painter, contentDescription, modifier); the alignment given stays at its default. */
    public static void image(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription,
            androidx.compose.ui.Modifier modifier, Object alignment, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        WidgetPickerPartsKt.PainterImage(painter, contentDescription, modifier, composer, 0);
    }

    /** A result row (ResultRow): its title and second line; a tap runs onClick. */
    public static void show(String title, String subtitle, int icon, ti0 onClick, ak0 composer, int changed, int defaults) {
        DrawerContentKt.ResultRow(title, subtitle, onClick, composer, 0);
    }

    /** The rename dialog for a drawer app: its current label; the new label, reset and dismiss. */
    public static void show(String label, Callback onRename, ClickAction onReset, ClickAction onDismiss,
            androidx.compose.runtime.Composer composer, int changed) {
        HomeUiKt.RenameDialogContent(label, onRename, () -> onReset.invoke(), () -> onDismiss.invoke(), composer, 0);
    }

    /**
     * The launcher's text field (BannerField): value, change, modifier, enabled, style, label,
     * placeholder, leading and trailing icons, transformation, keyboard options and actions, single
     * line, line limits, shape, colours. Its restart block is ComposableThunk.
     */
    public static void showBanner(String value, Callback onValueChange, LayoutConfig modifier, boolean enabled, TextStyle textStyle,
            Lambda2 label, Lambda2 placeholder, Lambda2 leadingIcon, Lambda2 trailingIcon, VisualTransformation transformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            Shape shape, TextFieldColors colors, androidx.compose.runtime.Composer composer, int changed, int changedB, int changedC) {
        ComposerScope scope = UiComposer.of(composer).startRestartGroup(1894471622);
        if (scope.shouldExecute(changed & 1, true)) {
            DrawerContentKt.BannerField(value, onValueChange, ModifierBridge.unwrap(modifier), enabled, textStyle, label, placeholder,
                    leadingIcon, trailingIcon, transformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape,
                    colors, scope, 0, 0);
        } else {
            scope.skipToGroupEnd();
        }
        RecomposeScope restart = scope.endRestartGroup();
        if (restart != null) {
            restart.updateBlock = new ComposableThunk(value, onValueChange, modifier, enabled, textStyle, label, placeholder,
                    leadingIcon, trailingIcon, transformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape,
                    colors, changed, changedB, changedC);
        }
    }
}
