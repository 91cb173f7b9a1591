/*
 * Reads and writes a ProductErrorIssue as a string holding its enum constant name. The field then
 * stays decodable when a name with no matching constant arrives, because any such name maps to
 * UNKNOWN.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductErrorIssueSerializer : KSerializer<CartValidationResult.ProductErrorIssue> {

    /**
     * The String descriptor marks this value as a primitive string rather than a structured enum.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): CartValidationResult.ProductErrorIssue {
        val value = decoder.decodeString()
        // The match is case-sensitive, so a value that differs only in letter case falls back to
        // UNKNOWN.
        return CartValidationResult.ProductErrorIssue.values().find { it.name == value } ?: CartValidationResult.ProductErrorIssue.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: CartValidationResult.ProductErrorIssue) {
        // UNKNOWN itself encodes as its own name, so it decodes back to the same constant.
        encoder.encodeString(value.name)
    }
}
