/*
 * Reads the onboarding and watchdog flags once, up front, so writes made later in the same call do
 * not change which branches run. While onboarding is pending and the role flag is true, it may
 * place a widget and fills empty favorites with keys of home apps that are default handlers for
 * common intents. When the watchdog is unset, it then shows the prompt or applies an edit,
 * depending on the role.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.provider.Telephony
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the default apps setup unless onboarding is done and the watchdog is enabled.
 */
suspend fun CoroutineScope.defaultAppsCoroutine(
    state: HomeViewModel
) {
    val userState: UserState = state.userState

    val watchdogState: WatchdogState = state.watchdogState

    val isOnboardingDone = watchdogState.readOnboardingDone()
    val isWatchdogEnabled = watchdogState.readWatchdogEnabled()

    if (isOnboardingDone && isWatchdogEnabled) {
        return
    }

    // Without a stored role, take it from the user state and store it
    val userRole = watchdogState.readUserRole()
        ?: userState.readUserFlag().also { watchdogState.update(BooleanEdit(9, it)) }

    if (!isOnboardingDone) {
        if (userRole) {

            val grid = firstOf(watchdogState.gridConfig)
            if (userState.readUserFlag()) {
                userState.placeWidget("smartspace", grid.width, 2, grid.width, grid.height)
            }

            val homeApps = firstMatching(state.appRepository.apps, AppFilter(2, null, 2))

            val pm = state.context.packageManager

            // A null package, including an SMS lookup that throws, or a package with no matching
            // home app is dropped; distinct keeps the first order, so a dialer and SMS app that
            // are the same yield one key.
            val candidates = listOf(
                pm.defaultPackageFor(Intent(Intent.ACTION_DIAL)),
                runCatching { Telephony.Sms.getDefaultSmsPackage(state.context) }.getOrNull(),
                pm.defaultPackageFor(Intent(Settings.ACTION_SETTINGS)),
                pm.defaultPackageFor(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))),
                pm.defaultPackageFor(Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA))
            )
                .mapNotNull { packageName ->
                    // the matching entry with the smallest timestamp
                    packageName?.let { name ->
                        homeApps.filter { it.packageName == name }.minByOrNull { it.timestamp }
                    }?.key()
                }
                .distinct()

            if (candidates.isNotEmpty()) {
                // Favorites are written only when none exist, so stored ones are kept.
                if (firstOf(watchdogState.favoriteApps).isEmpty()) {
                    watchdogState.update(ListEdit(13, candidates))
                    // For example, five candidates against a capacity of four also store the count
                    // 5.
                    if (candidates.size > grid.capacity) {
                        watchdogState.update(IntEdit(candidates.size, 7))
                    }
                }
            }
        }
        // Applied whenever onboarding was pending, whatever the role or the candidate result.
        watchdogState.update(SimpleEdit(27))
    }

    if (!isWatchdogEnabled) {
        if (userRole) {
            state.showPrompt.updateState(null, true)
        } else {
            watchdogState.update(SimpleEdit(28))
        }
    }
}
