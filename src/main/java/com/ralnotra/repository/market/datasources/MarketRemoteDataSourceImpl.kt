/*
 * Fetches the market list with one GET to a fixed path under a configurable base URL. It passes
 * the API key as the key query parameter and decodes the body as MarketPickerResponse.
 */
package com.ralnotra.repository.market.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.market.models.MarketPickerResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

/**
 * me2BaseUrl and me2ApiKey are functions called on every getMarkets call, so each request uses
 * their current values.
 */
class MarketRemoteDataSourceImpl(
    private val client: HttpClient,
    private val me2BaseUrl: () -> String,
    private val me2ApiKey: () -> String,
) : MarketRemoteDataSource {
    override suspend fun getMarkets(): MarketPickerResponse {
        // The path is appended with no separator, so the base URL needs a trailing slash.
        val response = client.get(me2BaseUrl() + "api/market/v1/locations") {
            parameter("key", me2ApiKey())
        }
        // Anything other than 200 OK is reported as an error
        if (response.status != HttpStatusCode.OK) {
            // The message names the method, the full URL including the key, and the status code
            // with its description.
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
        // Decoding into MarketPickerResponse can still throw if the body does not match the model.
        return SuccessResult(response.body<MarketPickerResponse>()).data
    }
}
