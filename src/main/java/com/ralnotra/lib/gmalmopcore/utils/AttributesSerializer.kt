/*
 * Converts Attributes to and from a flat JSON object whose keys are serializer names and whose
 * values are each attribute's own encoded JSON string, so every value is encoded twice. The
 * constructor rejects duplicate names. deserialize walks the serializer list and looks each name
 * up in the decoded object. serialize walks the keys present in the maps and finds a serializer by
 * key identity.
 */
package com.ralnotra.lib.gmalmopcore.utils

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class AttributesSerializer(
    val attributeKeySerializers: List<AttributeKeySerializer<*>>,
) {
    val json: Json = Json

    constructor(vararg attributeKeySerializers: AttributeKeySerializer<*>): this(attributeKeySerializers.toList())

    /**
     * With names A, B, A, the check for A collects indices 0 and 2 and fails. The scan compares
     * every pair, so its cost grows quadratically with the list size.
     */
    init {
        // Every serializer name must occur exactly once.
        attributeKeySerializers.forEach { serializerA ->
            val indices = attributeKeySerializers.mapIndexedNotNull { index, serializerB ->
                if (serializerA.name == serializerB.name) {
                    index
                } else {
                    null
                }
            }

            require(indices.size == 1) { "Duplicate serializer name ${serializerA.name} at indices: ${indices.joinToString(", ")}" }
        }
    }

    fun deserialize(text: String, concurrent: Boolean = false): Attributes {
        val result = Attributes(concurrent)

        val map: Map<String, String?> = json.decodeFromString(
            MapSerializer(String.serializer(), String.serializer().nullable),
            text
        )

        // Object entries whose name matches no serializer are ignored, and a name that is missing
        // or maps to null adds nothing.
        attributeKeySerializers.forEach { serializer ->
            serializer.deserialize(json, result, map[serializer.name])
        }

        return result
    }

    fun serialize(attributes: Attributes, metadata: Attributes? = null): String {
        val map = hashMapOf<String, String?>()

        // Every metadata key must have a serializer, otherwise this throws. Metadata values are
        // written first, and attributes that also appear in metadata are skipped below, so the
        // metadata value is the one emitted.
        metadata?.apply {
            getAllKeys().forEach { key ->
                attributeKeySerializers.firstOrNull { s -> s.key == key }?.run {
                    map[name] = serialize(json, metadata)
                } ?: error("Could not find serializer for metadata $key")
            }
        }

        attributes.getAllKeys().forEach { key ->
            if (metadata?.contains(key) != true) {
                // Attributes whose key has no serializer are left out of the output without error.
                val serializer = attributeKeySerializers.firstOrNull { s -> s.key == key }
                if (serializer != null) {
                    val text = serializer.serialize(json, attributes)
                    map[serializer.name] = text;
                }
            }
        }

        return json.encodeToString(
            MapSerializer(String.serializer(), String.serializer().nullable),
            map
        )
    }

}
