/*
 * Serializes CustomizationErrorCause as a plain string holding the enum constant's name, and
 * deserializes by looking that name up among the constants.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CustomizationErrorCauseSerializer : KSerializer<CartValidationResult.CustomizationErrorCause> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: CartValidationResult.CustomizationErrorCause) = encoder.encodeString(value.name)

    override fun deserialize(decoder: Decoder): CartValidationResult.CustomizationErrorCause {
        val value = decoder.decodeString()
        val found = CartValidationResult.CustomizationErrorCause.values().find { it.name == value }
        // A string that matches no constant name exactly, including one differing only in letter
        // case, decodes to UNKNOWN rather than throwing.
        return found ?: CartValidationResult.CustomizationErrorCause.UNKNOWN
    }
}
