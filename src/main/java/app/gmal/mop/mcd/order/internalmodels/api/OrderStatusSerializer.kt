/*
 * Converts OrderStatus to and from a JSON string holding its enum constant name, so a name with no
 * matching constant decodes to UNKNOWN instead of throwing.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrderStatusSerializer : KSerializer<OrderStatus> {

    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): OrderStatus {
        val value = decoder.decodeString()
        // The match is exact and case-sensitive, so a name that differs from a constant only in
        // letter case also becomes UNKNOWN.
        return OrderStatus.values().find { it.name == value } ?: OrderStatus.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: OrderStatus) {
        encoder.encodeString(value.name)
    }
}
