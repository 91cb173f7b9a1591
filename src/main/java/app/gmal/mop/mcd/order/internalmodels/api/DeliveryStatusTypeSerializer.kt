/*
 * Wraps an EnumWithDefaultSerializer built with the serial name and Unknown, and forwards
 * decoding, encoding and the descriptor to it, so the enum's annotation can point at a plain
 * object.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.util.EnumWithDefaultSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeliveryStatusTypeSerializer :
    KSerializer<DeliveryStatusType> {

    // Unrecognised names fall back to Unknown
    private val serializer =
        EnumWithDefaultSerializer<DeliveryStatusType>(
            "DeliveryStatusType",
            DeliveryStatusType.Unknown
        )

    override fun deserialize(decoder: Decoder): DeliveryStatusType = serializer.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: DeliveryStatusType) {
        serializer.serialize(encoder, value)
    }

    /**
     * Taken from the wrapped serializer so the declared schema matches what is actually read and
     * written.
     */
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor
}
