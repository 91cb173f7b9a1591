/*
 * Implements Attributes over any mutable map the caller supplies. Stored values are cast back to
 * each key's type parameter without checks.
 */
package app.gmal.mop.util

open class MutableMapAttributes<M : MutableMap<AttributeKey<*>, Any?>>(
    val map: M,
    private val onDispose: (M) -> Unit = {}
) : Attributes {

    @Suppress("UNCHECKED_CAST")
    override fun <T> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        // A stored null counts as absent, so the block runs again. The read and the write are
        // separate steps, so on a ConcurrentHashMap two callers may both run the block.
        val got = map[key]
        return if (got == null) {
            val value = block()
            map[key] = value
            value
        } else got as T
    }

    override fun contains(key: AttributeKey<*>): Boolean {
        return map.containsKey(key)
    }

    override fun dispose() {
        // Disposes every stored Disposable value first, then passes the map to onDispose. The map
        // itself is not cleared here.
        for (disposable in map.values.filterIsInstance<Disposable>()) {
            disposable.dispose()
        }
        onDispose(map)
    }

    // Returns a copied list, so callers can add or remove attributes while they iterate over it.
    override val allKeys: List<AttributeKey<*>>
        get() = map.keys.toList()

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(key: AttributeKey<T>): T? {
        return map[key] as T?
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> put(key: AttributeKey<T>, value: T): T? {
        return map.put(key, value) as T?
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> remove(key: AttributeKey<T>): T? {
        return map.remove(key) as T?
    }

}
