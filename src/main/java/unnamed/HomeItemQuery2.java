/*
 * Fetches at most one home_items row, using the connection passed to invoke. The row must match a
 * fixed containerId of -1 and the page and cell stored in the instance. The method binds the
 * parameters, looks up column indices by name, reads the row into a HomeItem, and returns null
 * when no row matches.
 */
package unnamed;

public final class HomeItemQuery2 implements ValueListener {
    public final int page;
    public final int cellX;
    public final int cellY;

    public HomeItemQuery2(int page, int cellX, int cellY) {
        this.page = page;
        this.cellX = cellX;
        this.cellY = cellY;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int page = this.page;
            int cellX = this.cellX;
            int cellY = this.cellY;
            u02 connection = (u02) o;
            w02 stmt = connection.G("SELECT * FROM home_items WHERE containerId = ? AND page = ? AND cellX = ? AND cellY = ? LIMIT 1");
            Object result;
            try {
                // Parameter indices start at 1. containerId is always bound to -1, so only items
                // in that container can match.
                stmt.c(1, -1L);
                stmt.c(2, page);
                stmt.c(3, cellX);
                stmt.c(4, cellY);
                // Indices are looked up by column name, so the mapping below holds whatever column
                // order SELECT * yields.
                int columnId = lu.w(stmt, "id");
                int columnContainerId = lu.w(stmt, "containerId");
                int columnFolderName = lu.w(stmt, "folderName");
                int columnPackageName = lu.w(stmt, "packageName");
                int columnClassName = lu.w(stmt, "className");
                int columnUserSerial = lu.w(stmt, "userSerial");
                int columnShortcutId = lu.w(stmt, "shortcutId");
                int columnPage = lu.w(stmt, "page");
                int columnCellX = lu.w(stmt, "cellX");
                int columnCellY = lu.w(stmt, "cellY");
                int columnSpanX = lu.w(stmt, "spanX");
                int columnSpanY = lu.w(stmt, "spanY");
                int columnAppWidgetId = lu.w(stmt, "appWidgetId");
                int columnWidgetProvider = lu.w(stmt, "widgetProvider");
                int columnBuiltinType = lu.w(stmt, "builtinType");
                result = null;
                // A row is read only when stmt.C() returns true; otherwise result stays null.
                if (stmt.C()) {
                    long id = stmt.getLong(columnId);
                    long containerId = stmt.getLong(columnContainerId);
                    // Nullable columns are checked with isNull first. packageName and className
                    // are read without that check.
                    String folderName = stmt.isNull(columnFolderName) ? null : stmt.h(columnFolderName);
                    String packageName = stmt.h(columnPackageName);
                    String className = stmt.h(columnClassName);
                    long userSerial = stmt.getLong(columnUserSerial);
                    String shortcutId = stmt.isNull(columnShortcutId) ? null : stmt.h(columnShortcutId);
                    // Integer columns are read as long and narrowed with a cast, so values beyond
                    // int range wrap.
                    int itemPage = (int) stmt.getLong(columnPage);
                    int itemCellX = (int) stmt.getLong(columnCellX);
                    int itemCellY = (int) stmt.getLong(columnCellY);
                    int spanX = (int) stmt.getLong(columnSpanX);
                    int spanY = (int) stmt.getLong(columnSpanY);
                    Integer appWidgetId = stmt.isNull(columnAppWidgetId) ? null : Integer.valueOf((int) stmt.getLong(columnAppWidgetId));
                    String widgetProvider = stmt.isNull(columnWidgetProvider) ? null : stmt.h(columnWidgetProvider);
                    String builtinType = stmt.isNull(columnBuiltinType) ? null : stmt.h(columnBuiltinType);
                    result = new HomeItem(id, containerId, folderName, packageName, className, userSerial, shortcutId,
                            itemPage, itemCellX, itemCellY, spanX, spanY, appWidgetId, widgetProvider, builtinType);
                }
            } finally {
                // Runs on both success and failure, so the statement is closed before result is
                // returned or the error propagates.
                stmt.close();
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached and only ends the
            // path. Checked exceptions pass through without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
