@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import org.evreto.launcher.R

/*
 * The selected widget's resize frame (written: the first commit has DragSnapHandler and
 * BoundsUpdateJob, not the frame around them).
 */

/** A widget's span limits in cells, as DragSnapHandler keeps a resize inside them. */
class Bounds(@JvmField val minWidth: Int, @JvmField val maxWidth: Int, @JvmField val minHeight: Int, @JvmField val maxHeight: Int)

/** BoundsUpdateJob's check: the bounds (column, row, width, height) stored through [onBounds]; whether they were taken. */
private class BoundsCheck(private val onBounds: Lambda1) : lj0 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val check: suspend () -> Any? = {
            (onBounds.invoke(intArrayOf(p1 as Int, p2 as Int, p3 as Int, p4 as Int)) as Deferred<*>).await()
        }
        return (check as Function1<Continuation<Any?>, Any?>).invoke(p5 as Continuation<Any?>)
    }
}

/** A four-value function from a Kotlin block. */
private class Bounds4(private val block: (Int, Int, Int, Int) -> Unit) : kj0 {
    override fun s(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        block(p1 as Int, p2 as Int, p3 as Int, p4 as Int)
        return Unit
    }
}

/**
 * The selected [widget]'s frame over its cells of the page shown (the drag state's page bounds and
 * grid), with a handle on each edge: dragging one resizes the widget by whole cells
 * (DragSnapHandler: mode 0 the right edge, 1 the left, 2 the bottom, 3 the top; the frame stays
 * on the grid), each step stored through [onBounds] (BoundsUpdateJob: refused, the frame goes back
 * and says there is no space). Under the frame's bottom handle (over its top one when there is no
 * room) the menu's Remove ([onRemove]). A press elsewhere, or back, runs [onDismiss].
 */
