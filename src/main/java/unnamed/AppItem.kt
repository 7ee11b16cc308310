package unnamed

import android.os.UserHandle

/**
 * One launchable activity of an installed app, for one user profile: what the app list
 * ([LauncherController.apps]) holds and what home, dock and drawer launch. [key] is
 * "package/class/user serial", the form the settings' app keys (dock favorites, hidden apps) take.
 */
data class AppItem(
    @JvmField val packageName: String,
    @JvmField val className: String,
    @JvmField val user: UserHandle,
    @JvmField val userSerial: Long,
    @JvmField val label: String,
) {
    val key: String get() = "$packageName/$className/$userSerial"
}

/** The apps with the labels the user gave them (the settings' custom labels, by app key). */
fun kotlinx.coroutines.flow.Flow<List<AppItem>>.withCustomLabels(settings: SettingsRepository) =
    kotlinx.coroutines.flow.combine(this, settings.customLabels) { apps, labels ->
        apps.map { app -> labels[app.key]?.let { app.copy(label = it) } ?: app }
    }
