/*
 * Turns typed JsonKey reads and writes into string entries on a StorageProvider. put encodes the
 * value with the key's serializer and stores the JSON text under key.key, and getOrNull reads that
 * text back and decodes it with the same serializer. remove, has and clear pass the key name
 * straight to the provider and never touch the serializer.
 */
package com.ralnotra.lib.sharedstorage

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.providers.StorageProvider
import kotlinx.serialization.json.Json

internal class SharedStorageImpl(
    val storage: StorageProvider,
    val jsonHandler: Json
) : SharedStorage {
    override fun <T : Any> put(key: JsonKey<T>, data: T) {
        // Every value is stored as a JSON string under key.key, so two keys with the same name
        // overwrite each other.
        val string = jsonHandler.encodeToString(key.serializer, data)
        storage.put(key.key, string)
    }

    override fun <T : Any> getOrNull(key: JsonKey<T>): T? {
        val string = storage.getString(key.key)
        // A missing entry and an empty string both read as null, so SharedStorage.get then fails
        // with its own error instead of attempting a decode.
        return if (string.isNullOrEmpty()) {
            null
        } else {
            try {
                jsonHandler.decodeFromString(key.serializer, string)
            } catch (t: Throwable) {
                throw KmmException(
                    """
                    The data stored at ${key.key} does not conform to ${key.serializer}.
                    This usually means the data model that was stored here before was changed.
                    Be very careful about changing data models in sharedstorage since you will need to ensure 
                    backwards compatibility
                    """.trimIndent()
                )
            }
        }
    }

    override fun <T : Any> remove(key: JsonKey<T>) = storage.remove(key.key)
    override fun <T : Any> has(key: JsonKey<T>): Boolean = storage.has(key.key)
    override fun clear() = storage.clear()
}
