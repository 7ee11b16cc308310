/*
 * Collects the snapshots that dragSnapshots builds from the drag parameters and passes each one to
 * the compiler's transform. Because collectLatest is used, a running transform is cancelled once a
 * newer value arrives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend operator fun DragState.invoke(
    epsilon: Float,
    snapshot: SlideState,
    maxSetSize: SlideState,
    frame: SlideState,
    tick: SlideState,
    zRange: SlideState,
    boxPos: SlideState,
    compiler: DartCompiler,
    step: Int,
    scope: CoroutineScope,
) {
    dragSnapshots {
        snapshotOf(epsilon, snapshot, maxSetSize, frame, tick, zRange, boxPos)
    }.collectLatest { interval ->
        compiler.transform(interval, step, scope)
    }
}
