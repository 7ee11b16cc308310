package unnamed

import android.os.Process
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home grid's effect that drops a moved tile's pending place once the layout shows it. */
@RunWith(RobolectricTestRunner::class)
class HomeDragSyncTest {
    private val mail = AppTile(AppItem("com.example.mail", "com.example.mail.Inbox", Process.myUserHandle(), 0L, "Mail"), 1, 2, 3, 7L)

    private fun sync(tiles: List<AppTile>, pendingMove: StateBridge) = runBlocking {
        (ItemSyncContinuation(tiles, emptyList<ShortcutInfo2>(), pendingMove, null, 1) as suspend CoroutineScope.() -> Unit)(this)
    }

    @Test
    fun aPendingMoveGoesOnlyOnceTheTileShowsAtItsNewCell() {
        // The drag's pending move: item id to (page, column, row).
        val pendingMove = StateBridge.mutableStateOf(Pair(7L, Triple(1, 2, 3)))
        sync(listOf(mail.copy(cellX = 0)), pendingMove)
        assertEquals(Pair(7L, Triple(1, 2, 3)), pendingMove.value)
        sync(listOf(mail), pendingMove)
        assertNull(pendingMove.value)
    }
}
