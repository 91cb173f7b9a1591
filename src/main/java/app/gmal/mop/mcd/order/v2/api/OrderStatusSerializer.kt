/*
 * Reads and writes OrderStatus as its bare constant name, so statuses missing from the enum still
 * decode.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrderStatusSerializer : KSerializer<OrderStatus> {
    /**
     * Borrowing the String descriptor declares the status as a primitive string.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    // Names that match no OrderStatus constant decode as UNKNOWN.
    override fun deserialize(decoder: Decoder): OrderStatus {
        val s = decoder.decodeString()
        // Matching is exact and case-sensitive, so a lowercase form of a name falls to UNKNOWN.
        return OrderStatus.values().find { it.name == s } ?: OrderStatus.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: OrderStatus) {
        // Writing the name means deserialize restores the same constant.
        encoder.encodeString(value.name)
    }
}
