package unnamed

import android.content.ComponentName
import androidx.compose.ui.graphics.ImageBitmap

/**
 * The home screen's state as HomeViewModel builds it (ItemLoadCoroutine's invokeWith): the
 * settings, the dock's apps in order, the top-level tiles of every page, the page count and the
 * page shown first, the pages holding items, and the apps by key.
 */
data class HomeScreen(
    @JvmField val settings: LauncherSettings,
    @JvmField val launchers: List<AppItem>,
    @JvmField val items: List<HomeTile>,
    @JvmField val pages: Int,
    @JvmField val currentPage: Int,
    @JvmField val reservedCells: Set<Int>,
    @JvmField val appsById: Map<String, AppItem>,
    @JvmField val dateUpdate: Boolean,
)

/** HomeScreen under the name HomeViewModel gives its state. */
typealias HomeUiState = HomeScreen

/** One top-level tile of the home grid, on its page at its cell. */
sealed interface HomeTile {
    val page: Int
}

/**
 * A widget on the grid (HomeContent's WidgetItem): built-in, bound or a provider without an id, at
 * its cells; [moved] is the same widget at other cells.
 */
sealed class WidgetItem(
    @JvmField val id: Long, override val page: Int,
    @JvmField val cellX: Int, @JvmField val cellY: Int, @JvmField val spanX: Int, @JvmField val spanY: Int,
) : HomeTile {
    abstract fun moved(cellX: Int, cellY: Int, spanX: Int, spanY: Int): WidgetItem
}

/** A built-in widget (its type in [uri]). */
class ItemTile(id: Long, @JvmField val uri: String, page: Int, cellX: Int, cellY: Int, spanX: Int, spanY: Int) :
    WidgetItem(id, page, cellX, cellY, spanX, spanY) {
    override fun moved(cellX: Int, cellY: Int, spanX: Int, spanY: Int) = ItemTile(id, uri, page, cellX, cellY, spanX, spanY)
}

/** A folder: its title and member apps. */
data class IdTile(
    @JvmField val id: Long, @JvmField val title: String, @JvmField val members: List<AppItem>, override val page: Int,
    @JvmField val cellX: Int, @JvmField val cellY: Int,
) : HomeTile, ItemCell {
    override val entry: Any get() = this
    override val column: Int get() = cellX
    override val row: Int get() = cellY
    override fun key() = id
}

/** A pinned shortcut, with the label and icon loaded from LauncherApps. */
data class ShortcutInfo2(
    @JvmField val id: Long, @JvmField val packageName: String, @JvmField val shortcutId: String,
    @JvmField val userSerial: Long, @JvmField val label: String, @JvmField val icon: ImageBitmap?, override val page: Int,
    @JvmField val cellX: Int, @JvmField val cellY: Int,
) : HomeTile, ItemCell {
    override val entry: Any get() = this
    override val column: Int get() = cellX
    override val row: Int get() = cellY
    override fun key() = id
}

/** A bound app widget: its id and provider. */
class KindTile(
    id: Long, @JvmField val widgetId: Int, @JvmField val provider: ComponentName, page: Int, cellX: Int, cellY: Int, spanX: Int, spanY: Int,
) : WidgetItem(id, page, cellX, cellY, spanX, spanY) {
    override fun moved(cellX: Int, cellY: Int, spanX: Int, spanY: Int) = KindTile(id, widgetId, provider, page, cellX, cellY, spanX, spanY)
}

/** A widget provider placed without a bound widget id. */
class ComponentTile(id: Long, @JvmField val provider: ComponentName, page: Int, cellX: Int, cellY: Int, spanX: Int, spanY: Int) :
    WidgetItem(id, page, cellX, cellY, spanX, spanY) {
    override fun moved(cellX: Int, cellY: Int, spanX: Int, spanY: Int) = ComponentTile(id, provider, page, cellX, cellY, spanX, spanY)
}

/** An app icon (its home item's [id]). */
data class AppTile(
    @JvmField val app: AppItem, override val page: Int, @JvmField val cellX: Int, @JvmField val cellY: Int,
    @JvmField val id: Long = -1L,
) : HomeTile, ItemCell {
    override val entry: Any get() = app
    override val column: Int get() = cellX
    override val row: Int get() = cellY
    override fun key() = id
}

/** A pinned shortcut's label and icon as ShortcutLoader kind 8 loads them (cached by package/id/serial). */
class ShortcutPayload(@JvmField val label: String, @JvmField val icon: ImageBitmap?)
