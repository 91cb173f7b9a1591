/*
 * Exposes the method, URL, attributes, body and headers of a request's data through the
 * HttpRequest interface, so code written against that interface can read them.
 */
package com

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestData
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes

/**
 * An [HttpRequest] view of [HttpRequestData] that has no call.
 * @param data the request data
 */
class HttpRequestDataWrapper(data: HttpRequestData) :
    HttpRequest {
    override val method: HttpMethod = data.method
    override val url: Url = data.url
    override val attributes: Attributes = data.attributes
    override val content: OutgoingContent = data.body
    override val headers: Headers = data.headers

    /**
     * Any access to call throws IllegalStateException, so callers may use only the copied
     * properties.
     */
    override val call: HttpClientCall
        get() = throw IllegalStateException("This request has no call")
}
