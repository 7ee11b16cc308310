package unnamed

/** The icon choice as one value: the icon pack's package and whether themed icons are on. */
data class SettingsKey(val iconPackPackage: String, val useThemedIcons: Boolean)
