/*
 * Pairs seven order keys from OrderAttributes with kotlinx serializers for their value types, each
 * as its own property, and gathers them in all. Property names need not match the key:
 * ongoingOrders carries the list under createdOrdersData, and currentOrder carries the check-in
 * code string.
 */
package app.gmal.mop.mcd.order.states

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.PendingOrder
import app.gmal.mop.mcd.order.internalmodels.api.Order
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object OrderAttributeKeySerializers {

    val idempotencyKey = AttributeKeySerializer(
        OrderAttributes.idempotencyKey,
        IdempotencyKey.serializer()
    )

    val ongoingOrders = AttributeKeySerializer(
        OrderAttributes.createdOrdersData,
        ListSerializer(CreatedOrderDataV2.serializer())
    )

    /**
     * Holds the String from latestOrderCheckInCode, not an Order; the full Order is under
     * latestOrder below.
     */
    val currentOrder = AttributeKeySerializer(
        OrderAttributes.latestOrderCheckInCode,
        String.serializer()
    )

    val pickupRestaurantId = AttributeKeySerializer(
        OrderAttributes.pickupRestaurantId,
        Int.serializer()
    )

    val deliveryRestaurantId = AttributeKeySerializer(
        OrderAttributes.deliveryRestaurantId,
        Int.serializer()
    )

    val pendingOrder = AttributeKeySerializer(
        OrderAttributes.pendingOrder,
        PendingOrder.serializer()
    )

    val latestOrder = AttributeKeySerializer(
        OrderAttributes.latestOrder,
        Order.serializer()
    )

    /**
     * Lists each of the seven properties once; a serializer added above is only part of this list
     * if it is added here too.
     */
    val all: List<AttributeKeySerializer<out Any>> =
        listOf(
            idempotencyKey,
            ongoingOrders,
            currentOrder,
            pickupRestaurantId,
            deliveryRestaurantId,
            pendingOrder,
            latestOrder,
        )
}
