package unnamed

// Emits every id contained in the set: first the explicit ids, then one id per set bit
// of the lower word (lowerBound + bit) and of the upper word (lowerBound + 64 + bit).
class BitmaskEmitter(
    val source: IdBitSet,
) {

    suspend operator fun invoke(collector: ValueSink<Long>) {
        val upperBits = source.upperBits
        val lowerBound = source.lowerBound
        val lowerBits = source.lowerBits

        val extraIds = source.extraIds
        if (extraIds != null) {
            for (id in extraIds) {
                collector.emit(id)
            }
        }

        // An empty word is skipped without scanning its 64 bits.
        if (lowerBits != 0L) {
            for (bit in 0 until 64) {
                if ((lowerBits and (1L shl bit)) != 0L) {
                    collector.emit(lowerBound + bit)
                }
            }
        }

        if (upperBits == 0L) {
            return
        }
        for (bit in 0 until 64) {
            if (((1L shl bit) and upperBits) != 0L) {
                // Example: lowerBound 1000 with bit 3 set emits 1003 from the lower word and 1067
                // from the upper word.
                collector.emit(lowerBound + bit + 64L)
            }
        }
    }
}
