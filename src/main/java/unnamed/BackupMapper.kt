package unnamed

/** Turns backup rows back into home items. */
object BackupMapper {
    /** The built-in widgets a backup may name (the widget picker's built-in section). */
    @JvmField val builtinWidgets: Set<String> = setOf("smartspace", "battery", "notifications", "people")

    /**
     * The home item of a backup row for the current user [userSerial], with the given span. A
     * restored app widget has no widget id yet: it is bound again on the home screen.
     */
    @JvmStatic
    fun toHomeItem(item: BackupItem, userSerial: Long, spanX: Int, spanY: Int): HomeItem = HomeItem(
        id = item.id,
        containerId = item.containerId,
        folderName = item.folderName,
        packageName = item.packageName,
        className = item.className,
        userSerial = userSerial,
        shortcutId = item.shortcutId,
        page = item.page,
        cellX = item.cellX,
        cellY = item.cellY,
        spanX = spanX,
        spanY = spanY,
        widgetProvider = item.widgetProvider,
        builtinType = item.builtinType,
    )
}

/**
 * The value of layout setting [name] with the profile of each app key ("package/class/profile")
 * passed through [mapProfile]: every line of the dock favorites and hidden apps, the key of each
 * custom label line, the app keys of each drawer folder line ("id,label,key,key..."), and the
 * left-swipe app.
 */
fun remapProfileIds(name: String, value: String, mapProfile: (Long) -> Long): String {
    fun remapKey(key: String): String {
        val parts = key.split('/')
        val profile = (if (parts.size == 3) parts[2].toLongOrNull() else null) ?: return key
        return "${parts[0]}/${parts[1]}/${mapProfile(profile)}"
    }
    return when (name) {
        "dock_favorites", "hidden_apps" -> value.split("\n").joinToString("\n") { if (it.isEmpty()) it else remapKey(it) }
        "custom_labels" -> value.split("\n").joinToString("\n") { line ->
            val tab = line.indexOf('\t')
            if (tab <= 0) line else remapKey(line.substring(0, tab)) + line.substring(tab)
        }
        "drawer_folders" -> value.split("\n").joinToString("\n") { line ->
            line.split(",").mapIndexed { i, field -> if (i < 2) field else remapKey(field) }.joinToString(",")
        }
        else -> if (value.isEmpty()) value else remapKey(value)
    }
}
