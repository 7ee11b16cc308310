package unnamed

// Walks the chain from the cursor head; bits 31..61 of each offset hold the next index,
// and Int.MAX_VALUE marks the end.
internal suspend fun indexedEmit(initialTable: SegmentTable, initialSink: SourceIterator, el: ElementSink) {
    var currentTable = initialTable
    val cursor = currentTable.cursor
    val offsets = cursor.offsets

    var index = cursor.head
    while (index != Int.MAX_VALUE) {
        // The mask keeps 31 bits, so the next index is never negative.
        val next = (offsets[index] shr 31 and 0x7FFFFFFF).toInt()
        // The sink records the current index before emit can suspend.
        initialSink.state = index
        val value = currentTable.cursor.values[index]
        el.emit(value)
        index = next
    }

}
