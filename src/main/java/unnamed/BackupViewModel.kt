package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * The backup screen's view model (LauncherTaskContinuation's BackupManager, ActionRunner's
 * UriSource, LauncherTaskCoroutine's BackupViewModel): an export (LauncherTaskCoroutine variant 1)
 * writes [restoreTarget]'s backup of the layout and settings and stores the time in
 * [settingsStore]; a restore reads a backup file through LauncherTaskContinuation bodies 6 and 5
 * and hands it to [restoreTarget] for the installed apps of [launcher]. Each outcome goes out on
 * [events].
 */
class BackupViewModel(
    override val context: Context,
    @JvmField val restoreTarget: WidgetLayoutBuilder,
    @JvmField val launcher: LauncherController,
    @JvmField val settingsStore: DataStore<Preferences>,
) : ViewModel(), BackupExporter {
    @JvmField val events = MutableSharedFlow<Any?>()

    /** An export writes the backup that [restoreTarget] builds (ContinuationWorker body 8). */
    override val backupBuilder: BackupBuilder get() = restoreTarget

    companion object {
        /** The installed apps of every profile, as the app list has them now. */
        @JvmStatic
        fun loadApps(viewModel: BackupViewModel, c: Continuation<*>): Any? = callSuspend(c) { viewModel.launcher.apps.first() }
    }
}

/** A backup file over the 10 MiB a restore reads. */
class BackupTooLargeException : Exception()

/** A backup file without a format, or of a format this launcher does not read. */
class BackupFormatException(message: String) : Exception(message)

/** Restore outcomes besides RestoreResult (restored): too large, not a backup, failed with a message. */
class RestoreTooLarge private constructor() : RestoreStatus {
    companion object {
        @JvmField val instance = RestoreTooLarge()
    }
}

class RestoreInvalid private constructor() : RestoreStatus {
    companion object {
        @JvmField val instance = RestoreInvalid()
    }
}

class RestoreFailed(@JvmField val message: String) : RestoreStatus

/** An export written to the file [fileName]. */
class ExportSucceededEvent(@JvmField val fileName: String)

/** An export that failed with [message]. */
class ExportFailedEvent(@JvmField val message: String)
