/*
 * Fetches the deals server time over HTTP. It tries the v2 endpoint only when its feature toggle
 * is on, and falls back to v1 otherwise. The v2 key comes from the remote-config data source, and
 * the v1 key comes from a supplied function. A response with any non-OK status becomes null.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.deals.datasources.models.DealsServerTimeResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode

/**
 * The URLs and the v1 key are passed in as functions, so they are read again on every request
 * rather than fixed at construction.
 */
class DealsTimeDataSourceImpl(
    private val client: HttpClient,
    private val baseUrlV1: () -> String,
    private val baseUrlV2: () -> String,
    private val apiKeyV1: () -> String,
    private val featureToggles: FeatureToggles,
    private val dealsRemoteConfigDataSource: DealsRemoteConfigDataSource
) : DealsTimeDataSource {

    override suspend fun getServerTime(): DealsServerTimeResponse? {
        var response: DealsServerTimeResponse? = null

        // The toggle is checked on each call, so a change takes effect on the next fetch.
        if (featureToggles.isFeatureEnabled(FeatureToggle.EnableTimeAPIV2)) {
            response = fetchServerTimeV2()
        }

        if (response != null) {
            return response
        }

        // Falls back to the v1 endpoint when v2 is disabled or gave no result
        return fetchServerTimeV1()
    }

    private suspend fun fetchServerTimeV1(): DealsServerTimeResponse? {
        // The path is appended directly, so the base URL must end with a slash.
        val response = client.get(baseUrlV1() + "api/time/v1/time") {
            parameter("key", apiKeyV1())
        }
        // Only status 200 counts as success; for example, 204 returns null.
        val result = if (response.status == HttpStatusCode.OK) {
            SuccessResult(response.body<DealsServerTimeResponse>())
        } else {
            null
        }
        return result?.data
    }

    private suspend fun fetchServerTimeV2(): DealsServerTimeResponse? {
        val response = client.get(baseUrlV2() + "api/time/v2/time") {
            parameter("key", dealsRemoteConfigDataSource.timeAPIV2Key)
        }
        val result = if (response.status == HttpStatusCode.OK) {
            SuccessResult(response.body<DealsServerTimeResponse>())
        } else {
            null
        }
        return result?.data
    }
}
