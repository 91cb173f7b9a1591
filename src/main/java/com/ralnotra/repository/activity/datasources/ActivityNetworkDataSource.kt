/*
 * Contract for posting a batch of activity entities in one call.
 */
package com.ralnotra.repository.activity.datasources

import com.ralnotra.repository.activity.models.ActivityEntity

interface ActivityNetworkDataSource {
    suspend fun sendActivities(activities: List<ActivityEntity>)
}
