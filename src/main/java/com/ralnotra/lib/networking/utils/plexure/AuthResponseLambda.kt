package com.ralnotra.lib.networking.utils.plexure

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

// Sends the request and lets the authentication handle the response unless the request is skipped.
class AuthResponseLambda(private val authentication: PlexureAuthentication) {
    suspend operator fun invoke(sender: Sender, builder: HttpRequestBuilder): HttpClientCall {
        val call = sender.execute(builder)
        // The request is sent before the skip check, so skipped requests are still executed and
        // their call returned as is.
        if (authentication.skipRequest(builder)) return call
        return authentication.handleResponse(call, sender, builder)
    }
}
