/*
 * Contract for a persisted activity list that can be appended to, read whole or cleared.
 */
package com.ralnotra.repository.activity.datasources

import com.ralnotra.repository.activity.models.ActivityEntity

interface ActivitySharedStorageDataSource {
    fun addActivityToCache(activityEntity: ActivityEntity)
    fun getActivityCache(): List<ActivityEntity>
    fun clearActivityCache()
}
