/*
 * Reads Retry-After as seconds; missing or non-numeric values give 0.
 */
package com.ralnotra.lib.networking.utils

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders

val HttpResponse.retryInSeconds: Int
    get() {
        return headers[HttpHeaders.RetryAfter]?.toIntOrNull() ?: 0
    }
