/*
 * Converts a customization error cause to and from its enum name as a string, so a name the enum
 * lacks decodes to UNKNOWN rather than throwing.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CustomizationErrorCauseSerializer : KSerializer<CartValidationResult.CustomizationErrorCause> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Matching is exact and case-sensitive, so a name that differs only in case also becomes
     * UNKNOWN.
     */
    override fun deserialize(decoder: Decoder): CartValidationResult.CustomizationErrorCause =
        decoder.decodeString().let { value ->
            CartValidationResult.CustomizationErrorCause.values()
                .find { it.name == value }
                ?: CartValidationResult.CustomizationErrorCause.UNKNOWN
        }

    override fun serialize(
        encoder: Encoder,
        value: CartValidationResult.CustomizationErrorCause
    ) {
        // Encoding writes the name unchanged, so decoding it returns the same constant.
        encoder.encodeString(value.name)
    }
}
