package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * The backup screen's view model (LauncherTaskContinuation's BackupManager, ActionRunner's
 * UriSource): a restore reads a backup file through LauncherTaskContinuation bodies 6 and 5 and
 * hands it to [restoreTarget] for the installed apps of [launcher]; each outcome goes out on
 * [events].
 */
class BackupViewModel(
    @JvmField val context: Context,
    @JvmField val restoreTarget: WidgetLayoutBuilder,
    @JvmField val launcher: LauncherController,
) : ViewModel() {
    @JvmField val events = MutableSharedFlow<Any?>()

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
