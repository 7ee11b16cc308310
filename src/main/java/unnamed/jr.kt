package unnamed

/** Kotlin's collection functions (CollectionsKt) under their minified names. */
object jr {
    /**
     * joinToString(separator, prefix, postfix, transform) with defaults: bit 0 separator, bit 1
     * prefix, bit 2 postfix, bit 5 transform (bits 3 and 4, limit and truncated, always default).
     */
    @JvmStatic
    fun z0(
        items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?, defaults: Int,
    ): String = items.joinToString(
        if (defaults and 1 != 0) ", " else separator!!,
        if (defaults and 2 != 0) "" else prefix!!,
        if (defaults and 4 != 0) "" else postfix!!,
        transform = if (defaults and 32 != 0) null else transform,
    )

    /** toList. */
    @JvmStatic
    fun K0(items: Iterable<*>): List<Any?> = items.toList()

    /** toMutableSet (insertion order kept). */
    @JvmStatic
    fun N0(items: Iterable<*>): MutableSet<Any?> = items.toMutableSet()

    /** plus(collection, elements). */
    @JvmStatic
    fun E0(items: Collection<*>, elements: Iterable<*>): List<Any?> = items + elements

    /** plus(collection, element). */
    @JvmStatic
    fun F0(items: Collection<*>, element: Any?): List<Any?> = items + element
}
