/*
 * Converts each upstream value, expected to be a successful cart validation response, into
 * BagValues, sets its paper bag flag from order state, and emits it.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.order.states.OrderAttributes
import kotlinx.coroutines.flow.FlowCollector

class BagValuesCollector(
    private val collector: FlowCollector<BagValues>,
    private val implementation: OrderImplementation,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, including null, makes the cast throw, which ends the collection with
        // that exception.
        val response = value as Success<*, *>
        val bagValues = with(implementation) { (response.data as ValidateCartResponse).toBagValues(implementation.currencyFormatter) }
        // The flag comes from state at emit time, and an absent attribute gives false.
        bagValues.isPaperBagAdded = implementation.state.getOrNull(OrderAttributes.isPaperBagAdded) ?: false
        collector.emit(bagValues)
    }
}
