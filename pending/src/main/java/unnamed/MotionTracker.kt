/*
 * MotionTracker turns pointer input into motion samples and feeds them to two per-axis velocity
 * trackers. handlePointerEvent is the producer: it puts each historical and current delta of the
 * event's change into the unbounded samples channel. processSample is the consumer: it takes one
 * sample, merges in anything still queued, passes it to both axis trackers, runs the updates, and
 * then reports the packed velocity to onFinished.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

internal class MotionTracker(projection: AxisProjection, config: OwnerConfig, options: OwnerOptions) :
    Owner(projection, config, options) {
    /**
     * With unlimited capacity, trySend fails only after the channel is closed, so no sample is
     * dropped because the channel is full.
     */
    val samples = Channel<MotionSample>(Channel.UNLIMITED)
    var handle: StateHandle? = null

    fun handlePointerEvent(event: InputEvent): Boolean {
        val change = jr.v0(event.changes) as InputChange?
        var handled: Boolean
        if (change != null) {
            val history: List<*> = change.history ?: emptyList<Any>()
            handled = false
            for (index in 0 until history.size) {
                val sample = history[index] as HistorySample
                // XOR with SIGN_BITS negates both packed floats, so a delta of (3, -2) is queued
                // as (-3, 2).
                val delta = sample.delta xor SIGN_BITS
                // Deltas whose projected length is zero are skipped, so history with no movement
                // queues nothing.
                if (projection.length(projection.project(delta)) != 0.0f) {
                    // trySend comes before the OR so every send still runs; handled turns true
                    // once any send succeeds.
                    handled = samples.trySend(MotionSample(delta, sample.time, false)).isSuccess || handled
                }
            }
            val delta = change.delta xor SIGN_BITS
            val isFinal = event.type == 12
            // A sample with isFinal set is sent even when it has no movement, so the consumer
            // still receives it.
            if (projection.length(projection.project(delta)) != 0.0f || isFinal) {
                handled = samples.trySend(MotionSample(delta, change.time, isFinal)).isSuccess || handled
            }
        } else {
            handled = false
        }
        return handled || active
    }

    companion object {
        /** Flips the sign of both floats packed in an offset. */
        private const val SIGN_BITS = Long.MIN_VALUE or 0x80000000L

        /** Takes every queued sample from [channel] and merges them into one, or returns null. */
        @JvmStatic
        fun drainSamples(channel: Channel<MotionSample>): MotionSample? {
            val source = ChannelSource(channel, 1)
            var merged: MotionSample? = null
            val iterator = iterator(DrainLambda(source, null, 2))
            while (iterator.hasNext()) {
                var sample = iterator.next() as MotionSample
                // The first sample is kept as it is, and each later one is added onto the running
                // total with plus.
                if (merged != null) {
                    sample = merged.plus(sample)
                }
                merged = sample
            }
            return merged
        }

        @JvmStatic
        suspend fun processSample(tracker: MotionTracker, projection: AxisProjection, sample: MotionSample) {
            val trackers = tracker.trackers
            val event = Ref.ObjectRef<MotionSample>()
            event.element = sample
            val time = sample.time
            // The offset holds one float's bits in its high 32 bits and the other's in its low 32
            // bits; each half goes to its own axis tracker.
            val offset = sample.offset
            (trackers.first as AxisVelocityTracker).addSample(Float.fromBits((offset shr 32).toInt()), time)
            (trackers.second as AxisVelocityTracker).addSample(Float.fromBits((offset and 0xffffffffL).toInt()), time)
            // Samples queued while this one waited are merged, so one update covers them all.
            val queued = drainSamples(tracker.samples)
            if (queued != null) {
                val queuedTime = queued.time
                val queuedOffset = queued.offset
                (trackers.first as AxisVelocityTracker).addSample(Float.fromBits((queuedOffset shr 32).toInt()), queuedTime)
                (trackers.second as AxisVelocityTracker).addSample(Float.fromBits((queuedOffset and 0xffffffffL).toInt()), queuedTime)
                // Holding the sample in a Ref lets TrackerLambda read this merged value.
                event.element = event.element.plus(queued)
            }

            tracker.runUpdates(TrackerLambda(tracker, projection, event, null, 12))

            val onFinished = tracker.onFinished
            val velocity = VectorPacking.pack(
                (trackers.first as AxisVelocityTracker).velocity(Float.MAX_VALUE),
                (trackers.second as AxisVelocityTracker).velocity(Float.MAX_VALUE)
            )
            onFinished(VelocityValue(velocity))
        }
    }
}
