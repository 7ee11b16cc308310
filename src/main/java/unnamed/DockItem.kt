package unnamed

/**
 * A drawer folder, one stored line "id,label,app key,app key...": its id, its label and the keys
 * of its apps.
 */
data class DockItem(@JvmField val id: Long, @JvmField val text: String, @JvmField val fields: List<String>)

/** The drawer folder under the name SettingsRepository's parser gives it. */
typealias TimedRecord = DockItem
