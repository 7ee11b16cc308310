package unnamed;

/** Compose's composable-lambda factories (rememberComposableLambda) under the names the minified code gives them. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static wt composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return LambdaWrapper.remember(key, block, composer);
    }

    public static wt rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return LambdaWrapper.remember(key, block, composer);
    }

    public static wt create(int key, Object block, androidx.compose.runtime.Composer composer) {
        return LambdaWrapper.remember(key, block, composer);
    }

    /**
     * A home shortcut's tile: its icon and (when shown) its label in the label colour, the icon
     * iconSize dp; restarts through ContentLambda2.
     */
    public static void render(ShortcutInfo2 shortcut, boolean showLabel, long labelColor, float iconSize, androidx.compose.runtime.Composer composer, int changed) {
        UiComposer restart = UiComposer.of(composer).startRestartGroup(-1297813711);
        HomeUiKt.ShortcutTileFace(shortcut, showLabel, labelColor, iconSize, restart, 0);
        RecomposeScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLambda2(shortcut, showLabel, labelColor, iconSize, changed);
        }
    }
}
