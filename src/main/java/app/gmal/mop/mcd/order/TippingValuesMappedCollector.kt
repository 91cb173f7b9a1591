package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import com.LazyValueFactory
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the tipping options of the validated cart to [downstream], or null when tipping is not
 * available or resolving them fails (the failure is logged as a warning).
 */
class TippingValuesMappedCollector(
    private val downstream: FlowCollector<List<TippingOption>?>,
    private val orderImplementation: OrderImplementation,
) : FlowCollector<Success> {

    override suspend fun emit(value: Success) {
        val mappedValue: List<TippingOption>? =
            try {
                if (orderImplementation.restaurantCatalogProvider().isTippingAvailable()) {
                    orderImplementation.toTippingValues(value.data as ValidateCartResponse, orderImplementation.currencyFormatter)
                } else {
                    null
                }
            } catch (e: Throwable) {
                Napier.w(e, message = LazyValueFactory.tippingMessage)
                null
            }
        // Null stands for both "tipping unavailable" and "resolving failed", so downstream cannot
        // tell them apart.
        downstream.emit(mappedValue)
    }
}
