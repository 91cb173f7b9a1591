/*
 * Pairs the two map-valued delivery attribute keys with kotlinx serializers for their value types.
 * deliveryOptionResult has no entry here.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.util.AttributeKeySerializer

import kotlinx.serialization.serializer

internal object DeliveryAttributeKeySerializers {
    /**
     * Each serializer's type must match its key's value type.
     */
    val all: List<AttributeKeySerializer<out Map<String, Any>>> = listOf(
        AttributeKeySerializer(
            DeliveryAttribute.AddressMapAttribute,
            serializer<Map<String, List<Address>>>()
        ),
        AttributeKeySerializer(
            DeliveryAttribute.selectedDeliveryAddress,
            serializer<Map<String, Address>>()
        ),
    )
}
