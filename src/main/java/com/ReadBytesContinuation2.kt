package com

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes

/**
 * Reads count bytes of the response body into a new array.
 */
suspend fun ReadBytesContinuation2(response: HttpResponse, count: Int): ByteArray {
    return response.readBytes(count)
}
