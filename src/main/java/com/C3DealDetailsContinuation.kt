/*
 * Casts the asC3DealDetailsResponse converter to a one-argument suspend function, calls it with
 * null and discards the result.
 */
package com

import com.ralnotra.repository.c3deals.converters.asC3DealDetailsResponse
import io.ktor.client.statement.HttpResponse

suspend fun C3DealDetailsContinuation() {
    (HttpResponse::asC3DealDetailsResponse as suspend (Any?) -> Any?)(null)
}
