/*
 * Builds a JsonObject from URL query parameters, shaped by the target serializer's descriptor, and
 * decodes it with the default Json instance rather than NAVIGATION_JSON_HANDLER. Every value
 * becomes a JSON string or an array of strings, so any conversion to typed fields happens in that
 * final decoding step.
 */
package com.ralnotra.lib.navigation.utils

import io.ktor.http.Parameters
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class UrlParameterSerializerImpl : UrlParameterSerializer {

    override fun <T> parseParameters(parameters: Parameters, serializer: KSerializer<T>): T {
        val jsonObject = parameters.entries().associate { (key, value) ->
            key to when {
                value.isEmpty() -> {
                    // Set null for empty lists
                    null
                }

                value.size <= 1 -> {
                    // A single value stays a list when the descriptor marks the field as LIST. So
                    // "tags=a" becomes ["a"] for a list field but "a" for a plain field.
                    val elementIndex = serializer.descriptor.getElementIndex(key)
                    when {
                        elementIndex == CompositeDecoder.UNKNOWN_NAME -> value.firstOrNull()
                        serializer.descriptor.getElementDescriptor(elementIndex).kind == StructureKind.LIST -> value
                        else -> value.firstOrNull()
                    }
                }

                else -> {
                    // Repeated keys such as "id=1&id=2" keep all their values as a list, whatever
                    // the field type.
                    value
                }
            }
        }.filterNot { (key, _) ->
            // Filter out elements unknown to serializer
            serializer.descriptor.getElementIndex(key) == CompositeDecoder.UNKNOWN_NAME
        }.mapValues { (_, value) ->
            when (value) {
                is String -> JsonPrimitive(value)
                is List<*> -> JsonArray(value.map { JsonPrimitive(it.toString()) })
                else -> throw SerializationException("Unsupported value type")
            }
        }.let {
            // Convert to JsonObject and then decode that JsonObject to a data class
            JsonObject(it)
        }
        // The filter above drops keys that the serializer does not know, because the default Json
        // rejects keys that the target class does not declare.
        return Json.decodeFromJsonElement(serializer, jsonObject)
    }

}
