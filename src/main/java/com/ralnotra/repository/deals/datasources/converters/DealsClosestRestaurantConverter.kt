/*
 * Maps an HTTP response to a ClosestRestaurantResponse: status 404 gives null, status 200 parses
 * the body into the model, and any other status throws KmmException.
 */
package com.ralnotra.repository.deals.datasources.converters

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.utils.SuccessResult
import com.ralnotra.repository.deals.datasources.models.ClosestRestaurantResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

@Throws(KmmException::class)
suspend fun HttpResponse.asClosestRestaurantResult(): ClosestRestaurantResponse? {
    // A not-found status means no restaurant was found and returns null; any other status but 200
    // throws below.
    if (status == HttpStatusCode.NotFound) {
        return null
    }
    if (status != HttpStatusCode.OK) {
        // The message names the method, URL, numeric status and description, such as "GET <url>
        // responded with http status code: 500 Internal Server Error".
        throw KmmException(
            "${request.method.value} ${request.url} responded with http status code: ${status.value} ${status.description}"
        )
    }
    // Reading the body suspends, and any parse failure propagates to the caller.
    val response: ClosestRestaurantResponse = call.body<ClosestRestaurantResponse>()
    return SuccessResult(response).data
}
