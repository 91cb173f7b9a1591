/*
 * Serializes PodType by handing every call to one shared EnumWithDefaultSerializer. That delegate
 * is built with the serial name "PodType", UNKNOWN as its default and
 * PodTypeSerializerSpecialInlinedInvoke1 as its string-to-constant function.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse.PodType
import app.gmal.mop.util.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PodTypeSerializer : KSerializer<PodType> {
    // Falls back to UNKNOWN for values that do not match a PodType constant
    private val serializer: EnumWithDefaultSerializer<PodType> =
        EnumWithDefaultSerializer("PodType", PodType.UNKNOWN, PodTypeSerializerSpecialInlinedInvoke1)

    /**
     * The delegate's descriptor is returned as is, so the schema this serializer reports matches
     * what the delegate reads and writes.
     */
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    /**
     * Any fallback to the default happens inside the delegate, not here.
     */
    override fun deserialize(decoder: Decoder): PodType {
        return serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: PodType) {
        serializer.serialize(encoder, value)
    }
}
