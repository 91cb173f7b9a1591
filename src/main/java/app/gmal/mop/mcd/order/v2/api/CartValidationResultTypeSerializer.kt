/*
 * Decodes the cart validation result Type from a string by exact, case-sensitive match on enum
 * constant names, falling back to UNKNOWN for any name not in the enum instead of failing;
 * encoding writes the constant's name.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.mcd.order.v2.api.CartValidationResult.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CartValidationResultTypeSerializer : KSerializer<Type> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): Type {
        val value = decoder.decodeString()
        return Type.values().find { it.name == value } ?: Type.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: Type) =
        encoder.encodeString(value.name)
}
