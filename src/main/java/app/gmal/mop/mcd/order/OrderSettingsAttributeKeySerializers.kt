/*
 * Pairs each order setting key with the kotlinx serializer for its value type, gathered into one
 * list.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.util.AttributeKeySerializer

import kotlinx.serialization.builtins.serializer

object OrderSettingsAttributeKeySerializers {

    val marketId: AttributeKeySerializer<String> = AttributeKeySerializer(OrderAttributes.marketId, String.serializer())
    val selectedRestaurantId: AttributeKeySerializer<Int> = AttributeKeySerializer(OrderAttributes.selectedRestaurantId, Int.serializer())

    /**
     * Placed after both entries so neither is still null when listed.
     */
    val all: List<AttributeKeySerializer<out Any>> = listOf(
        marketId,
        selectedRestaurantId)
}
