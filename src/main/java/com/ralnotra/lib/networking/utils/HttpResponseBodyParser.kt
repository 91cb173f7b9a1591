/*
 * Contract for decoding an HTTP response body into a requested class, possibly null.
 */
package com.ralnotra.lib.networking.utils

import io.ktor.client.statement.HttpResponse
import kotlin.reflect.KClass

interface HttpResponseBodyParser {
    suspend fun <T : Any> tryParseBody(type: KClass<T>, response: HttpResponse): T?
}
