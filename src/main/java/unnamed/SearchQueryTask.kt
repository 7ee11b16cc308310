@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.evreto.launcher.R
import kotlin.coroutines.Continuation

/*
 * The drawer search's query task and its matches, written from DelegateWrapper.search, which sorts
 * the task's matches into SearchResults: the calculator's answer (CalculationResult), apps, settings
 * screens and contacts.
 */

/** An app whose label holds the query. */
data class AppMatch(@JvmField val item: AppItem)

/** A system settings screen whose title holds the query: its title and the action that opens it. */
data class ShortcutMatch(@JvmField val label: String, @JvmField val action: String)

/** A contact whose name holds the query (ContinuationWorker body 19). */
data class ActionMatch(@JvmField val contact: ContactEntry)

/**
 * Kind 1: the matches of [query] (trimmed, not blank) over the drawer's state ([owner]'s delegate,
 * an AppState): the calculator's answer, the drawer's apps, the settings screens and, when the
 * contacts setting is on, up to ten contacts.
 */
class SearchQueryTask(
    @JvmField val owner: DelegateWrapper, @JvmField val query: String, completion: Continuation<*>?, @JvmField val kind: Int,
) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        val state = owner.delegate as AppState
        val contacts = scope.async {
            if (!state.settings.launcherSettings.first().searchContacts) emptyList()
            else withContext(Dispatchers.IO) {
                (ContinuationWorker(query, ContactsSource(state.context), 10, null) as suspend (CoroutineScope) -> List<ContactEntry>)(this)
            }
        }
        val matches = ArrayList<Any?>()
        CalculationResult.of(query)?.let { matches += it }
        state.drawerApps.first().filter { it.label.contains(query, ignoreCase = true) }.mapTo(matches) { AppMatch(it) }
        for ((title, action) in SETTINGS_SCREENS) {
            val label = state.context.getString(title)
            if (label.contains(query, ignoreCase = true)) matches += ShortcutMatch(label, action)
        }
        contacts.await().mapTo(matches) { ActionMatch(it) }
        return matches
    }

    private companion object {
        val SETTINGS_SCREENS = listOf(
            R.string.search_settings_wifi to Settings.ACTION_WIFI_SETTINGS,
            R.string.search_settings_bluetooth to Settings.ACTION_BLUETOOTH_SETTINGS,
            R.string.search_settings_display to Settings.ACTION_DISPLAY_SETTINGS,
            R.string.search_settings_sound to Settings.ACTION_SOUND_SETTINGS,
            R.string.search_settings_apps to Settings.ACTION_APPLICATION_SETTINGS,
            R.string.search_settings_all to Settings.ACTION_SETTINGS,
        )
    }
}
