/*
 * Fetches a LocationResponse with one HTTP GET to a fixed path under a configurable base URL,
 * sending the API key as the key query parameter.
 */
package com.ralnotra.repository.market.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.market.models.LocationResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

/**
 * The base URL and key are functions called on every request, so a changed value applies to the
 * next call without rebuilding the service.
 */
internal class GeoIpService(
    client: HttpClient,
    private val baseUrl: () -> String,
    private val apiKey: () -> String,
) :
    GeoIpRemoteDataSource {
    private val httpClient = client

    @Throws(KmmException::class)
    override suspend fun getLocation(): LocationResponse {
        // The path is appended with no separator, so the base URL must end with a slash.
        val response = httpClient.get(baseUrl() + "api/locationfinder/v1/client/location/info") {
            parameter("key", apiKey())
        }
        // Anything other than 200 OK is reported as an error
        if (response.status != HttpStatusCode.OK) {
            // The message holds the method, the full URL including the key parameter, and the
            // status, such as "GET …/info?key=… responded with http status code: 404 Not Found".
            throw KmmException(
                "${response.request.method.value} ${response.request.url} responded with http status code: ${response.status.value} ${response.status.description}"
            )
        }
        // Deserializing the body into LocationResponse can still throw if the payload does not
        // match the model.
        return SuccessResult(response.body<LocationResponse>()).data
    }
}
