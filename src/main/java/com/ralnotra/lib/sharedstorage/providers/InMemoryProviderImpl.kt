/*
 * Keeps entries in a plain map owned by the instance, so nothing survives it. Every put overwrites
 * whatever was under that key, whatever its type, and each getter casts with as?, so a value of
 * another type reads as null and does not throw.
 */
package com.ralnotra.lib.sharedstorage.providers

public class InMemoryProviderImpl : StorageProvider {
    /**
     * Values are boxed as Any, and all six value types share one key space.
     */
    private val entries = mutableMapOf<String, Any>()
    override fun put(key: String, value: Boolean) {
        entries[key] = value
    }

    override fun put(key: String, value: Double) {
        entries[key] = value

    }

    override fun put(key: String, value: Float) {
        entries[key] = value
    }

    override fun put(key: String, value: Int) {
        entries[key] = value
    }

    override fun put(key: String, value: Long) {
        entries[key] = value
    }

    override fun put(key: String, value: String) {
        entries[key] = value
    }

    override fun clear() {
        entries.clear()
    }

    override fun getBoolean(key: String): Boolean? {
       // After put("a", 1), getBoolean("a") returns null because the Int fails the as? cast, while
       // has("a") is still true.
       return entries[key] as? Boolean
    }

    override fun getDouble(key: String): Double? {
        return entries[key] as? Double
    }

    override fun getFloat(key: String): Float? {
        return entries[key] as? Float
    }

    override fun getInt(key: String): Int? {
        return entries[key] as? Int
    }

    override fun getLong(key: String): Long? {
        return entries[key] as? Long
    }

    override fun getString(key: String): String? {
        return entries[key] as? String
    }

    /**
     * Checks the key only, so it can be true while a typed getter returns null.
     */
    override fun has(key: String): Boolean {
        return entries.containsKey(key)
    }

    override fun remove(key: String) {
        entries.remove(key)

    }
}
