package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** A pinned-shortcut home item's label and icon, as ShortcutLoader kind 8 loads them; null when missing. */
suspend fun HomeViewModel.loadShortcut(item: HomeItem): ShortcutPayload? =
    coroutineScope(ShortcutLoader(this, item, null, 8) as suspend CoroutineScope.() -> ShortcutPayload?)

/** The number of home pages: the stored count, enough to hold every page with items, and at least 1. */
fun computePageCount(pagesWithItems: Set<Int>, storedCount: Int): Int =
    maxOf(storedCount, (pagesWithItems.maxOrNull() ?: -1) + 1, 1)
