/*
 * Keeps pending activities as one JSON-serialized list in shared storage under a single key.
 */
package com.ralnotra.repository.activity.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.activity.models.ActivityEntity
import kotlinx.serialization.builtins.ListSerializer

internal class ActivitySharedStorageDataSourceImpl(
    private val sharedStorage: SharedStorage
) : ActivitySharedStorageDataSource {

    override fun addActivityToCache(activityEntity: ActivityEntity) {
        // Reads the full list, appends the entity, and writes everything back, so after an
        // unreadable cache the next add stores a list holding only the new entry.
        sharedStorage.put(Keys.activityCache, getActivityCache()+activityEntity)
    }

    override fun getActivityCache(): List<ActivityEntity> {
        // A missing key and any read or decode failure both give an empty list, so callers never
        // see an exception.
        return runCatching {
            sharedStorage.getOrNull(Keys.activityCache) ?: listOf()
        }.getOrElse { listOf() }
    }

    override fun clearActivityCache() {
        sharedStorage.remove(Keys.activityCache)
    }

    object Keys {
        val activityCache = JsonKey(
            "com.ralnotra.activity.activity_cache",
            ListSerializer(ActivityEntity.serializer())
        )
    }
}
