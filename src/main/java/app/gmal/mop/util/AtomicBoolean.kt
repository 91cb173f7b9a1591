package app.gmal.mop.util

/**
 * A boolean flag that threads can read, set and swap atomically.
 */
class AtomicBoolean(initial: Boolean) {
    private val flag = java.util.concurrent.atomic.AtomicBoolean(initial)

    var value: Boolean
        get() = flag.get()
        set(value) = flag.set(value)

    fun compareAndSet(expect: Boolean, update: Boolean): Boolean = flag.compareAndSet(expect, update)
}
