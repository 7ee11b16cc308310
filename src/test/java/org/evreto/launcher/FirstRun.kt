package org.evreto.launcher

import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import unnamed.DependencyContainer
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** What a finished first run leaves in the store: a start then shows home as stored. */
object FirstRun {
    @JvmStatic
    fun done() {
        val graph = (RuntimeEnvironment.getApplication() as LauncherApplication).component as DependencyContainer
        runBlocking {
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
                it[SettingsKeys.defaultLayoutSeeded] = true
                it[SettingsKeys.onboardingDone] = true
            }
        }
    }
}
