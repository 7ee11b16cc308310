package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the home grid (table home_items): an app, a shortcut, a folder or a widget.
 * containerId is -1 for top-level items, else the id of the folder holding the item. Widgets carry
 * appWidgetId and widgetProvider ("package/class"), built-in widgets builtinType.
 */
@Entity(tableName = "home_items")
data class HomeItem(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long = 0,
    @JvmField val containerId: Long = -1L,
    @JvmField val folderName: String? = null,
    @JvmField val packageName: String,
    @JvmField val className: String = "",
    @JvmField val userSerial: Long,
    @JvmField val shortcutId: String? = null,
    @JvmField val page: Int,
    @JvmField val cellX: Int,
    @JvmField val cellY: Int,
    @JvmField val spanX: Int = 1,
    @JvmField val spanY: Int = 1,
    @JvmField val appWidgetId: Int? = null,
    @JvmField val widgetProvider: String? = null,
    @JvmField val builtinType: String? = null,
) {
    /**
     * True for a plain app icon, the one kind of item identified by package, class and user
     * alone (ItemDao.find): no folder, shortcut or widget.
     */
    fun hasLookupKey(): Boolean =
        folderName == null && shortcutId == null && appWidgetId == null && widgetProvider == null && builtinType == null
}

/** The home item under the name several callers give it. */
typealias EntryRow = HomeItem
