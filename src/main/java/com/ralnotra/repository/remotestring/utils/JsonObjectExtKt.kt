/*
 * Flattens a JSON object into a string map of translations, going one level deep.
 */
package com.ralnotra.repository.remotestring.utils

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public fun JsonObject.extractTranslations(): Map<String, String> {
    return buildMap {
        this@extractTranslations.entries.forEach { (key, element) ->
            if (element is JsonPrimitive) {
                // At the top level only string primitives are kept, so {"a":"x","b":1} yields just
                // a -> x, and JSON null is dropped too.
                val translation = element.takeIf { it.isString }?.let { key to it.content }
                translation?.let { put(it.first, it.second) }
            } else if (element is JsonObject) {
                // Nested values are flattened into "outer.inner" keys
                val translations = element.entries.mapNotNull { (innerKey, innerElement) ->
                    (innerElement as? JsonPrimitive)?.let { "$key.$innerKey" to it.content }
                }
                // Inner primitives are kept whatever their type, so {"g":{"n":2}} gives g.n ->
                // "2". Deeper objects and arrays are dropped, and a later entry overwrites an
                // earlier one with the same flattened key.
                putAll(translations)
            }
        }
    }
}
