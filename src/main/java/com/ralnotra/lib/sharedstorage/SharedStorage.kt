package com.ralnotra.lib.sharedstorage

import com.ralnotra.core.keys.JsonKey

/**
 * Core key-value storage abstraction of the library
 */
public interface SharedStorage {

    /**
     * Put the data into the storage with the given key
     */
    public fun <T: Any> put(key: JsonKey<T>, data: T)

    /**
     * Returns the data with the key or null if no data exists for that key
     */
    public fun <T: Any> getOrNull(key: JsonKey<T>): T?

    /**
     * Returns the data with the key or throws an error if the data does not exist for that key
     */
    public operator fun <T: Any> get(key: JsonKey<T>): T = getOrNull(key) ?: error("No instance for key $key, or json deserialization failed")

    /**
     * Removes the data at the key
     */
    public fun <T: Any> remove(key: JsonKey<T>)

    /**
     * @return true if there is data associated with this key, false otherwise
     */
    public fun <T: Any> has(key: JsonKey<T>): Boolean

    /*
     * Clears all the data from this key value store
     */
    public fun clear()
}
