/*
 * Converts each upstream emission, a Success wrapping a ValidateCartResponse, into BagValues and
 * forwards it downstream.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.BagValues
import app.gmal.mop.mcd.order.OrderAttributes
import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.v2.api.ValidateCartResponse
import kotlinx.coroutines.flow.FlowCollector

class BagValuesCollector(
    private val downstream: FlowCollector<BagValues>,
    private val orderV2: OrderV2
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The paper-bag flag comes from the current order state and is false when unset; any other
        // emission type fails the casts.
        downstream.emit(
            ((value as Success<*>).data as ValidateCartResponse).toBagValues(orderV2.currencyFormatter, orderV2.deliveryFeeId)
                .apply { paperBagAdded = orderV2.state.getOrNull(OrderAttributes.isPaperBagAdded) ?: false }
        )
    }
}
