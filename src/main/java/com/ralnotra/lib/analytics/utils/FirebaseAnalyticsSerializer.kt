package com.ralnotra.lib.analytics.utils

import java.io.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * A reusable [Json] instance configured for serializing data for analytics events.
 * This configuration excludes null values from the output.
 */
private val json = Json {
    // Properties left at their defaults are still written, so they reach events.
    encodeDefaults = true
    explicitNulls = false
}

/**
 * ArrayList, LinkedHashMap and the unwrapped primitives all implement java.io.Serializable;
 * LinkedHashMap keeps field order.
 */
private fun unwrapJsonElement(element: JsonElement): Serializable? {
    return when (element) {
        is JsonNull -> null
        is JsonPrimitive -> {
            // Quoted values stay strings, so a String "42" stays "42". Whole numbers
            // outside Int range become Long, e.g. 3000000000 stays 3000000000.
            if (element.isString) element.content
            else element.booleanOrNull
                ?: element.intOrNull
                ?: element.longOrNull
                ?: element.doubleOrNull
                ?: element.floatOrNull
                ?: element.content
        }
        is JsonArray -> element.mapTo(ArrayList(element.size)) { unwrapJsonElement(it) }
        is JsonObject -> element.entries.associateTo(LinkedHashMap()) { (k, v) -> k to unwrapJsonElement(v) }
    }
}

/**
 * Converts a @Serializable model into primitive values, lists and maps
 * suitable for analytics reporting.
 */
fun <T : Any> buildFirebaseAnalyticsPrimitive(obj: T, serializer: KSerializer<T>): Any? {
    val element: JsonElement = json.encodeToJsonElement(serializer, obj)
    return unwrapJsonElement(element)
}
