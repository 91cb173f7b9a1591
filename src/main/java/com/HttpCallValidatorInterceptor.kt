/*
 * Sends the request, then passes the response and the given list to validateResponse before
 * returning the same call.
 */
package com

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.validateResponse
import io.ktor.client.request.HttpRequestBuilder

suspend fun httpCallValidator(interceptors: List<Any?>, sender: Send.Sender, builder: HttpRequestBuilder): HttpClientCall {
    val call = sender.proceed(builder)
    validateResponse(interceptors, call.response)
    return call
}
