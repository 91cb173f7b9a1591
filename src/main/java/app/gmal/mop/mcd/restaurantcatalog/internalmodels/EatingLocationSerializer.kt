/*
 * Serializes the EatingLocation enum by forwarding the descriptor, decoding and encoding to one
 * shared EnumWithDefaultSerializer. That delegate is built with the serial name "EatingLocation"
 * and UNKNOWN as its default value. The enum's @Serializable(with = ...) annotation points here,
 * so every EatingLocation in the response model goes through this object.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import app.gmal.mop.util.EnumWithDefaultSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EatingLocationSerializer :
        KSerializer<RestaurantOrderSettingOverrideResponse.EatingLocation> {

        /**
         * One delegate instance serves all three members, so the descriptor and both directions
         * stay consistent.
         */
        private val serializer = EnumWithDefaultSerializer<RestaurantOrderSettingOverrideResponse.EatingLocation>(
                "EatingLocation", RestaurantOrderSettingOverrideResponse.EatingLocation.UNKNOWN
        )

        override fun deserialize(decoder: Decoder): RestaurantOrderSettingOverrideResponse.EatingLocation {
                return serializer.deserialize(decoder)
        }

        override val descriptor: SerialDescriptor
                get() = serializer.descriptor

        override fun serialize(
                encoder: Encoder,
                value: RestaurantOrderSettingOverrideResponse.EatingLocation
        ) {
                serializer.serialize(encoder, value)
        }
}
