/*
 * Fetches the nearest venue for a merchant with a GET request that sends latitude and longitude as
 * query parameters. HTTP 404 maps to null, 200 maps to the decoded body, and any other status
 * throws KmmException.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.models.Location
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.deals.datasources.models.ClosestRestaurantResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

internal class DealsClosestRestaurantDataSourceImpl(
    private val client: HttpClient,
    private val baseUrl: () -> String
) : DealsClosestRestaurantDataSource {
    /**
     * plexureClient has no default here; the interface's "app" default applies, because Kotlin
     * overrides inherit the base defaults.
     */
    @Throws(KmmException::class)
    override suspend fun getClosestRestaurant(
        merchantId: Int,
        location: Location,
        plexureClient: String
    ): ClosestRestaurantResponse? {
        val path = "/merchants/$merchantId/nearestvenue"
        // baseUrl() is joined directly, so it must end with a slash; merchant 7 gives
        // ...plexure/v2/off/v3/merchants/7/nearestvenue.
        val response = client.get(urlString = "${baseUrl()}plexure/v2/off/v3${path}") {
            parameter(key = "latitude", value = location.latitude)
            parameter(key = "longitude", value = location.longitude)
            headers {
                append("Plexure-Client", plexureClient)
            }
        }

        // A not-found status means no restaurant was found
        if (response.status == HttpStatusCode.NotFound) {
            // A not-found status yields null rather than an exception.
            return null
        } else {
            // Any other status, including another 2xx such as 204, throws with the method, URL and
            // status, e.g. "GET <url> responded with http status code: 500 Internal Server Error".
            if (response.status != HttpStatusCode.OK) {
                throw KmmException(
                    "${response.request.method.value} ${response.request.url} responded with http status code: " +
                        "${response.status.value} ${response.status.description}"
                )
            }
            val data = response.call.body<ClosestRestaurantResponse>()
            return SuccessResult(data).data
        }
    }
}
