package unnamed

/**
 * The home grid's settings as PageTrimCoroutine and HomeContent name them: the first value of the
 * settings repository's launcherSettings, with homeColumns and homeRows.
 */
typealias GridSettings = LauncherSettings
