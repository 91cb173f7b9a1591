/*
 * Keys, each with its serializer, under which order state is stored: the created orders list and
 * the latest check-in code.
 */
package app.gmal.mop.mcd.order

import com.AttributeKey
import com.Serializers
import com.StringSerializers

object OrderAttributeKeySerializers {
    val ongoingOrders = AttributeKey(
        OrderAttributes.createdOrdersData,
        Serializers.list(CreatedOrderData.serializer()),
    )

    val currentOrder = AttributeKey(
        OrderAttributes.latestOrderCheckInCode,
        StringSerializers.serializer,
    )

    /**
     * Any key added above must also be listed here to be included.
     */
    val all: List<AttributeKey<out Any>> = listOf(ongoingOrders, currentOrder)
}
