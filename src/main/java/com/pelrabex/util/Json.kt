/*
 * Decodes a JSON resource file once and caches the result in JsonCache.
 */
package com.pelrabex.util

import com.JsonCache

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

@Suppress("UNCHECKED_CAST")
public fun <T : Any> Json.readResource(deserializer: DeserializationStrategy<T>, path: String): T {
    // Keying by serial name keeps different types read from the same path apart.
    return JsonCache.cache.getOrPut("${deserializer.descriptor.serialName}:$path") {
        decodeFromString(deserializer, readResourcesText(path))
    } as T
}
