/*
 * Serializes the localization lookup table as a map from Long keys to lookup items, handing every
 * call to one shared map serializer so the descriptor, decoding and encoding all agree.
 */
package app.gmal.mop.mcd.restaurantcatalog.serializer

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Localization.LookupItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalizationLookupSerializer : KSerializer<Map<Long, LookupItem>> {

    /**
     * Values go through LookupItemArraySerializer, so in JSON each item may arrive either as a
     * positional array or as an object.
     */
    private val mapSerializer = MapSerializer(Long.serializer(), LookupItemArraySerializer)

    override val descriptor: SerialDescriptor
        get() = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder): Map<Long, LookupItem> {
        return mapSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Map<Long, LookupItem>) {
        return mapSerializer.serialize(encoder, value)
    }
}
