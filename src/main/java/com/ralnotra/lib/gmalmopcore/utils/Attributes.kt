/*
 * Contract for a typed key-value store that can also be disposed. get builds on getOrNull and
 * throws IllegalStateException when the key is absent.
 */
package com.ralnotra.lib.gmalmopcore.utils

interface Attributes : Disposable {
    fun <T : Any> getOrNull(key: AttributeKey<T>): T?

    operator fun <T : Any> get(key: AttributeKey<T>): T {
        val value = getOrNull(key)
        check(value != null) { "No instance for key $key" }
        return value
    }

    fun contains(key: AttributeKey<*>): Boolean

    /**
     * Returns the value previously held under the key, or null if there was none.
     */
    fun <T : Any> put(key: AttributeKey<T>, value: T): T?

    fun <T : Any> remove(key: AttributeKey<T>): T?

    fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T

    fun getAllKeys(): List<AttributeKey<*>>
}
