/*
 * Converts an HTTP response with asC3DealstackResponse, and any KmmException it raises reaches the
 * caller.
 */
package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.converters.asC3DealstackResponse
import io.ktor.client.statement.HttpResponse

@Throws(KmmException::class)
internal suspend fun C3DealstackResponseContinuation(response: HttpResponse): Any? {
    return (response).asC3DealstackResponse()
}
