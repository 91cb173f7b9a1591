/*
 * Persists the bag as one serialized list of items under a single fixed key in shared storage, so
 * reading, saving and clearing all act on the same entry.
 */
package com.ralnotra.repository.bag.datasource.localstorage

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.bag.models.Item
import kotlinx.serialization.builtins.ListSerializer

class BagLocalStorageImpl(private val sharedStorage: SharedStorage) : BagLocalStorage {

    object Keys {
        val BAG_STATE = JsonKey<List<Item>>(
            "com.ralnotra.repository.bag.state",
            ListSerializer(Item.serializer())
        )
    }

    // A stored bag that cannot be read falls back to an empty bag.
    override val bagState: List<Item>
        get() {
            // Any exception thrown while reading, such as one from stored data that no longer
            // deserializes, is caught here and turned into null.
            val state = runCatching {
                sharedStorage.getOrNull(Keys.BAG_STATE)
            }.getOrNull()

            // Null stands for both a missing entry and a failed read.
            return state ?: emptyList()
        }

    override fun saveBagState(items: List<Item>) {
        sharedStorage.put(Keys.BAG_STATE, items)
    }

    override fun clearBagState() {
        sharedStorage.remove(Keys.BAG_STATE)
    }
}
