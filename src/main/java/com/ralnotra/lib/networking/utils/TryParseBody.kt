/*
 * Reads a response body as text and decodes it as JSON into T, returning null when reading or
 * decoding fails.
 */
package com.ralnotra.lib.networking.utils

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

public suspend inline fun <reified T : Any> HttpResponse.tryParseBody(): T? {
    return try {
        Json.decodeFromString(bodyAsText())
    } catch (e: DoubleReceiveException) {
        // A repeated body read is rethrown rather than hidden as null.
        throw e
    } catch (e: Throwable) {
        null
    }
}
