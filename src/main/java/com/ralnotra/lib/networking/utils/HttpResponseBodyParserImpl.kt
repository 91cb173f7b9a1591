/*
 * Reads the whole response body as text and decodes it as JSON with the serializer looked up from
 * the requested class.
 */
package com.ralnotra.lib.networking.utils

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.InternalAPI
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class HttpResponseBodyParserImpl : HttpResponseBodyParser {
    @InternalAPI
    @OptIn(InternalSerializationApi::class)
    override suspend fun <T : Any> tryParseBody(type : KClass<T>, response: HttpResponse): T? {
        val text = response.bodyAsText()
        // Decoding errors propagate from here, and the inline wrapper turns them into null.
        return Json.decodeFromString(
            type.serializer(),
            text
        )
    }
}
