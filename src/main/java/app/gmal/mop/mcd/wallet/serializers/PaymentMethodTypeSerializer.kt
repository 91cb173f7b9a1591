/*
 * Serializes PaymentMethodType as a plain string holding its id, and turns such strings back into
 * the enum when decoding.
 */
package app.gmal.mop.mcd.wallet.serializers

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@ExperimentalSerializationApi
@Serializer(forClass = PaymentMethodType::class)
internal object PaymentMethodTypeSerializer : KSerializer<PaymentMethodType> {
    /**
     * Reusing the String descriptor makes the value appear in the format as a bare string, not an
     * object.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: PaymentMethodType) {
        encoder.encodeString(value.id)
    }

    override fun deserialize(decoder: Decoder): PaymentMethodType {
        // Decoding never throws on unknown text. The googlepay spelling always resolves to
        // GooglePay, whatever that constant's id is. Other strings must equal an id exactly, and
        // unmatched strings become Unknown.
        return when (val deserializedMethodType = decoder.decodeString()) {
            "googlepay" -> PaymentMethodType.values().find { it == PaymentMethodType.GooglePay }
            else-> PaymentMethodType.values().find { it.id == deserializedMethodType }
        } ?: PaymentMethodType.Unknown
    }
}
