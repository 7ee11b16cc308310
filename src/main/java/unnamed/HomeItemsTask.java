/*
 * Runs one of many single-argument functions, picked by kind when constructed. They include
 * finding a view-model store owner up the view tree, rebuilding saved pager, list and grid states
 * from lists, and reading, clearing or listing rows of the home_items table on a u02 connection.
 * Others decode a widget slot from a Bundle, style a graphics layer, notify observers under a
 * lock, and act as fixed-answer or no-op callbacks. Both constructors keep only kind. The database
 * kinds close their statement in a finally block, so it is released whether reading completes,
 * returns early or throws.
 */
package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.viewtree.ViewTree;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.InterProcessCoordinatorKt;
import androidx.datastore.preferences.core.PreferencesFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.evreto.launcher.R;

// One-argument callbacks selected by kind, including the home_items queries.
public final class HomeItemsTask implements ej0 {
    /**
     * Fixed at construction; invoke switches on it at every call, and any value outside 0 to 28
     * falls to the default case, which expects a Long.
     */
    public final int kind;

    /**
     * The owner argument is ignored, and instances built here run the given kind.
     */
    public HomeItemsTask(int kind, Object owner) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) obj;
                // The walk starts at the view that is current for the composition and moves
                // outward toward the root.
                View view = scope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalView());
                while (view != null) {
                    // The first view in the chain carrying the view_tree_view_model_store_owner
                    // tag wins, so an owner nearer the composition shadows one higher up.
                    Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
                    if (tag != null) {
                        return tag;
                    }
                    // getParentOrViewTreeDisjointParent lets the walk cross into a disjoint parent
                    // when one is registered. A parent that is not a View, as at the top of a
                    // window, ends the loop, and null is returned.
                    ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(view);
                    view = (parent instanceof View) ? (View) parent : null;
                }
                return null;
            }
            case 1: {
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj;
                // Picks the dispatcher out of a context element: a CoroutineDispatcher is returned
                // as itself, and any other element maps to null.
                return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) element : null;
            }
            case 2: {
                CorruptionException corruption = (CorruptionException) obj;
                // Whatever the corruption was, the answer is a fresh empty Preferences, so the old
                // contents are dropped rather than read.
                return PreferencesFactory.createEmpty();
            }
            case 3: {
                List list = (List) obj;
                // Restores a pager from a saved list. Index 0 must hold an Integer for the current
                // page and index 1 a Float for the page offset fraction; other types throw
                // ClassCastException. For example, [2, 0.5f] restores page 2 shifted half a page.
                // The list is also handed to p8 as the third argument, which PagerState uses to
                // supply the page count.
                int intValue = (Integer) list.get(0);
                float floatValue = (Float) list.get(1);
                return PagerStateKt.PagerState(intValue, floatValue, new p8(9, list));
            }
            case 4: {
                Offset value = (Offset) obj;
                return Unit.INSTANCE;
            }
            case 5: {
                Object value = obj;
                // Accepts any value, including null, and always answers TRUE.
                return Boolean.TRUE;
            }
            case 6: {
                File file = (File) obj;
                String absolutePath;
                try {
                    // Canonicalizing first makes different spellings of one file, relative, with
                    // dot segments or through symbolic links, produce the same path string for the
                    // coordinator.
                    absolutePath = file.getCanonicalFile().getAbsolutePath();
                } catch (IOException e) {
                    // sneakyThrow never returns normally; the throw keyword only ends this branch
                    // so absolutePath counts as assigned afterward.
                    throw sneakyThrow(e);
                }
                return InterProcessCoordinatorKt.createSingleProcessCoordinator(absolutePath);
            }
            case 7: {
                // The yd2.c lock is held for the whole loop, so other code synchronizing on it
                // cannot change the observer list mid-iteration. Observers run under that lock, in
                // list order, each receiving the same argument.
                synchronized (yd2.c) {
                    List observers = yd2.i;
                    // Size is read once before the loop, so an observer appended during the loop
                    // is not called this round.
                    int size = observers.size();
                    for (int i = 0; i < size; i++) {
                        ((ej0) observers.get(i)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                u02 connection = (u02) obj;
                // Rows are sorted by containerId, then page, then cellY, then cellX, all
                // ascending. For example, within one container and page, a row at cellY 0, cellX 3
                // comes before one at cellY 1, cellX 0.
                w02 statement = connection.G("SELECT * FROM home_items ORDER BY containerId ASC, page ASC, cellY ASC, cellX ASC");
                try {
                    // Each column index is resolved once with lu.w before the loop and reused for
                    // every row, so no row depends on the column order that SELECT * produces.
                    int columnIndex = lu.w(statement, "id");
                    int columnIndex2 = lu.w(statement, "containerId");
                    int columnIndex3 = lu.w(statement, "folderName");
                    int columnIndex4 = lu.w(statement, "packageName");
                    int columnIndex5 = lu.w(statement, "className");
                    int columnIndex6 = lu.w(statement, "userSerial");
                    int columnIndex7 = lu.w(statement, "shortcutId");
                    int columnIndex8 = lu.w(statement, "page");
                    int columnIndex9 = lu.w(statement, "cellX");
                    int columnIndex10 = lu.w(statement, "cellY");
                    int columnIndex11 = lu.w(statement, "spanX");
                    int columnIndex12 = lu.w(statement, "spanY");
                    int columnIndex13 = lu.w(statement, "appWidgetId");
                    int columnIndex14 = lu.w(statement, "widgetProvider");
                    int columnIndex15 = lu.w(statement, "builtinType");
                    ArrayList arrayList = new ArrayList();
                    // The loop runs while C() returns true and adds one HomeItem per pass; if the
                    // first call is false, an empty list is returned.
                    while (statement.C()) {
                        long j = statement.getLong(columnIndex);
                        long j2 = statement.getLong(columnIndex2);
                        // folderName, shortcutId, appWidgetId, widgetProvider and builtinType go
                        // through isNull and become null for SQL NULL, while packageName and
                        // className are read without that check. The page, cell and span columns
                        // and appWidgetId are read as long and cast to int, which keeps only the
                        // low 32 bits, so 4294967297 would become 1.
                        arrayList.add(new HomeItem(j, j2, statement.isNull(columnIndex3) ? null : statement.h(columnIndex3), statement.h(columnIndex4), statement.h(columnIndex5), statement.getLong(columnIndex6), statement.isNull(columnIndex7) ? null : statement.h(columnIndex7), (int) statement.getLong(columnIndex8), (int) statement.getLong(columnIndex9), (int) statement.getLong(columnIndex10), (int) statement.getLong(columnIndex11), (int) statement.getLong(columnIndex12), statement.isNull(columnIndex13) ? null : Integer.valueOf((int) statement.getLong(columnIndex13)), statement.isNull(columnIndex14) ? null : statement.h(columnIndex14), statement.isNull(columnIndex15) ? null : statement.h(columnIndex15)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                u02 connection = (u02) obj;
                w02 statement = connection.G("DELETE FROM home_items");
                try {
                    // Only one C() call is made, and its boolean result is dropped; the function
                    // then answers Unit.
                    statement.C();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 10: {
                u02 connection = (u02) obj;
                // This uses the same column mapping as kind 8 but has no ORDER BY, so rows come
                // back in whatever order the database returns them.
                w02 statement = connection.G("SELECT * FROM home_items");
                try {
                    int columnIndex16 = lu.w(statement, "id");
                    int columnIndex17 = lu.w(statement, "containerId");
                    int columnIndex18 = lu.w(statement, "folderName");
                    int columnIndex19 = lu.w(statement, "packageName");
                    int columnIndex20 = lu.w(statement, "className");
                    int columnIndex21 = lu.w(statement, "userSerial");
                    int columnIndex22 = lu.w(statement, "shortcutId");
                    int columnIndex23 = lu.w(statement, "page");
                    int columnIndex24 = lu.w(statement, "cellX");
                    int columnIndex25 = lu.w(statement, "cellY");
                    int columnIndex26 = lu.w(statement, "spanX");
                    int columnIndex27 = lu.w(statement, "spanY");
                    int columnIndex28 = lu.w(statement, "appWidgetId");
                    int columnIndex29 = lu.w(statement, "widgetProvider");
                    int columnIndex30 = lu.w(statement, "builtinType");
                    ArrayList arrayList2 = new ArrayList();
                    while (statement.C()) {
                        long j3 = statement.getLong(columnIndex16);
                        long j4 = statement.getLong(columnIndex17);
                        arrayList2.add(new HomeItem(j3, j4, statement.isNull(columnIndex18) ? null : statement.h(columnIndex18), statement.h(columnIndex19), statement.h(columnIndex20), statement.getLong(columnIndex21), statement.isNull(columnIndex22) ? null : statement.h(columnIndex22), (int) statement.getLong(columnIndex23), (int) statement.getLong(columnIndex24), (int) statement.getLong(columnIndex25), (int) statement.getLong(columnIndex26), (int) statement.getLong(columnIndex27), statement.isNull(columnIndex28) ? null : Integer.valueOf((int) statement.getLong(columnIndex28)), statement.isNull(columnIndex29) ? null : statement.h(columnIndex29), statement.isNull(columnIndex30) ? null : statement.h(columnIndex30)));
                    }
                    return arrayList2;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                u02 connection = (u02) obj;
                // The WHERE clause keeps only rows with an appWidgetId, so getLong(0) reads that
                // single selected column and never meets SQL NULL; the long is cast to int as in
                // the row readers.
                w02 statement = connection.G("SELECT appWidgetId FROM home_items WHERE appWidgetId IS NOT NULL");
                try {
                    ArrayList arrayList3 = new ArrayList();
                    while (statement.C()) {
                        arrayList3.add(Integer.valueOf((int) statement.getLong(0)));
                    }
                    return arrayList3;
                } finally {
                    statement.close();
                }
            }
            case 12: {
                u02 connection = (u02) obj;
                // This is identical to kind 10, with the same unordered query and the same row
                // mapping.
                w02 statement = connection.G("SELECT * FROM home_items");
                try {
                    int columnIndex31 = lu.w(statement, "id");
                    int columnIndex32 = lu.w(statement, "containerId");
                    int columnIndex33 = lu.w(statement, "folderName");
                    int columnIndex34 = lu.w(statement, "packageName");
                    int columnIndex35 = lu.w(statement, "className");
                    int columnIndex36 = lu.w(statement, "userSerial");
                    int columnIndex37 = lu.w(statement, "shortcutId");
                    int columnIndex38 = lu.w(statement, "page");
                    int columnIndex39 = lu.w(statement, "cellX");
                    int columnIndex40 = lu.w(statement, "cellY");
                    int columnIndex41 = lu.w(statement, "spanX");
                    int columnIndex42 = lu.w(statement, "spanY");
                    int columnIndex43 = lu.w(statement, "appWidgetId");
                    int columnIndex44 = lu.w(statement, "widgetProvider");
                    int columnIndex45 = lu.w(statement, "builtinType");
                    ArrayList arrayList4 = new ArrayList();
                    while (statement.C()) {
                        long j5 = statement.getLong(columnIndex31);
                        long j6 = statement.getLong(columnIndex32);
                        arrayList4.add(new HomeItem(j5, j6, statement.isNull(columnIndex33) ? null : statement.h(columnIndex33), statement.h(columnIndex34), statement.h(columnIndex35), statement.getLong(columnIndex36), statement.isNull(columnIndex37) ? null : statement.h(columnIndex37), (int) statement.getLong(columnIndex38), (int) statement.getLong(columnIndex39), (int) statement.getLong(columnIndex40), (int) statement.getLong(columnIndex41), (int) statement.getLong(columnIndex42), statement.isNull(columnIndex43) ? null : Integer.valueOf((int) statement.getLong(columnIndex43)), statement.isNull(columnIndex44) ? null : statement.h(columnIndex44), statement.isNull(columnIndex45) ? null : statement.h(columnIndex45)));
                    }
                    return arrayList4;
                } finally {
                    statement.close();
                }
            }
            case 13: {
                HomeItem entryRow = (HomeItem) obj;
                // Maps a row to its id, so a list of rows can be turned into a list of ids.
                return entryRow.id;
            }
            case 14: {
                re value = (re) obj;
                return value.b();
            }
            case 15: {
                Object value = obj;
                return Unit.INSTANCE;
            }
            case 16: {
                Context context2 = (Context) obj;
                // Steps one layer down a ContextWrapper chain; a Context that is not a wrapper
                // gives null.
                return context2 instanceof ContextWrapper ? ((ContextWrapper) context2).getBaseContext() : null;
            }
            case 17: {
                Bundle bundle = (Bundle) obj;
                AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) bundle.getParcelable("provider");
                // A Bundle without a provider parcelable yields null, and the remaining keys are
                // never read.
                if (appWidgetProviderInfo == null) {
                    return null;
                }
                // Missing keys fall back to the Bundle defaults, 0 for id and 0L for row.
                int widgetId = bundle.getInt("id");
                long row = bundle.getLong("row");
                // A row of 0 or more is kept, and any negative row, such as -1, becomes null.
                Long valueOf = row >= 0 ? Long.valueOf(row) : null;
                int[] intArray = bundle.getIntArray("placement");
                WidgetPlacement widgetPlacement = null;
                if (intArray != null) {
                    // placement must hold exactly five ints; an array of any other length, for
                    // example 4, is treated as absent and widgetPlacement stays null.
                    if (intArray.length != 5) {
                        intArray = null;
                    }
                    if (intArray != null) {
                        widgetPlacement = new WidgetPlacement(intArray[0], intArray[1], intArray[2], intArray[3], intArray[4]);
                    }
                }
                return new WidgetSlot(widgetId, appWidgetProviderInfo, valueOf, widgetPlacement);
            }
            case 18: {
                Object value = obj;
                return Unit.INSTANCE;
            }
            case 19: {
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                // Gives a fixed look: 92 percent opacity and a 10 percent enlargement on both
                // axes.
                layer.setAlpha(0.92f);
                layer.setScaleX(1.1f);
                layer.setScaleY(1.1f);
                return Unit.INSTANCE;
            }
            case 20: {
                List list3 = (List) obj;
                Object saver = LazyListState.Companion.getSaver();
                // Restores a list position from two saved items: item 0 becomes the first visible
                // item index and item 1 its scroll offset. Both are read through Number.intValue,
                // so any boxed numeric type works; for example, [5, 120] puts item 5 first,
                // scrolled by 120 pixels.
                return new LazyListState(((Number) list3.get(0)).intValue(), ((Number) list3.get(1)).intValue());
            }
            case 21: {
                // Kinds 21 to 23 ignore the index they receive and give fixed answers: an empty
                // list, -1 and null, in that order.
                Integer index = (Integer) obj;
                return kotlin.collections.CollectionsKt.emptyList();
            }
            case 22: {
                Integer index = (Integer) obj;
                return -1;
            }
            case 23: {
                Integer index = (Integer) obj;
                return null;
            }
            case 24: {
                List list4 = (List) obj;
                Object saver = LazyGridState.Companion.getSaver();
                // Same two-item restore as kind 20, producing a LazyGridState instead.
                return new LazyGridState(((Number) list4.get(0)).intValue(), ((Number) list4.get(1)).intValue());
            }
            case 25: {
                Object value = obj;
                return Unit.INSTANCE;
            }
            case 26: {
                TextFieldValue value = (TextFieldValue) obj;
                return Unit.INSTANCE;
            }
            case 27: {
                List list5 = (List) obj;
                return Unit.INSTANCE;
            }
            case 28: {
                Object value = obj;
                return Unit.INSTANCE;
            }
            default: {
                // Any kind not matched above, such as 29 or -1, lands here. The argument must be a
                // Long or null, or the cast throws ClassCastException.
                Long value = (Long) obj;
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the same state as the two-argument form, since that one drops its owner argument as
     * well.
     */
    public HomeItemsTask(int kind) {
        this.kind = kind;
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable object propagates
        // unchanged, whatever its checked type.
        throw (T) thrown;
    }
}
