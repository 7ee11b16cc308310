/*
 * Runs one press-and-drag gesture on a grid tile as a resumable state machine: label 0 waits for a
 * press, 1 receives it, 2 returns from a wait bounded by the long-press timeout, 3 returns from
 * the drag. The wait's two flags decide whether the gesture ends early, sends the entry to
 * channel, or acquires a drag on the shared DragState under a fresh token. The drag runs through
 * DragTracker, which is given the pointer and selection holders. On completion the hovered item
 * goes either to tooltipHost or to a drop branch: eventSink, a grid cell, or the dock. Every path
 * that enters the try releases the token and, while still owner, clears the dragging flag,
 * selection and hover.
 */
package unnamed

import androidx.compose.ui.unit.dp
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt

class TileFetchJob(
    val channel: ValueListener,
    val target: TileCell,
    val keepAlive: Boolean,
    val cellWidth: Float,
    val cellHeight: Float,
    val grid: DragState,
    val lock: FeedbackPerformer,
    val viewWidth: Int,
    val tooltipHost: Dispatcher,
    val eventSink: ValueListener,
    val countSink: SuspendFunction,
    val columns: Int,
    val rows: Int,
    val layout: PagerController,
    val positionSink: SuspendFunction,
    val timeSink: SuspendFunction,
    val coroutineScope: TaskScope,
    val hover: MutableStateHolder,
    val pointer: MutableStateHolder,
    val selection: MutableStateHolder,
    val dirtySet: MutableStateHolder,
    val itemList: MutableStateHolder,
    val cacheMap: MutableStateHolder,
    val effects: ValueFunction5,
    continuation: ContinuationHandle?
) : SuspendLambdaBase(2, continuation), SuspendFunction {
    /**
     * These four are locals saved before the label 2 suspension and restored when it resumes; they
     * are cleared again before label 3.
     */
    var snapshot: FrameSnapshot? = null
    var movedFlag: BooleanHolder? = null
    var hitFlag: BooleanHolder? = null
    var offset: LongValue? = null
    /**
     * The drag token, saved before label 3 and read back on resume so the cleanup can test
     * ownership and release it.
     */
    var token: Any? = null
    /**
     * Touch slop from the view configuration, stored with the label 2 state.
     */
    var zoom: Float = 0f
    var label: Int = 0
    /**
     * Set by create to the ClientScope receiver and read as clientScope at the top of each resume.
     */
    var scope: Any? = null

    override fun w(result: Any?): Any? {
        val cacheMap: MutableStateHolder = cacheMap
        val grid: DragState = grid
        val dockBounds = grid.dockBounds
        val dockSlots = grid.dockSlots
        // On a resume at label 3 this is null because scope was cleared before the drag, and
        // nothing on that path reads it.
        val clientScope: ClientScope? = scope as ClientScope?
        val state: Int = label
        val selection: MutableStateHolder = selection
        val cellWidth: Float = cellWidth
        val pointer: MutableStateHolder = pointer
        val hover: MutableStateHolder = hover
        val cellHeight: Float = cellHeight
        val lock: FeedbackPerformer = lock
        val suspended = COROUTINE_SUSPENDED
        var token: Any? = null
        var down: FrameSnapshot? = null
        var offset: LongValue? = null
        var slop = 0f

        // Label 3 skips all setup and goes straight to the try with only the saved token.
        if (state == 3) {
            token = this.token
        } else {
            val moved: BooleanHolder
            val hit: BooleanHolder
            if (state == 2) {
                offset = this.offset
                hit = this.hitFlag!!
                moved = this.movedFlag!!
                down = this.snapshot
                ResultChecks.rethrowFailure(result)
            } else {
                val downResult: Any?
                if (state == 1) {
                    ResultChecks.rethrowFailure(result)
                    downResult = result
                } else if (state == 0) {
                    ResultChecks.rethrowFailure(result)
                    this.scope = clientScope
                    label = 1
                    // The label is set before the call so that a suspended awaitDown resumes into
                    // the label 1 branch with the press as result.
                    downResult = PointerGestures.awaitDown(clientScope, false, this, 2)
                    if (downResult === suspended) {
                        return suspended
                    }
                } else {
                    Errors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                down = downResult as FrameSnapshot
                down.consume()
                val zoom: Float = clientScope!!.viewConfiguration.touchSlop
                moved = BooleanHolder()
                hit = BooleanHolder()
                offset = LongValue()
                // The offset holder starts at the press position, packed with x in the high bits
                // and y in the low bits, and is also handed to the watcher.
                offset.value = down.position.packedValue
                val timeout = clientScope.viewConfiguration.longPressTimeoutMillis
                val watcher = LongPressWatch(hit, moved, zoom, offset, down, null, 1)
                this.scope = clientScope
                this.snapshot = down
                this.movedFlag = moved
                this.hitFlag = hit
                this.offset = offset
                this.zoom = zoom
                label = 2
                // Every local needed afterwards was copied into fields above, since a suspension
                // returns here and the next resume enters at label 2.
                if (clientScope.runWithTimeout(timeout, watcher, this) === suspended) {
                    return suspended
                }
            }

            val target: TileCell = this.target
            // After the wait, moved sends the entry to channel and ends; hit or keepAlive ends
            // with nothing; only otherwise does a drag start.
            if (moved.value) {
                val entry = (target as ItemCell).entry
                channel.invoke(entry)
                return Unit
            }
            if (hit.value || keepAlive) {
                return Unit
            }
            // A fresh object per gesture, so isOwner and release match only this gesture's drag.
            token = Any()
            val item = target as ItemCell
            val shiftX = item.column * cellWidth
            // Adding column and row shifts the press offset by the cell's place; e.g. x 10 in
            // column 2 with cellWidth 80 gives 170.
            val x = Float.fromBits((offset!!.value shr 32).toInt()) + shiftX
            val shiftY = item.row * cellHeight
            val y = Float.fromBits((offset.value and 0xffffffffL).toInt()) + shiftY
            // Two floats packed into one long, x in the high bits.
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val entry = item.entry
            // tryAcquire receives the position with grid.bounds.origin added, while pointer keeps
            // the packed value without it.
            val start = DragEvent.add(grid.bounds.origin, packed)
            // A refused drag returns before hover or pointer change and before the try, so endDrag
            // is not called for a drag that never began.
            // The page draws the lifted tile, so the root is given no item to draw.
            if (!grid.tryAcquire(null, ScreenKind.Home, start, token)) {
                return Unit
            }
            hover.setValue(item)
            pointer.setValue(PackedOffset(packed))
            (lock as DefaultFeedback).perform(0)
            // 16 dp converted to pixels with the scope's density, passed to DragTracker as slop.
            slop = with(clientScope!!) { 16.0f.dp.toPx() }
        }

        try {
            val dragged: Any?
            if (state == 3) {
                ResultChecks.rethrowFailure(result)
                dragged = result
            } else {
                val pointerId = down!!.id
                val tracker = DragTracker(grid, token, offset, slop, cellWidth, columns, cellHeight, rows, pointer, selection)
                // Fields not read after label 3 are cleared before suspending; token is the only
                // state that resume needs.
                this.scope = null
                this.snapshot = null
                this.movedFlag = null
                this.hitFlag = null
                this.offset = null
                this.token = token
                label = 3
                dragged = DragGestures.drag(clientScope, pointerId, tracker, this)
                if (dragged === suspended) {
                    return suspended
                }
            }

            val dropped = dragged as Boolean
            var current = hover.getValue() as ItemCell?
            if (current != null) {
                // If the token no longer owns the drag, this gesture acts on no item.
                if (!grid.isOwner(token)) {
                    current = null
                }
            }
            // The tooltip path: dropped while the grid is not dragging. below holds when the
            // cell's centre passes 45 percent of viewWidth; e.g. row 2, cellHeight 100, top 0,
            // viewWidth 1000 gives centre 250, not past 450, so the anchor is the bottom edge at
            // 300.
            if (current != null && dropped && !grid.isDragging()) {
                val originY = grid.bounds.top
                val top = current.row * cellHeight + originY
                val below = cellHeight / 2.0f + top > viewWidth * 0.45f
                val originX = grid.bounds.left
                val centerX = cellWidth / 2.0f + (current.column * cellWidth + originX)
                val anchorY = if (!below) top + cellHeight else top
                val tooltipHost: Dispatcher = tooltipHost
                val entry = current.entry
                // The anchor packs rounded integers, x high and y low, unlike the float-bit
                // packing used for pointer.
                val anchor = (centerX.roundToInt().toLong() shl 32) or (anchorY.roundToInt().toLong() and 0xffffffffL)
                tooltipHost.invoke(entry, anchor, below)
            } else if (current != null) {
                val entry = current.entry
                // Without a drop nothing happens here, and the shared cleanup below still runs.
                if (dropped && grid.isDragging()) {
                    // pointer holds a position without the grid origin, so the origin is added
                    // before testing containsTarget and hitsDock.
                    val dropPoint = DragEvent.add(grid.bounds.origin, (pointer.getValue() as PackedOffset).packed)
                    val removing = grid.containsTarget(dropPoint)
                    val dirtySet: MutableStateHolder = dirtySet
                    if (removing) {
                        // Set minus gives a new set without the key; if the key is absent the
                        // contents stay the same.
                        dirtySet.setValue((dirtySet.getValue() as Set<Any?>) - current.key())
                        eventSink.invoke(entry)
                        (lock as DefaultFeedback).perform(0)
                    } else if (!grid.hitsDock(dropPoint)) {
                        // Column from the pointer x, clamped to the grid: with cellWidth 100 and 4
                        // columns, x 250 gives 2, x 950 gives 9 clamped to 3, and x -50 truncates
                        // to 0.
                        val column = Ranges.clamp(
                            (Float.fromBits(((pointer.getValue() as PackedOffset).packed shr 32).toInt()) / cellWidth).toInt(),
                            0,
                            columns - 1
                        )
                        val row = Ranges.clamp(
                            (Float.fromBits(((pointer.getValue() as PackedOffset).packed and 0xffffffffL).toInt()) / cellHeight).toInt(),
                            0,
                            rows - 1
                        )
                        // Only cells on layout.currentPage can match the drop.
                        val page = layout.currentPage
                        // First cell at the drop position other than the dragged item itself.
                        val occupant = (itemList.getValue() as List<*>).firstOrNull {
                            val cell = it as TileCell
                            cell.page() == page && cell.column() == column && cell.row() == row &&
                                !(cell is ItemCell && cell.key() == current.key())
                        } as TileCell?
                        when (occupant) {
                            is ItemCell -> {
                                dirtySet.setValue((dirtySet.getValue() as Set<Any?>) - current.key())
                                // Dropping on another item passes both entries to positionSink,
                                // occupant first.
                                positionSink.invoke(occupant.entry, entry)
                                (lock as DefaultFeedback).perform(0)
                            }
                            is GroupCell -> {
                                dirtySet.setValue((dirtySet.getValue() as Set<Any?>) - current.key())
                                // Dropping on a group passes the dragged entry and the group's id
                                // to timeSink.
                                timeSink.invoke(entry, occupant.id)
                                (lock as DefaultFeedback).perform(0)
                            }
                            else -> {
                                // The pending place as the grid shows it until the store has it
                                // (ItemSyncContinuation): the item's id to page, column, row.
                                cacheMap.setValue(Pair(current.key(), Triple(page, column, row)))
                                (lock as DefaultFeedback).perform(0)
                                // Unlike the other drop branches, this one leaves the key in the
                                // dirty set; SaveCellJob is given the place and cacheMap.
                                CoroutineBuilder.launch(
                                    coroutineScope,
                                    null,
                                    SaveCellJob(effects, current, page, column, row, cacheMap, null, 1),
                                    3
                                )
                            }
                        }
                    } else if (grid.dockHover.getValue() as Boolean) {
                        dirtySet.setValue((dirtySet.getValue() as Set<Any?>) - current.key())
                        val countSink: SuspendFunction = countSink
                        val slot: Int
                        // Slot from the drop x within the dock: left 0, right 400 and 4 slots give
                        // width 100, so x 250 is slot 2. The clamp allows the slot count itself,
                        // and an empty dock or zero slots uses the count.
                        if (!(dockBounds.getValue() as Bounds2).isEmpty() && (dockSlots.getValue() as Number).toInt() > 0) {
                            val bounds = dockBounds.getValue() as Bounds2
                            val slotWidth = (bounds.right - bounds.left) / (dockSlots.getValue() as Number).toInt()
                            slot = Ranges.clamp(
                                ((Float.fromBits((dropPoint shr 32).toInt()) - (dockBounds.getValue() as Bounds2).left) / slotWidth).toInt(),
                                0,
                                (dockSlots.getValue() as Number).toInt()
                            )
                        } else {
                            slot = (dockSlots.getValue() as Number).toInt()
                        }
                        countSink.invoke(entry, slot)
                        (lock as DefaultFeedback).perform(0)
                    }
                }
            }
        } catch (e: Throwable) {
            // Release the drag held by this gesture before rethrowing.
            if (grid.isOwner(token)) {
                // Same cleanup as the normal exit; release runs whether or not this gesture still
                // owns the drag.
                grid.setDragging(false)
                selection.setValue(null)
                hover.setValue(null)
            }
            grid.release(token)
            throw e
        }
        // The normal exit mirrors the catch: clear the shared holders only while owner, then
        // release.
        if (grid.isOwner(token)) {
            grid.setDragging(false)
            selection.setValue(null)
            hover.setValue(null)
        }
        grid.release(token)
        return Unit
    }

    override operator fun invoke(receiver: Any?, completion: Any?): Any? {
        val clientScope = receiver as ClientScope
        // The receiver reaches scope through create, and the new instance runs from label 0.
        return (create(completion as ContinuationHandle, clientScope) as TileFetchJob).w(Unit)
    }

    override fun create(completion: ContinuationHandle, value: Any?): ContinuationHandle {
        val continuation: TileFetchJob = TileFetchJob(
            channel,
            target,
            keepAlive,
            cellWidth,
            cellHeight,
            grid,
            lock,
            viewWidth,
            tooltipHost,
            eventSink,
            countSink,
            columns,
            rows,
            layout,
            positionSink,
            timeSink,
            coroutineScope,
            hover,
            pointer,
            selection,
            dirtySet,
            itemList,
            cacheMap,
            effects,
            completion
        )
        // value is the ClientScope receiver, which label 0 reads back from scope.
        continuation.scope = value
        return continuation
    }
}
