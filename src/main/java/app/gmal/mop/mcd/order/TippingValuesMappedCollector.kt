package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the tipping options of the validated cart to [downstream], or null when tipping is not
 * available or resolving them fails (the failure is logged as a warning).
 */
class TippingValuesMappedCollector(
    private val downstream: FlowCollector<List<TippingOption>?>,
    private val orderImplementation: OrderImplementation,
) : FlowCollector<Success<ValidateCartResponse, ErrorResponse>> {

    override suspend fun emit(value: Success<ValidateCartResponse, ErrorResponse>) {
        val mappedValue: List<TippingOption>? =
            try {
                if (orderImplementation.restaurantCatalogRepositoryFactory().isTippingAvailable()) {
                    with(orderImplementation) { value.data.toTippingValues(orderImplementation.currencyFormatter) }
                } else {
                    null
                }
            } catch (e: Throwable) {
                Napier.w("Tipping: Failed to evaluate tipping availability", e)
                null
            }
        // Null stands for both "tipping unavailable" and "resolving failed", so downstream cannot
        // tell them apart.
        downstream.emit(mappedValue)
    }
}
