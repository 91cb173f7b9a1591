/*
 * Declares the suspending call that delivers one batch of activity records.
 */
package com.ralnotra.repository.analytics.datasources

import com.ralnotra.repository.analytics.models.PlexureActivityEntity

interface PlexureActivityNetworkDataSource {
    suspend fun sendActivities(activities: List<PlexureActivityEntity>)
}
