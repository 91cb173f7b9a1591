/*
 * Decodes choice error causes from strings by enum constant name and encodes them back the same
 * way, falling back to UNKNOWN for any name not among the constants.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ChoiceErrorCauseSerializer : KSerializer<CartValidationResult.ChoiceErrorCause> {
    /**
     * The string descriptor makes formats treat this field as a primitive string rather than an
     * enum, so unknown values reach deserialize instead of being rejected.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): CartValidationResult.ChoiceErrorCause {
        val rawValue = decoder.decodeString()
        return CartValidationResult.ChoiceErrorCause.values()
            .find { it.name == rawValue }
            ?: CartValidationResult.ChoiceErrorCause.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: CartValidationResult.ChoiceErrorCause) {
        encoder.encodeString(value.name)
    }
}
