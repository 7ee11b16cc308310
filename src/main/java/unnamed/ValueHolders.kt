package unnamed

/** A mutable Int a lambda shares with the code that made it (Kotlin's captured-var box, like BooleanHolder). */
class IntHolder {
    @JvmField var value: Int = 0
}

/** A mutable reference a lambda shares with the code that made it. */
class ObjectHolder {
    @JvmField var value: Any? = null
}
