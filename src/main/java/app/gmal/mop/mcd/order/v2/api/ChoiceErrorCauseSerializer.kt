/*
 * Reads ChoiceErrorCause from a plain string, picking the enum constant with exactly that name and
 * using UNKNOWN for any value the enum lacks, so unexpected causes still parse; serialization
 * emits the constant name.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.mcd.order.v2.api.CartValidationResult.ChoiceErrorCause
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ChoiceErrorCauseSerializer : KSerializer<ChoiceErrorCause> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): ChoiceErrorCause {
        val value = decoder.decodeString()
        return ChoiceErrorCause.values().find { it.name == value } ?: ChoiceErrorCause.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: ChoiceErrorCause) =
        encoder.encodeString(value.name)
}
