package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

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

    /** The widget picker list's status items: loading, listing failed, no widget. */
    public static final Object loadingContent = new WidgetListStatus(0);
    public static final Object noticeContent = new WidgetListStatus(1);
    public static final Object emptyContent = new WidgetListStatus(2);

    /** The modifier [block] makes of [modifier]. */
    public static ModifierBridge applyModifier(androidx.compose.ui.Modifier modifier, Callback block) {
        return (ModifierBridge) block.invoke(modifier);
    }

    /** A home widget's holder (WidgetPreloader's): its host view's laid-out size. */
    public static Object holderOf(android.view.View view) {
        return new android.util.Size(view.getWidth(), view.getHeight());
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

    /**
     * One home page, as its PanelStyle hands it the page's captures and the pager's scope, page
     * and composer: the page's tiles at their cells, and the app tile drag (HomePage). The page
     * draws from the icon size spec, the drag state and its five states, the items with the
     * columns and rows, the pager, the density, the labels (shown, colour, shadows), the coroutine
     * scope, the context and the click, long-press and move callbacks with the empty space's
     * long-press and double-tap actions, the widget long press (e4) and whether the layout is locked.
     */
    public static void composeContent(ColumnSpec layoutSpec, float density, DragState dragState, float f2,
            ad1 draggedTile, tl0 t1, ad1 dragMoved, int pageCount, ad1 dragPosition, ad1 hoverCell, ad1 pendingMove,
            ad1 emptyLongPress, ad1 doubleTap, ad1 s8, List items, int columns, int rows, WidgetConfig pagerState, l40 densityScope,
            ej0 onItemClick, ej0 e2, boolean showLabels, ej0 e3, jj0 onItemLongClick, ej0 e4, ij0 onDockDrop,
            ad1 s9, ij0 onFolderOfTwo, ij0 onAddToFolder, CoroutineScope scope, lj0 onItemMove, ej0 e5, ej0 e6, Map m1, Map m2, List l2,
            Context context, ej0 e7, ej0 e8, Map m3, ad1 s10, ad1 s11, lj0 l5, boolean labelShadows, boolean locked,
            float f3, long labelColor, float f4, ad1 s12, ad1 s13, ad1 s14, dw2 d1, nj0 n1, ej0 e9, ad1 s15,
            wl1 pagerScope, int page, androidx.compose.runtime.Composer composer, int changed) {
        HomeUiKt.HomePage(page, columns, rows, items, showLabels, labelColor, labelShadows, (LayoutSpec) layoutSpec,
                onItemClick, onItemLongClick, onItemMove, onDockDrop, onFolderOfTwo, onAddToFolder, (PagerController) pagerState, dragState,
                scope, densityScope, draggedTile, dragMoved, dragPosition, hoverCell, pendingMove, emptyLongPress,
                doubleTap, context, m1, e4, locked, composer, changed & 1, 0, 0);
    }

    /** DragSnapHandler's whole cells in a drag of [offset] pixels over cells [cellSize] pixels long (towards zero). */
    public static int dragSteps(float offset, float cellSize) {
        return (int) (offset / cellSize);
    }

    /** Whether a widget at column x, row y, w by h cells stays on the grid ([columns] and [rows] hold its size). */
    public static boolean canResize(int x, int y, int w, int h, MutableStateHolder columns, MutableStateHolder rows) {
        return x >= 0 && y >= 0 && x + w <= (Integer) columns.getValue() && y + h <= (Integer) rows.getValue();
    }

    /** A widget's new bounds: [busy] is set and they go to the commit [commit] holds (a kj0; BoundsUpdateJob clears busy). */
    public static void applyResize(int x, int y, int w, int h, MutableStateHolder commit, MutableStateHolder busy) {
        busy.setValue(true);
        ((kj0) commit.getValue()).s(x, y, w, h);
    }

    /** material3's HorizontalDivider(modifier, thickness in dp, colour). */
    public static void horizontalDivider(androidx.compose.ui.Modifier modifier, float thickness, long color,
            androidx.compose.runtime.Composer composer, int changed) {
        AppMenuKt.Divider(modifier, thickness, color, composer, 0);
    }

    /** A person as the people dialogs name it: its label, else the name given. */
    public static String formatLink(PermissionItem link, String name, androidx.compose.runtime.Composer composer) {
        return link != null && !link.label.isEmpty() ? link.label : name;
    }

    /** A person's round initial in a row of the list of all people. */
    public static void c(PermissionItem person, boolean shown, float size, androidx.compose.runtime.Composer composer, int changed) {
        PeopleWidgetKt.PersonAvatar(person, shown, size, composer, changed);
    }

    /** A row's title in the list of all people. */
    public static String l0(PermissionItem person, String filter, androidx.compose.runtime.Composer composer) {
        return PeopleTexts.title(person, filter, (android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
    }

    /** A row's detail in the list of all people. */
    public static String j0(PermissionItem person, String filter, androidx.compose.runtime.Composer composer) {
        return PeopleTexts.detail(person, filter);
    }

    /** A row's time in the list of all people. */
    public static String n0(PermissionItem person, long now, androidx.compose.runtime.Composer composer) {
        return PeopleTexts.time(person, now);
    }
}
