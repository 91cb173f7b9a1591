/*
 * Encodes `PaymentMethodType` as its `id` string and decodes it back, mapping unmatched strings to
 * `Unknown` instead of failing.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentMethodTypeSerializer : KSerializer<PaymentMethodType> {
    /**
     * Reuses the `String` descriptor, so the type is described as a plain string.
     */
    override val descriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: PaymentMethodType) {
        encoder.encodeString(value.id)
    }

    /**
     * Scans `values()` in order, so `"twint"` gives `Twint` and an unlisted string gives
     * `Unknown`.
     */
    override fun deserialize(decoder: Decoder): PaymentMethodType =
        decoder.decodeString().let { id ->
            PaymentMethodType.values().firstOrNull { it.id == id } ?: PaymentMethodType.Unknown
        }
}
