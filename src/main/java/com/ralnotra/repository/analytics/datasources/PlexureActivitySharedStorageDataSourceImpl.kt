/*
 * Stores a list of PlexureActivityEntity values in SharedStorage under a single key. An append
 * reads the list, adds the new entry at the end and writes the whole list back; clearing removes
 * the key.
 */
package com.ralnotra.repository.analytics.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.analytics.models.PlexureActivityEntity
import kotlinx.serialization.builtins.ListSerializer

class PlexureActivitySharedStorageDataSourceImpl(private val sharedStorage: SharedStorage) :
    PlexureActivitySharedStorageDataSource {
    object Keys {
        /**
         * Pairs the storage name with a serializer for the whole list, so the entire cache is one
         * stored value.
         */
        val activityCache = JsonKey(
            "com.ralnotra.activity.activity_cache",
            ListSerializer(PlexureActivityEntity.serializer())
        )
    }

    // Any failure while reading the stored cache yields an empty list.
    override fun getActivityCache(): List<PlexureActivityEntity> = runCatching {
        sharedStorage.getOrNull(Keys.activityCache)
    }.getOrNull().orEmpty()

    override fun addActivityToCache(activityEntity: PlexureActivityEntity) {
        val currentCache: List<PlexureActivityEntity> = getActivityCache()
        // Appends without checking for duplicates. If reading failed, the result holds only this
        // entry and replaces whatever was stored.
        val appendedList = currentCache + activityEntity
        sharedStorage.put(Keys.activityCache, appendedList)
    }

    override fun clearActivityCache() {
        sharedStorage.remove(Keys.activityCache)
    }
}
