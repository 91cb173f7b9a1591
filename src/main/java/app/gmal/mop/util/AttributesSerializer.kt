/*
 * Converts Attributes to and from one JSON object that maps each entry name to that entry's
 * encoded string. Each entry is handled by the registered AttributeKeySerializer with the matching
 * key or name. When serializing, metadata entries win over attributes that use the same key.
 */
package app.gmal.mop.util

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AttributesSerializer(val attributeKeySerializers: List<AttributeKeySerializer<*>>) {

    constructor(
        vararg attributeKeySerializers: AttributeKeySerializer<*>
    ) : this(attributeKeySerializers.toList())

    /**
     * Checks every serializer against all the others, so the names a, b, a collect the indices [0,
     * 2] and fail. Names must be unique because they become the JSON object keys.
     */
    init {
        for (serializer in attributeKeySerializers) {
            val sameNames = attributeKeySerializers.mapIndexedNotNull { index, s ->
                if (serializer.name == s.name) {
                    index
                } else null
            }
            require(sameNames.size == 1) { "Duplicate serializer name ${serializer.name} at indices: ${sameNames.joinToString(", ")}" }
        }
    }

    val json: Json = Json

    fun deserialize(text: String, concurrent: Boolean = false): Attributes {
        val attributes = Attributes(concurrent)
        // Each value is itself a JSON string, and entries with no matching serializer name are
        // ignored.
        val serializedMap = json.decodeFromString<Map<String, String?>>(text)
        for (serializer in attributeKeySerializers) {
            serializer.deserialize(json, attributes, serializedMap[serializer.name])
        }
        return attributes
    }

    fun serialize(attributes: Attributes, metadata: Attributes? = null): String {
        val map = hashMapOf<String, String?>()
        if (metadata != null) {
            for (key in metadata.allKeys) {
                // Every metadata key must have a serializer and throws without one, but plain
                // attributes with no serializer are silently left out.
                val serializer = attributeKeySerializers.find { it.key == key }
                    ?: error("Could not find serializer for metadata $key")
                map[serializer.name] = serializer.serialize(json, metadata)
            }
        }
        for (key in attributes.allKeys) {
            if (metadata != null && metadata.contains(key)) continue
            val serializer = attributeKeySerializers.find { it.key == key }
            if (serializer != null) {
                map[serializer.name] = serializer.serialize(json, attributes)
            }
        }
        return json.encodeToString<Map<String, String?>>(map)
    }

}
