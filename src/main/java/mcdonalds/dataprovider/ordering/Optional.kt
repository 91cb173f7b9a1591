package mcdonalds.dataprovider.ordering

/**
 * A value that may be absent, so Rx streams and flows (which take no nulls) can carry "nothing".
 */
data class Optional<T>(val value: T? = null) {
    val isPresent: Boolean get() = value != null

    fun isEmpty(): Boolean = value == null

    /** Throws NullPointerException when empty. */
    fun get(): T = value!!

    fun toNullable(): T? = value
}
