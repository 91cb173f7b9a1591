/*
 * Adapts a flow of validated-cart results into a flow of nullable tipping option lists, doing the
 * mapping per value in TippingValuesMappedCollector.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each validated cart result from [source] to its tipping options. [collect] delegates to
 * [TippingValuesMappedCollector].
 */
class TippingValuesMappedFlow(
    private val source: Flow<Success<ValidateCartResponse, ErrorResponse>>,
    private val orderImplementation: OrderImplementation,
) : Flow<List<TippingOption>?> {

    /**
     * Each collection builds a fresh collector, so every upstream result yields exactly one
     * downstream emission, either a list or null.
     */
    override suspend fun collect(collector: FlowCollector<List<TippingOption>?>) {
        source.collect(TippingValuesMappedCollector(collector, orderImplementation))
    }
}
