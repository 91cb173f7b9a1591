/*
 * Decodes a string into a GmalApiResponseEnum through a lookup function, and a failed lookup never
 * escapes: an unmatched or throwing lookup yields the given default. Encoding writes the value's
 * serialName, so it reverses the list-based lookup.
 */
package com.ralnotra.core.json.serializers

import com.ralnotra.core.json.GmalApiResponseEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class EnumWithDefaultSerializer<E : GmalApiResponseEnum>(
    serialName: String,
    private val default: E,
    private val deserializer: (String) -> E,
) : KSerializer<E> {

    constructor(serialName: String, default: E, values: List<E>) :
            this(
                serialName = serialName,
                default = default,
                // Looks the value up by its serial name, falling back to the default
                deserializer = { name -> values.firstOrNull { it.serialName == name } ?: default }
            )

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): E {
        val value = decoder.decodeString()

        // Only the lookup is guarded; an error from decodeString itself still propagates to the
        // caller.
        return try {
            deserializer(value)
        } catch (e: Exception) {
            default
        }
    }

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeString(value.serialName)
    }
}
