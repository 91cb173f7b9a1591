package com.ralnotra.lib.networking.utils.dif

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

/**
 * The class representing a custom interceptor for intercepting DIF requests.
 *
 * @property plugin The DIF base headers plugin associated with the interceptor.
 */
class DifBaseHeadersInterceptor(private val plugin: DifBaseHeadersPlugin) {
    suspend operator fun invoke(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
        // Headers are added only when the plugin accepts this request; otherwise the request is
        // forwarded unchanged.
        if (plugin.use(request)) {
            val headers = plugin.headerProvider.buildHeaders(request)
            headers.forEach { (headerName, headerValue) ->
                request.header(headerName, headerValue)
            }
        }

        // Sending happens in both branches, so a rejected request still goes out, just without the
        // extra headers.
        return sender.execute(request)
    }
}
