/*
 * Pairs two order attribute keys, the created orders list and the latest check-in code, with
 * serializers, and lists both pairs in all.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.util.AttributeKeySerializer
import com.hy3
import com.zt4

object OrderAttributeKeySerializersV1 {
    val ongoingOrders: AttributeKeySerializer<List<CreatedOrderData>> = AttributeKeySerializer(
        OrderAttributesV1.createdOrdersData, zt4.p(CreatedOrderData.serializer())
    )
    /**
     * Uses the unversioned OrderAttributes key, unlike ongoingOrders, which uses the V1 key.
     */
    val currentOrder: AttributeKeySerializer<String> = AttributeKeySerializer(
        OrderAttributes.latestOrderCheckInCode, zt4.c2(hy3.a)
    )
    val all: List<AttributeKeySerializer<*>> = listOf(
        ongoingOrders,
        currentOrder,
    )
}
