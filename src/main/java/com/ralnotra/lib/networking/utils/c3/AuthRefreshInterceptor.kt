/*
 * Runs the request through the sender first, then returns whatever the plugin's handleResponse
 * makes of that call.
 */
package com.ralnotra.lib.networking.utils.c3

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

internal suspend fun AuthRefreshInterceptor(
    plugin: C3AuthorizationRefreshPlugin,
    context: Sender,
    request: HttpRequestBuilder
): HttpClientCall {
    val call = context.execute(request)
    return plugin.handleResponse(call, context, request)
}
