package unnamed

/** The shortcut ids of one package and user still on the home grid, the set pinned for them. */
class ShortcutGroup(
    @JvmField val userSerial: Long,
    @JvmField val packageName: String,
    @JvmField val shortcutIds: List<String>,
)