@Composable
internal fun WidgetResizeFrame(widget: WidgetItem, onRemove: Lambda1, onBounds: Lambda1, onDismiss: Lambda0) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val dragState = viewModel(LauncherViewModel::class.java).dragState
    // The page's bounds by value (the drag state gets new bounds on each layout of the page).
    val pageBounds = remember(dragState) { derivedStateOf { dragState.bounds.let { listOf(it.left, it.top, it.right, it.bottom) } } }
    val page = pageBounds.value.let { Bounds2(it[0], it[1], it[2], it[3]) }
    val columns = dragState.columnCountState as MutableStateHolder
    val rows = dragState.rowCountState as MutableStateHolder
    val cellWidth = (page.right - page.left) / (columns.value as Int)
    val cellHeight = (page.bottom - page.top) / (rows.value as Int)
    val scope = rememberCoroutineScope()
    // The frame's column, row, width and height: as shown, and as last stored.
    val current = remember(widget) { listOf(widget.cellX, widget.cellY, widget.spanX, widget.spanY).map { StateBridge.mutableStateOf(it) } }
    val saved = remember(widget) { listOf(widget.cellX, widget.cellY, widget.spanX, widget.spanY).map { StateBridge.mutableStateOf(it) } }
    val busy = remember(widget) { StateBridge.mutableStateOf(false) }
    val check = StateBridge.rememberUpdatedState(BoundsCheck(onBounds), androidx.compose.runtime.currentComposer)
    val refused = StateBridge.rememberUpdatedState(
        Bounds4 { _, _, _, _ -> Toast.makeText(context, R.string.widget_no_space, Toast.LENGTH_SHORT).show() },
        androidx.compose.runtime.currentComposer,
    )
    // Each step DragSnapHandler takes is committed (applyResize starts this).
    val commit = StateBridge.rememberUpdatedState(
        Bounds4 { x, y, w, h ->
            val job = BoundsUpdateJob(x, y, w, h, check, saved[0], saved[1], saved[2], saved[3], current[0], current[1], current[2], current[3], refused, busy, null)
            CoroutineBuilder.launch(scope, null, job, 3)
        },
        androidx.compose.runtime.currentComposer,
    )
    val (x, y, w, h) = current.map { it.value as Int }
    val frameLeft = x * cellWidth
    val frameTop = y * cellHeight
    val frameRight = (x + w) * cellWidth
    val frameBottom = (y + h) * cellHeight
    val handle = with(density) { 24.dp.toPx() }
    Popup(
        popupPositionProvider = remember(pageBounds.value) {
            object : PopupPositionProvider {
                override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize) =
                    IntOffset(page.left.roundToInt(), page.top.roundToInt())
            }
        },
        onDismissRequest = { onDismiss.invoke() },
        properties = PopupProperties(focusable = true),
    ) {
        Box(
            Modifier.size(with(density) { (page.right - page.left).toDp() }, with(density) { (page.bottom - page.top).toDp() })
                .pointerInput(widget, cellWidth, cellHeight) {
                    awaitEachGesture {
                        val down = awaitFirstDown()
                        val at = down.position
                        val fx = current[0].value as Int * cellWidth
                        val fy = current[1].value as Int * cellHeight
                        val fr = fx + current[2].value as Int * cellWidth
                        val fb = fy + current[3].value as Int * cellHeight
                        val near = { px: Float, py: Float -> Math.abs(at.x - px) <= handle && Math.abs(at.y - py) <= handle }
                        val mode = when {
                            near(fr, (fy + fb) / 2) -> 0
                            near(fx, (fy + fb) / 2) -> 1
                            near((fx + fr) / 2, fb) -> 2
                            near((fx + fr) / 2, fy) -> 3
                            else -> -1
                        }
                        if (mode < 0) {
                            // A press outside the frame closes it.
                            val outside = at.x < fx || at.x > fr || at.y < fy || at.y > fb
                            if (waitForUpOrCancellation() != null && outside) onDismiss.invoke()
                            return@awaitEachGesture
                        }
                        down.consume()
                        val (start, end, crossStart, crossEnd) = when (mode) {
                            0 -> listOf(current[2], current[0], current[1], current[3])
                            1 -> listOf(current[0], current[2], current[1], current[3])
                            2 -> listOf(current[3], current[0], current[1], current[2])
                            else -> listOf(current[1], current[3], current[0], current[2])
                        }
                        val steps = DragSnapHandler(
                            if (mode < 2) cellWidth else cellHeight, Bounds(1, columns.value as Int, 1, rows.value as Int),
                            StateBridge.mutableStateOf(0f), start, end, crossStart, crossEnd, rows, columns, commit, busy, mode,
                        )
                        drag(down.id) { change ->
                            val move = change.positionChange()
                            change.consume()
                            // While a step is being stored, the drag waits.
                            if (busy.value != true) steps.invoke(DragEvent(packOffset(move.x, move.y)))
                        }
                    }
                },
        ) {
            Box(
                Modifier.offset { IntOffset(frameLeft.roundToInt(), frameTop.roundToInt()) }
                    .size(with(density) { (frameRight - frameLeft).toDp() }, with(density) { (frameBottom - frameTop).toDp() })
                    .border(2.dp, Color.White, RoundedCornerShape(16.dp)),
            )
            for ((hx, hy) in listOf(frameRight to (frameTop + frameBottom) / 2, frameLeft to (frameTop + frameBottom) / 2,
                (frameLeft + frameRight) / 2 to frameBottom, (frameLeft + frameRight) / 2 to frameTop)) {
                Box(
                    Modifier.offset { IntOffset((hx - handle / 2).roundToInt(), (hy - handle / 2).roundToInt()) }
                        .size(24.dp).background(Color.White, CircleShape),
                )
            }
            // The menu keeps clear of the handles: past the bottom handle, or before the top one.
            val below = frameBottom + handle / 2 + with(density) { 56.dp.toPx() } <= page.bottom - page.top
            val colors = MaterialTheme.colorScheme
            Surface(
                Modifier.offset {
                    val top = if (below) frameBottom + handle / 2 else (frameTop - handle / 2 - 56.dp.toPx()).coerceAtLeast(0f)
                    IntOffset(frameLeft.roundToInt(), top.roundToInt())
                }.width(200.dp),
                shape = RoundedCornerShape(20.dp), color = colors.surfaceContainer, shadowElevation = 8.dp,
            ) {
                CompositionLocalProvider(
                    MenuHost.LOCAL_PALETTE provides ColorPalette(packed(colors.onSurface), packed(colors.outlineVariant)),
                ) {
                    EntryRow(stringResource(R.string.home_remove), R.drawable.ic_delete) {
                        onDismiss.invoke()
                        onRemove.invoke(widget)
                    }
                }
            }
        }
    }
}
