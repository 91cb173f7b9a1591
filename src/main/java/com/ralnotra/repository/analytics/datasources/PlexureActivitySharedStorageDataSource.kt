/*
 * Declares the operations for reading, appending to and clearing a cached list of
 * PlexureActivityEntity values.
 */
package com.ralnotra.repository.analytics.datasources

import com.ralnotra.repository.analytics.models.PlexureActivityEntity

interface PlexureActivitySharedStorageDataSource {
    fun getActivityCache(): List<PlexureActivityEntity>
    fun addActivityToCache(activityEntity: PlexureActivityEntity)
    fun clearActivityCache()
}
