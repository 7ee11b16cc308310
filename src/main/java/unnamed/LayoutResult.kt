package unnamed

/**
 * A layout backup as WidgetLayoutBuilder exports it (format version 3): the app's key, the export
 * time, the settings, the home items, and the user serial the items were exported for.
 */
data class LayoutResult(
    @JvmField val version: Int,
    @JvmField val appKey: String,
    @JvmField val exportedAt: Long,
    @JvmField val settings: Map<String, Any>,
    @JvmField val items: List<BackupItem>,
    @JvmField val profileId: Long?,
)

/** The items a restore keeps, and how many it left out. */
data class ArrangedLayout(@JvmField val skipped: Int, @JvmField val items: List<HomeItem>)

/** What a restore wrote: the number of home items restored and of those left out. */
data class WidgetLayoutResult(@JvmField val restored: Int, @JvmField val skipped: Int)
