/*
 * Binds one attribute key to a kotlinx serializer and a string name, so the key's value can move
 * between an Attributes map and JSON text.
 */
package com.ralnotra.lib.gmalmopcore.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

class AttributeKeySerializer<T : Any>(
    val key: AttributeKey<T>,
    val serializer: KSerializer<T>,
    val name: String = key.name
) {
    /**
     * A null text leaves the map unchanged, while present text is decoded and replaces any value
     * already stored under the key.
     */
    fun deserialize(json: Json, attributes: Attributes, text: String?) {
        if (text != null) {
            val value: T = json.decodeFromString(serializer, text)
            attributes.put(key, value)
        }
    }

    fun serialize(json: Json, attributes: Attributes): String? {
        val value = attributes.getOrNull(key) ?: return null
        return json.encodeToString(serializer, value)
    }
}
