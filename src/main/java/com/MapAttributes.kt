/*
 * Implements ktor's Attributes on top of a plain map chosen by mode: mode 1 uses a HashMap and
 * every other mode a ConcurrentHashMap. All reads and writes go through mutableMap, which casts
 * map back to the type picked at construction, so the two always agree. computeIfAbsent has two
 * paths: mode 0 stores with putIfAbsent, while every other mode stores with put.
 */
package com

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class MapAttributes(private val mode: Int) : Attributes {
    private val map: MutableMap<AttributeKey<*>, Any> = when (mode) {
        // Mode 1 is not thread-safe
        1 -> HashMap()
        else -> ConcurrentHashMap()
    }

    private val mutableMap: MutableMap<AttributeKey<*>, Any>
        get() = when (mode) {
            1 -> map as HashMap
            else -> map as ConcurrentHashMap
        }

    override fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        return when (mode) {
            // Concurrent path: block may run in several threads at once. putIfAbsent lets only the
            // first stored value win, and every later caller returns that stored value instead of
            // its own.
            0 -> {
                val existing = mutableMap.get(key)

                if (existing != null) {
                    @Suppress("UNCHECKED_CAST")
                    return existing as T
                }
                val value = block()

                mutableMap.putIfAbsent(key, value)?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it as T
                }

                value
            }
            else -> {
                // In single-threaded use the key has just been seen as absent, so put normally
                // returns null and the newly built value is returned.
                val existing = mutableMap.get(key)
                if (existing != null) {
                    @Suppress("UNCHECKED_CAST")
                    return existing as T
                }
                val value = block()

                mutableMap.put(key, value)?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it as T
                }

                value
            }
        }
    }

    override val allKeys: List<AttributeKey<*>>
        get() = mutableMap.keys.toList()

    override fun contains(key: AttributeKey<*>): Boolean {
        return key in mutableMap
    }

    /**
     * Returns null for a missing key. The cast is unchecked, so a key reused with another value
     * type fails only where the value is used.
     */
    override fun <T : Any> getOrNull(key: AttributeKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return mutableMap[key] as T?
    }

    override fun <T : Any> put(key: AttributeKey<T>, value: T) {
        mutableMap[key] = value
    }

    override fun remove(key: AttributeKey<*>) {
        mutableMap.remove(key)
    }
}
