/*
 * Serves as a one-argument callback whose fields are reused by two unrelated modes. The drawing
 * constructor puts a Brush and a DrawStyle into packageName and className and two drawing longs
 * into containerId and userSerial. The query constructor stores real lookup keys. invoke picks the
 * path by mode, and a catch around both paths rethrows any Throwable unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import kotlin.Unit;

// Mode 0 draws the content and a rectangle over it; mode 1 loads a single home item by container, component and user.
public final class HomeItemQuery implements Callback {
    /**
     * Mode decides what the other four fields hold and how invoke casts its argument.
     */
    public final int mode;
    public final long containerId;
    public final Object packageName;
    public final Object className;
    public final long userSerial;


    /**
     * Sets mode 1, so invoke expects a DbConnection and returns a HomeItem or null.
     */
    public HomeItemQuery(long containerId, String packageName, String className, long userSerial) {
        this.mode = 1;
        this.containerId = containerId;
        this.packageName = packageName;
        this.className = className;
        this.userSerial = userSerial;
    }

    /**
     * Sets mode 0: the brush goes into packageName and the style into className, and both longs
     * are later passed to DrawHelpers.drawBrush as they are.
     */
    public HomeItemQuery(Brush source, long containerId, long userSerial, DrawStyle style) {
        this.mode = 0;
        this.packageName = source;
        this.containerId = containerId;
        this.userSerial = userSerial;
        this.className = style;
    }


    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.mode;
            Object obj2 = this.className;
            Object obj3 = this.packageName;
            // Any mode other than 0 takes the query path.
            if (i != 0) {
                long containerId = this.containerId;
                String packageName = (String) obj3;
                String className = (String) obj2;
                long userSerial = this.userSerial;
                // The argument must be a DbConnection; a null one throws at getClass.
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                // LIMIT 1 means that, of several matching rows, only the first one returned is
                // read.
                DbStatement statement = connection.prepare("SELECT * FROM home_items WHERE containerId = ? AND packageName = ? AND className = ? AND userSerial = ? LIMIT 1");
                Object result;
                try {
                    // Bind positions are 1-based and follow the order of the ? marks.
                    statement.bindLong(1, containerId);
                    statement.bindText(2, packageName);
                    statement.bindText(3, className);
                    statement.bindLong(4, userSerial);
                    // Columns are found by name once before stepping, so their order in the table
                    // does not matter here.
                    int idIndex = StatementUtil.columnIndexOrThrow(statement, "id");
                    int containerIdIndex = StatementUtil.columnIndexOrThrow(statement, "containerId");
                    int folderNameIndex = StatementUtil.columnIndexOrThrow(statement, "folderName");
                    int packageNameIndex = StatementUtil.columnIndexOrThrow(statement, "packageName");
                    int classNameIndex = StatementUtil.columnIndexOrThrow(statement, "className");
                    int userSerialIndex = StatementUtil.columnIndexOrThrow(statement, "userSerial");
                    int shortcutIdIndex = StatementUtil.columnIndexOrThrow(statement, "shortcutId");
                    int pageIndex = StatementUtil.columnIndexOrThrow(statement, "page");
                    int cellXIndex = StatementUtil.columnIndexOrThrow(statement, "cellX");
                    int cellYIndex = StatementUtil.columnIndexOrThrow(statement, "cellY");
                    int spanXIndex = StatementUtil.columnIndexOrThrow(statement, "spanX");
                    int spanYIndex = StatementUtil.columnIndexOrThrow(statement, "spanY");
                    int appWidgetIdIndex = StatementUtil.columnIndexOrThrow(statement, "appWidgetId");
                    int widgetProviderIndex = StatementUtil.columnIndexOrThrow(statement, "widgetProvider");
                    int builtinTypeIndex = StatementUtil.columnIndexOrThrow(statement, "builtinType");
                    // step is false when no row matches; result then stays null and invoke returns
                    // null.
                    boolean hasRow = statement.step();
                    String builtinType = null;
                    result = null;
                    if (hasRow) {
                        long id = statement.getLong(idIndex);
                        long itemContainerId = statement.getLong(containerIdIndex);
                        // Nullable columns are tested with isNull first, while packageName,
                        // className and the numeric columns are read directly.
                        String folderName = statement.isNull(folderNameIndex) ? null : statement.getText(folderNameIndex);
                        String itemPackageName = statement.getText(packageNameIndex);
                        String itemClassName = statement.getText(classNameIndex);
                        long itemUserSerial = statement.getLong(userSerialIndex);
                        String shortcutId = statement.isNull(shortcutIdIndex) ? null : statement.getText(shortcutIdIndex);
                        // Integer columns come back as long and are narrowed to int.
                        int page = (int) statement.getLong(pageIndex);
                        int cellX = (int) statement.getLong(cellXIndex);
                        int cellY = (int) statement.getLong(cellYIndex);
                        int spanX = (int) statement.getLong(spanXIndex);
                        int spanY = (int) statement.getLong(spanYIndex);
                        Integer appWidgetId = statement.isNull(appWidgetIdIndex) ? null : Integer.valueOf((int) statement.getLong(appWidgetIdIndex));
                        String widgetProvider = statement.isNull(widgetProviderIndex) ? null : statement.getText(widgetProviderIndex);
                        // builtinType stays null unless the column holds a value.
                        if (!statement.isNull(builtinTypeIndex)) {
                            builtinType = statement.getText(builtinTypeIndex);
                            result = builtinType;
                        }
                        result = new HomeItem(id, itemContainerId, folderName, itemPackageName, itemClassName, itemUserSerial, shortcutId, page, cellX, cellY, spanX, spanY, appWidgetId, widgetProvider, builtinType);
                    }
                } finally {
                    // Runs even when a bind or read throws, so the statement is closed on every
                    // path.
                    statement.close();
                }
                return result;
            }
            Brush painterSource = (Brush) obj3;
            DrawStyle style = (DrawStyle) obj2;
            ContentDrawScope drawer = (ContentDrawScope) obj;
            // Content is drawn first so that the brush rectangle lands on top of it.
            drawer.drawContent();
            // The two stored longs are passed in the order containerId, then userSerial, together
            // with alpha 0.0 and the stored style.
            DrawHelpers.drawBrush(drawer, painterSource, this.containerId, this.userSerial, 0.0F, style, 104);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Anything thrown, including checked exceptions from the database calls, leaves invoke
            // as the same object, without wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is, and the declared return
     * type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
