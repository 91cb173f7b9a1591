/*
 * Converts a cart validation product issue to and from its constant's name as a single string, so
 * the JSON holds a bare value and not an object.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProductErrorIssueSerializer : KSerializer<CartValidationResult.ProductErrorIssue> {
    /**
     * Reuses the string descriptor because each issue is written with encodeString.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: CartValidationResult.ProductErrorIssue) {
        encoder.encodeString(value.name)
    }

    // Names that match no issue are read as UNKNOWN.
    override fun deserialize(decoder: Decoder): CartValidationResult.ProductErrorIssue {
        val errorName = decoder.decodeString()
        // Each decode scans every constant and compares names exactly, so a value that differs
        // only in letter case also becomes UNKNOWN.
        return CartValidationResult.ProductErrorIssue.values().find { it.name == errorName }
            ?: CartValidationResult.ProductErrorIssue.UNKNOWN
    }
}
