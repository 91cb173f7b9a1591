/*
 * Sends activity batches by posting them in a serializable wrapper to a path under a base URL
 * supplied at call time.
 */
package com.ralnotra.repository.activity.datasources

import com.ralnotra.lib.networking.utils.asEmptyResult
import com.ralnotra.repository.activity.models.ActivityEntity
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.Serializable

internal class ActivityNetworkDataSourceImpl(
    private val httpClient: HttpClient,
    private val baseUrl: () -> String
) : ActivityNetworkDataSource {

    override suspend fun sendActivities(activities: List<ActivityEntity>) {
        val request = ActivityRequest(activities = activities)
        // baseUrl() is called again on every send, so a changed URL takes effect immediately; the
        // path has no leading slash, so the base must end with one.
        httpClient.post(baseUrl() + Endpoints.ACTIVITY) {
            setBody(request)
        }.asEmptyResult()
    }

    /**
     * Wrapper that serializes the list under a single activities field.
     */
    @Serializable
    data class ActivityRequest(val activities: List<ActivityEntity>)

    private object Endpoints {
        const val ACTIVITY = "plexure/v2/act/v3/activities"
    }
}
