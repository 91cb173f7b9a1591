/*
 * Decodes a Ktor response body as the reified type T when the status is exactly 200 OK.
 */
package com.ralnotra.repository.restaurant.datasources.converters

import app.mcdonalds.renridex.api.C3ErrorResponse
import com.ralnotra.core.errors.KmmException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

public suspend inline fun <reified T> HttpResponse.asC3RestaurantApiResponse(): T {
    if (status == HttpStatusCode.OK) {
        return body()
    } else {
        // Any other status, even another 2xx, throws instead.
        throw KmmException("Call responded with: ${body<C3ErrorResponse>()}")
    }
}
