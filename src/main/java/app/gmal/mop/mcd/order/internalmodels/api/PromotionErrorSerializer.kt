/*
 * Serializes CartValidationResult.PromotionError by handing every call to one
 * EnumWithDefaultSerializer instance, so the descriptor, decoding and encoding all share one enum
 * mapping and its default.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.util.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PromotionErrorSerializer : KSerializer<CartValidationResult.PromotionError> {

    // Unknown values fall back to UNKNOWN instead of failing deserialization.
    private val enumSerializer = EnumWithDefaultSerializer<CartValidationResult.PromotionError>(
        "PromotionError",
        CartValidationResult.PromotionError.UNKNOWN
    )

    /**
     * Exposes the delegate's descriptor so the format sees exactly the shape the delegate reads
     * and writes.
     */
    override val descriptor: SerialDescriptor
        get() = enumSerializer.descriptor

    override fun deserialize(decoder: Decoder): CartValidationResult.PromotionError {
        return enumSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: CartValidationResult.PromotionError) {
        enumSerializer.serialize(encoder, value)
    }
}
