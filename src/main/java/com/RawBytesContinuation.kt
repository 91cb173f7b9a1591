/*
 * Reads the whole response body into a byte array and returns it.
 */
package com

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readRawBytes

internal suspend fun RawBytesContinuation(response: HttpResponse): Any {
    return (response).readRawBytes()
}
