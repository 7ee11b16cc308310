package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

internal suspend fun DataStore.updateIntValue(current: ValueHolder2, result: IntHolder) {
    try {
        current.value = readValue() // read current value
        val heldLock = lock()
        result.value = (heldLock.acquire() as Number).toInt()
    } catch (e: RecoverableException) {
        val cachedValue = current.value
        result.value = (writeValue(cachedValue, true) as Number).toInt()
    }
}

internal suspend fun DataStore.updateData(context: ExecutionScope, transform: suspend (Any?) -> Any?): Any? {
    // Read current data, blocking (true)
    val cached = readData(blocking = true) as Success
    val updated = CoroutineBuilder.withContext(context, ContinuationWorker(transform, cached, null, 25))
    // The cached value must not have been changed in place by the transform
    if ((cached.value?.hashCode() ?: 0) == cached.valueHash) {
        // Persist only when the transform produced a different value
        if (!(cached.value == updated)) {
            // Equality uses equals, so an equal but distinct value is not rewritten.
            writeValue(updated, blocking = true)
        }
        return updated
    }
    ErrorUtils.fail("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    return null
}

internal suspend fun writeFile(holder: FileHolder, data: Any?) {
    val file: File = holder.file
    try {
        val stream = FileOutputStream(file)
        try {
            // Serialize data into the output stream
            Alignments.serialize(data, FileSink(stream))
            // sync to ensure durability
            stream.fd.sync()
        } catch (e: Throwable) {
            // Closing with the caught error attached keeps it as the one rethrown.
            ComposeUtils.closeQuietly(stream, e)
            throw e
        }
        ComposeUtils.closeQuietly(stream, null)
    } catch (e: Exception) {
        // Only a missing-file error is wrapped with the parent directory; other errors pass
        // through unchanged.
        throw if (e is FileNotFoundException) MathUtils.wrapMissingParent(file.parent, e) else e
    }
}
