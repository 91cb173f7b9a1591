package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list of created orders from [source] to recent orders. [collect] delegates to
 * [RecentOrdersMappedCollector].
 */
class RecentOrdersMappedFlow(
    private val source: Flow<List<CreatedOrderDataV2>>,
    private val orderImplementation: OrderImplementation,
) : Flow<List<RecentOrder>> {

    override suspend fun collect(collector: FlowCollector<List<RecentOrder>>) {
        // Each collect call wraps the given downstream in a new collector and collects source
        // again, so separate collections share no state.
        source.collect(RecentOrdersMappedCollector(collector, orderImplementation))
    }
}
