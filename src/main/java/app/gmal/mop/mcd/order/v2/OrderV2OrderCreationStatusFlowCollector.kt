/*
 * Forwards each upstream value downstream after casting it to OrderCreationStatusType. A value of
 * any other type makes emit throw, which ends collection.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderCreationStatusType
import kotlinx.coroutines.flow.FlowCollector

class OrderV2OrderCreationStatusFlowCollector(
    private val downstream: FlowCollector<OrderCreationStatusType>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val it = value as OrderCreationStatusType
        downstream.emit(it)
    }
}
