/*
 * Pairs the market id and selected restaurant id keys with String and Int serializers, exposed one
 * by one and together in all.
 */
package app.gmal.mop.mcd.order.states

import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlinx.serialization.builtins.serializer

object OrderSettingsAttributeKeySerializers {

    val marketId = AttributeKeySerializer(
        OrderAttributes.marketId,
        String.serializer()
    )

    val selectedRestaurantId = AttributeKeySerializer(
        OrderAttributes.selectedRestaurantId,
        Int.serializer()
    )

    val all: List<AttributeKeySerializer<out Any>> = listOf(
        marketId, selectedRestaurantId
    )
}
