package unnamed

import androidx.lifecycle.ViewModel

/** The settings screen's view model as PageTrimCoroutine and ReorderDockHandler use it: the stores it edits. */
class CollectorHolder(
    @JvmField val settingsRepository: SettingsRepository,
    @JvmField val pageRepository: EntryRepository,
) : ViewModel()
