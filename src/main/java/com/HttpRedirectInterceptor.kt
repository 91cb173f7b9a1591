package com

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder

/**
 * Send handler of the HttpRedirect plugin: proceeds with the request and hands the
 * resulting call on to redirect handling, unless method checks are on and the
 * request method is not one that redirects apply to.
 */
class HttpRedirectInterceptor(
    val followRedirects: Boolean,
    val checkMethods: Boolean,
    val pluginBuilder: ClientPluginBuilder<*>,
) : suspend (Send.Sender, HttpRequestBuilder) -> HttpClientCall {

    override suspend fun invoke(sender: Send.Sender, requestBuilder: HttpRequestBuilder): HttpClientCall {
        // The request is always sent once before any redirect decision.
        val httpCall: HttpClientCall = sender.proceed(requestBuilder)
        // The call is returned untouched only when followRedirects is set and the method is not in
        // HttpRedirectKt.a. Every other case goes to handleCall.
        if (followRedirects && !HttpRedirectKt.a.contains(httpCall.request.method)) {
            return httpCall
        }
        val client: HttpClient = pluginBuilder.client
        // checkMethods is applied inside handleCall, not here.
        return HttpRedirectKt.handleCall(
            sender,
            requestBuilder,
            httpCall,
            checkMethods,
            client,
        )
    }
}
