/*
 * Converts cart validation result types to and from plain strings using each enum constant's name,
 * so any unrecognized string decodes to UNKNOWN instead of throwing.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CartValidationResultTypeSerializer : KSerializer<CartValidationResult.Type> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): CartValidationResult.Type {
        val rawValue = decoder.decodeString()
        // The match is exact and case-sensitive: each constant's name is compared in turn, and a
        // string that matches none falls through to UNKNOWN.
        return CartValidationResult.Type.values()
            .find { it.name == rawValue }
            ?: CartValidationResult.Type.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: CartValidationResult.Type) {
        encoder.encodeString(value.name)
    }
}
