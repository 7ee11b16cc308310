package unnamed

/**
 * The test CacheEntryRemover drops HomeViewModel's cache keys with (kind 4): a key belongs to the
 * package when it is a shortcut key "package/shortcutId/userSerial" of that package.
 */
class KeyMatcher(private val packageName: String, kind: Int) {
    fun invoke(key: Any): Boolean = key is String && key.startsWith("$packageName/")
}
