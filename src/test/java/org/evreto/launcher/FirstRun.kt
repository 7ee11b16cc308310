package org.evreto.launcher

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import unnamed.DependencyContainer
import unnamed.SettingsKeys
import unnamed.SettingsRepository

/** What a finished first run leaves in the store: a start then shows home as stored. */
object FirstRun {
    @JvmStatic
    fun done() {
        MainDispatcher.wake()
        val graph = (RuntimeEnvironment.getApplication() as LauncherApplication).component as DependencyContainer
        runBlocking {
            (graph.lazyComponent4.get() as SettingsRepository).editPreferences {
                it[SettingsKeys.defaultLayoutSeeded] = true
                it[SettingsKeys.onboardingDone] = true
            }
        }
    }
}

/**
 * Compose's main dispatcher lives as long as the test JVM, but the main looper's queue and frames are
 * dropped between tests: a dispatch that came from another thread after the last test's end leaves it
 * waiting on a post that is gone, and the next test's coroutines on it never run. Hands it its post again.
 */
object MainDispatcher {
    @JvmStatic
    fun wake() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }
}
