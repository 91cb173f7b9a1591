/*
 * Converts JsonLiteral values to plain primitives when encoding and reads them back as whole JSON
 * elements when decoding. Encoding picks the first primitive form the content parses to, while
 * decoding accepts only a literal and rejects anything else with a JsonDecodingException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecodingException
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.verify

/**
 * Serializer of [JsonLiteral] that writes/reads them as a literal value.
 */
public object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    /**
     * The descriptor reports STRING kind even though serialize may also write numbers or booleans.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        encoder.verify()
        when {
            value.isString -> encoder.encodeString(value.content)
            value.coerceToInlineType != null -> encoder.encodeInline(value.coerceToInlineType!!).encodeString(value.content)
            else -> {
                // Unquoted content is tried in a fixed order and the first match wins. "42"
                // becomes a Long. "18446744073709551615" fails Long and is written through the
                // ULong inline descriptor as its signed bits (-1). "1.5" and "1e3" become Doubles.
                // Only exactly "true" or "false" become Booleans. Anything else, such as "abc",
                // falls back to a string.
                value.content.toLongOrNull()?.let { encoder.encodeLong(it); return }
                value.content.toULongOrNull()?.let { encoder.encodeInline(ULong.serializer().descriptor).encodeLong(it.toLong()); return }
                value.content.toDoubleOrNull()?.let { encoder.encodeDouble(it); return }
                value.content.toBooleanStrictOrNull()?.let { encoder.encodeBoolean(it); return }
                encoder.encodeString(value.content)
            }
        }
    }

    override fun deserialize(decoder: Decoder): JsonLiteral {
        val jsonInput = decoder.asJsonDecoder()
        val element = jsonInput.decodeJsonElement()
        // JsonNull, objects and arrays all fail this check, so a null input throws instead of
        // decoding.
        if (element !is JsonLiteral) {
            val message = "Unexpected JSON element, expected JsonLiteral, had ${element::class}"
            // The offending element is only attached when debug info is enabled
            val input = if (jsonInput.json.configuration.exceptionsWithDebugInfo) debugInput(element) else null
            throw JsonDecodingException(a(-1, message, null, null, input), message, -1, null, input, null)
        }
        return element
    }
}
