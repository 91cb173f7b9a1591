/*
 * Encodes `PaymentProviderType` by constant name as a plain string and maps unmatched names to
 * `Unknown`.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentProviderSerializer : KSerializer<PaymentProviderType> {
    override val descriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: PaymentProviderType) {
        // Writes the constant name, not `pspId`.
        encoder.encodeString(value.name)
    }

    /**
     * Matching is case-sensitive, so `"adyen"` matches no constant and decodes as `Unknown`.
     */
    override fun deserialize(decoder: Decoder): PaymentProviderType =
        decoder.decodeString().let { name ->
            PaymentProviderType.values().firstOrNull { it.name == name } ?: PaymentProviderType.Unknown
        }
}
