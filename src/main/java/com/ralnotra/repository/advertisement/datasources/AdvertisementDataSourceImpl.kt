/*
 * Fetches advertisements with a Ktor GET to a fixed path under a base URL read from a lambda on
 * each call. Query parameters carry the caller's language, limit and merchant id plus fixed
 * values. A forced fetch adds a no-cache header. Any status other than 200 raises a KmmException
 * naming the method, URL and status. Otherwise the body is decoded into a list.
 */
package com.ralnotra.repository.advertisement.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

internal class AdvertisementDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String
) : AdvertisementApiDataSource {

    override suspend fun getAdvertisements(
        lang: String,
        limit: Int,
        merchantId: Int,
        forceFetchAdvertisements: Boolean
    ): List<AdvertisementApiResponse> {
        // The path is appended directly to the base URL, so the base URL must end with a slash.
        val response = client.get("${baseUrl()}plexure/v2/adv/v3/advertisements") {
            parameter("lang", lang)
            parameter("limit", limit)
            parameter("merchantId", merchantId)
            // The daily time filter and the offset are always sent as false and 0. The request
            // therefore always starts at the first result.
            parameter("ignoreDailyTimeFilter", false)
            parameter("offset", 0)
            if (forceFetchAdvertisements) {
                headers.set("Cache-Control", "no-cache")
            }
        }
        // Only exactly 200 passes. A 204 or any other 2xx status also throws.
        if (response.status != HttpStatusCode.OK) {
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: " +
                    "${response.status.value} ${response.status.description}"
            )
        }
        val list: List<AdvertisementApiResponse> = response.body()
        return SuccessResult(list).data
    }
}
