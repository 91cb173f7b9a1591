/*
 * Typed key-value contract behind SharedStorageImpl, which only ever calls the String put,
 * getString, has, remove and clear, storing JSON text.
 */
package com.ralnotra.lib.sharedstorage.providers

/**
 * Abstraction over the storage mechanism that SharedStorage writes its data to
 */
public interface StorageProvider {
    public fun put(key: String, value: String)
    public fun put(key: String, value: Int)
    public fun put(key: String, value: Long)
    public fun put(key: String, value: Float)
    public fun put(key: String, value: Double)
    public fun put(key: String, value: Boolean)
    public fun clear()
    /**
     * Both providers here return null for a missing key, and the in-memory one also does so for a
     * mismatched type.
     */
    public fun getBoolean(key: String): Boolean?
    public fun getDouble(key: String): Double?
    public fun getFloat(key: String): Float?
    public fun getInt(key: String): Int?
    public fun getLong(key: String): Long?
    public fun getString(key:String): String?
    public fun has(key: String): Boolean
    public fun remove(key: String)
}
