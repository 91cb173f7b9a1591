/*
 * Pairs three of the restaurant catalog attribute keys with kotlinx serializers for their value
 * types: String for the market and channel, and Int for the selected restaurant.
 */
package app.gmal.mop.mcd.restaurantcatalog

import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlinx.serialization.serializer

@Suppress("unused")
object RestaurantCatalogAttributeKeySerializers {
    val marketId = AttributeKeySerializer(RestaurantCatalogAttributes.marketId, serializer<String>())
    val selectedRestaurantId = AttributeKeySerializer(
        RestaurantCatalogAttributes.selectedRestaurantId, serializer<Int>()
    )
    val channelNameAttributeSerializer =
        AttributeKeySerializer(RestaurantCatalogAttributes.currentChannel, serializer<String>())

    /**
     * Holds only these three pairs, so the response, menu type and tax discount keys in
     * RestaurantCatalogAttributes have no serializer here.
     */
    val all: List<AttributeKeySerializer<out Any>> = listOf(
        marketId,
        selectedRestaurantId,
        channelNameAttributeSerializer
    )
}
