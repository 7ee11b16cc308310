/*
 * One Callback that holds a long and a case number and, on invoke, handles its argument by case.
 * It may draw a handle or a circle, resume an awaiter, set cursor-handle semantics, run one SQL
 * statement on home_items, write a preference or filter a list. Both values are fixed by the
 * constructor, so an instance always takes the same branch. The long is the row id or container id
 * in the SQL cases and is passed on as a plain value in the rest. Every throwable leaves invoke
 * through sneakyThrow.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.preferences.core.MutablePreferences;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class HomeItemsQuery implements Callback {
    /**
     * Selects the branch in invoke; any value outside 0 to 10, negatives included, reaches the
     * default drawing branch.
     */
    public final int caseIndex;
    /**
     * Bound as the SQL parameter in cases 3 to 8 and compared with DockItem.id in case 10. The
     * drawing, awaiter, semantics and preference branches pass it on unchanged.
     */
    public final long itemId;

    /**
     * The arguments come value first and index second, the reverse of the field order.
     */
    public HomeItemsQuery(long value, int index) {
        this.caseIndex = index;
        this.itemId = value;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            final int index = this.caseIndex;
            long value = this.itemId;
            Object unit = Unit.INSTANCE;
            switch (index) {
                case 0: {
                    CacheDrawScope drawWithCache = (CacheDrawScope) obj;
                    // The radius is half the width, read as float bits from the high 32 bits of
                    // the packed size; a width of 40 gives 20.
                    final float radius = Float.intBitsToFloat((int) (DrawHelpers.size(drawWithCache) >> 32)) / 2.0f;
                    final ImageBitmap shape = AndroidSelectionHandles_androidKt.createHandleImage(drawWithCache, radius);
                    CapturedLongLambda colorBlock = new CapturedLongLambda(value, 5);
                    return drawWithCache.onDrawWithContent(new RadiusDrawLambda(radius, shape, colorBlock));
                }
                case 1: {
                    rm awaiter = (rm) obj;
                    ej0 callback = awaiter.b;
                    if (callback != null) {
                        kotlin.coroutines.Continuation continuation = awaiter.a;
                        if (continuation != null) {
                            Object result;
                            // A throwing callback is handed to the continuation wrapped in a
                            // Result failure instead of propagating. With no callback or no
                            // continuation, nothing is resumed.
                            try {
                                result = callback.invoke(value);
                            } catch (Throwable th) {
                                result = kotlin.ResultKt.createFailure(th);
                            }
                            continuation.resumeWith(result);
                        }
                    }
                    return unit;
                }
                case 2: {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    SemanticsPropertyKey key = SelectionHandlesKt.getSelectionHandleInfoKey();
                    SelectionHandleAnchor anchor = SelectionHandleAnchor.Middle;
                    Handle handle = Handle.Cursor;
                    // Uses Handle.Cursor with the Middle anchor, this.itemId as the long argument
                    // and true as the last flag.
                    receiver.set(key, CursorHandle.info(handle, value, anchor, true));
                    return unit;
                }
                case 3: {
                    u02 connection = (u02) obj;
                    // getClass() throws NullPointerException on a null argument before any
                    // statement is prepared; the branches below use the same check.
                    connection.getClass();
                    w02 statement = connection.G("DELETE FROM home_items WHERE id = ?");
                    try {
                        // Parameters are numbered from 1. The statement is stepped once and closed
                        // in finally, even when binding or stepping throws.
                        statement.c(1, value);
                        statement.C();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 4: {
                    u02 connection = (u02) obj;
                    connection.getClass();
                    w02 statement = connection.G("SELECT * FROM home_items WHERE containerId = ?");
                    try {
                        statement.c(1, value);
                        // Column positions are looked up by name once, before the loop, and every
                        // row reuses them.
                        int idColumn = lu.w(statement, "id");
                        int containerIdColumn = lu.w(statement, "containerId");
                        int folderNameColumn = lu.w(statement, "folderName");
                        int packageNameColumn = lu.w(statement, "packageName");
                        int classNameColumn = lu.w(statement, "className");
                        int userSerialColumn = lu.w(statement, "userSerial");
                        int shortcutIdColumn = lu.w(statement, "shortcutId");
                        int pageColumn = lu.w(statement, "page");
                        int cellXColumn = lu.w(statement, "cellX");
                        int cellYColumn = lu.w(statement, "cellY");
                        int spanXColumn = lu.w(statement, "spanX");
                        int spanYColumn = lu.w(statement, "spanY");
                        int appWidgetIdColumn = lu.w(statement, "appWidgetId");
                        int widgetProviderColumn = lu.w(statement, "widgetProvider");
                        int builtinTypeColumn = lu.w(statement, "builtinType");
                        ArrayList arrayList = new ArrayList();
                        while (statement.C()) {
                            // Nullable columns are tested with isNull and become null, while
                            // packageName and className are read as they are. Integer columns
                            // arrive as long and are narrowed by a cast, so a stored 4294967297
                            // becomes 1.
                            arrayList.add(new HomeItem(statement.getLong(idColumn), statement.getLong(containerIdColumn), statement.isNull(folderNameColumn) ? null : statement.h(folderNameColumn), statement.h(packageNameColumn), statement.h(classNameColumn), statement.getLong(userSerialColumn), statement.isNull(shortcutIdColumn) ? null : statement.h(shortcutIdColumn), (int) statement.getLong(pageColumn), (int) statement.getLong(cellXColumn), (int) statement.getLong(cellYColumn), (int) statement.getLong(spanXColumn), (int) statement.getLong(spanYColumn), statement.isNull(appWidgetIdColumn) ? null : Integer.valueOf((int) statement.getLong(appWidgetIdColumn)), statement.isNull(widgetProviderColumn) ? null : statement.h(widgetProviderColumn), statement.isNull(builtinTypeColumn) ? null : statement.h(builtinTypeColumn)));
                        }
                        // No matching rows give an empty list, never null.
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    u02 connection = (u02) obj;
                    connection.getClass();
                    // Clears appWidgetId on the row with this id; the statement is stepped once
                    // and closed as in case 3.
                    w02 statement = connection.G("UPDATE home_items SET appWidgetId = NULL WHERE id = ?");
                    try {
                        statement.c(1, value);
                        statement.C();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 6: {
                    u02 connection = (u02) obj;
                    connection.getClass();
                    w02 statement = connection.G("SELECT COUNT(*) FROM home_items WHERE containerId = ?");
                    try {
                        statement.c(1, value);
                        // Reads column 0 of the first row; if C() returns false, the count falls
                        // back to 0.
                        return Integer.valueOf(statement.C() ? (int) statement.getLong(0) : 0);
                    } finally {
                        statement.close();
                    }
                }
                case 7: {
                    u02 connection = (u02) obj;
                    connection.getClass();
                    w02 statement = connection.G("SELECT * FROM home_items WHERE id = ? LIMIT 1");
                    try {
                        statement.c(1, value);
                        int idColumn = lu.w(statement, "id");
                        int containerIdColumn = lu.w(statement, "containerId");
                        int folderNameColumn = lu.w(statement, "folderName");
                        int packageNameColumn = lu.w(statement, "packageName");
                        int classNameColumn = lu.w(statement, "className");
                        int userSerialColumn = lu.w(statement, "userSerial");
                        int shortcutIdColumn = lu.w(statement, "shortcutId");
                        int pageColumn = lu.w(statement, "page");
                        int cellXColumn = lu.w(statement, "cellX");
                        int cellYColumn = lu.w(statement, "cellY");
                        int spanXColumn = lu.w(statement, "spanX");
                        int spanYColumn = lu.w(statement, "spanY");
                        int appWidgetIdColumn = lu.w(statement, "appWidgetId");
                        int widgetProviderColumn = lu.w(statement, "widgetProvider");
                        int builtinTypeColumn = lu.w(statement, "builtinType");
                        // LIMIT 1 and a single C() call give the first match, or null when no row
                        // has this id.
                        HomeItem homeItem = statement.C() ? new HomeItem(statement.getLong(idColumn), statement.getLong(containerIdColumn), statement.isNull(folderNameColumn) ? null : statement.h(folderNameColumn), statement.h(packageNameColumn), statement.h(classNameColumn), statement.getLong(userSerialColumn), statement.isNull(shortcutIdColumn) ? null : statement.h(shortcutIdColumn), (int) statement.getLong(pageColumn), (int) statement.getLong(cellXColumn), (int) statement.getLong(cellYColumn), (int) statement.getLong(spanXColumn), (int) statement.getLong(spanYColumn), statement.isNull(appWidgetIdColumn) ? null : Integer.valueOf((int) statement.getLong(appWidgetIdColumn)), statement.isNull(widgetProviderColumn) ? null : statement.h(widgetProviderColumn), statement.isNull(builtinTypeColumn) ? null : statement.h(builtinTypeColumn)) : null;
                        return homeItem;
                    } finally {
                        statement.close();
                    }
                }
                case 8: {
                    u02 connection = (u02) obj;
                    connection.getClass();
                    // Rows come sorted by page, then cellY, then cellX, so the list reads page by
                    // page and row by row.
                    w02 statement = connection.G("SELECT * FROM home_items WHERE containerId = ? ORDER BY page ASC, cellY ASC, cellX ASC");
                    try {
                        statement.c(1, value);
                        int idColumn = lu.w(statement, "id");
                        int containerIdColumn = lu.w(statement, "containerId");
                        int folderNameColumn = lu.w(statement, "folderName");
                        int packageNameColumn = lu.w(statement, "packageName");
                        int classNameColumn = lu.w(statement, "className");
                        int userSerialColumn = lu.w(statement, "userSerial");
                        int shortcutIdColumn = lu.w(statement, "shortcutId");
                        int pageColumn = lu.w(statement, "page");
                        int cellXColumn = lu.w(statement, "cellX");
                        int cellYColumn = lu.w(statement, "cellY");
                        int spanXColumn = lu.w(statement, "spanX");
                        int spanYColumn = lu.w(statement, "spanY");
                        int appWidgetIdColumn = lu.w(statement, "appWidgetId");
                        int widgetProviderColumn = lu.w(statement, "widgetProvider");
                        int builtinTypeColumn = lu.w(statement, "builtinType");
                        ArrayList arrayList = new ArrayList();
                        while (statement.C()) {
                            arrayList.add(new HomeItem(statement.getLong(idColumn), statement.getLong(containerIdColumn), statement.isNull(folderNameColumn) ? null : statement.h(folderNameColumn), statement.h(packageNameColumn), statement.h(classNameColumn), statement.getLong(userSerialColumn), statement.isNull(shortcutIdColumn) ? null : statement.h(shortcutIdColumn), (int) statement.getLong(pageColumn), (int) statement.getLong(cellXColumn), (int) statement.getLong(cellYColumn), (int) statement.getLong(spanXColumn), (int) statement.getLong(spanYColumn), statement.isNull(appWidgetIdColumn) ? null : Integer.valueOf((int) statement.getLong(appWidgetIdColumn)), statement.isNull(widgetProviderColumn) ? null : statement.h(widgetProviderColumn), statement.isNull(builtinTypeColumn) ? null : statement.h(builtinTypeColumn)));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    MutablePreferences preferences = (MutablePreferences) obj;
                    preferences.getClass();
                    // Writes this.itemId under SettingsKeys.localLastBackupTime in the given
                    // MutablePreferences.
                    preferences.set(SettingsKeys.localLastBackupTime, value);
                    return unit;
                }
                case 10: {
                    List list = (List) obj;
                    list.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (Object item : list) {
                        // Drops every entry with this id into a new list, leaving the input
                        // untouched. An empty input yields an empty list. The entries are drawer
                        // folders (SwitchFunction kind 11's records).
                        if (((DockItem) item).id != value) {
                            arrayList.add(item);
                        }
                    }
                    return arrayList;
                }
                default: {
                    DrawScope drawScope = (DrawScope) obj;
                    drawScope.getClass();
                    // Draws with the result of DrawHelpers.toPx for 7, passing 124 and this.itemId
                    // on unchanged.
                    DrawHelpers.drawCircle(drawScope, DrawHelpers.toPx(drawScope, 7.0F), 124, this.itemId, 0L);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves invoke as the same object without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
