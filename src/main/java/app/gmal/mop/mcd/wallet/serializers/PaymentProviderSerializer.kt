/*
 * Serializes PaymentProviderType as its enum constant name, and maps strings back to the constant
 * on decoding.
 */
package app.gmal.mop.mcd.wallet.serializers

import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@ExperimentalSerializationApi
@Serializer(forClass = PaymentProviderType::class)
internal object PaymentProviderSerializer : KSerializer<PaymentProviderType> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: PaymentProviderType) {
        // Writing the constant name, not a separate id, lets deserialize find the same constant
        // again on a round trip.
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): PaymentProviderType {
        val id = decoder.decodeString()
        // The comparison is case-sensitive. Any string that is not a constant name decodes to
        // Unknown instead of failing.
        return PaymentProviderType.values().find { it.name == id } ?: PaymentProviderType.Unknown
    }
}
