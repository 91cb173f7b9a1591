/*
 * Pairs order attribute keys with the kotlinx serializers that encode their values, and gathers
 * them into one list.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderAttributes
import app.gmal.mop.mcd.order.v2.api.IdempotencyKey
import app.gmal.mop.util.AttributeKeySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object OrderAttributeKeySerializersV2 {

    val idempotencyKey: AttributeKeySerializer<IdempotencyKey> = AttributeKeySerializer(
        OrderAttributesV2.idempotencyKey,
        IdempotencyKey.serializer(),
    )
    /**
     * Stored under createdOrdersData and encoded as a single list, so all created orders are
     * written together.
     */
    val ongoingOrders: AttributeKeySerializer<List<OrderV2.CreatedOrderData>> = AttributeKeySerializer(
        OrderAttributesV2.createdOrdersData,
        ListSerializer(OrderV2.CreatedOrderData.serializer()),
    )
    /**
     * This key comes from OrderAttributes rather than OrderAttributesV2 and holds a plain string.
     */
    val currentOrder: AttributeKeySerializer<String> = AttributeKeySerializer(
        OrderAttributes.latestOrderCheckInCode,
        String.serializer(),
    )

    /**
     * Lists all three serializers declared above.
     */
    val all: List<AttributeKeySerializer<out Any>> = listOf(idempotencyKey, ongoingOrders, currentOrder)
}
