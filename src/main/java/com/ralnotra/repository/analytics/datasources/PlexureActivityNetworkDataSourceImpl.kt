/*
 * Posts a whole batch of activity records as a single request body to a fixed path under a base
 * URL.
 */
package com.ralnotra.repository.analytics.datasources

import com.ralnotra.lib.networking.utils.asEmptyResult
import com.ralnotra.repository.analytics.models.PlexureActivityEntity
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.Serializable

class PlexureActivityNetworkDataSourceImpl(
    private val httpClient: HttpClient,
    private val baseUrl: () -> String
) : PlexureActivityNetworkDataSource {

    override suspend fun sendActivities(activities: List<PlexureActivityEntity>) {
        // baseUrl is evaluated on every call and the path is appended with no separator added, so
        // the base must end with a slash.
        httpClient.post(urlString = "${baseUrl()}$ACTIVITY_API_PATH") {
            // Any exception from the post or from asEmptyResult reaches the caller, where the
            // upload treats it as a failed send.
            setBody(ActivityRequest(activities = activities))
        }.asEmptyResult()
    }

    /**
     * Wraps the list so the body serializes as an object holding an activities array.
     */
    @Serializable
    data class ActivityRequest(
        val activities: List<PlexureActivityEntity>
    )

    private companion object {
        const val ACTIVITY_API_PATH = "plexure/v2/act/v3/activities"
    }
}
