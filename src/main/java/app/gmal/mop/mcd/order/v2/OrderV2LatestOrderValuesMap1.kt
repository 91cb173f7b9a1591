/*
 * Maps a flow of nullable created-order data into nullable OrderValues, with
 * OrderV2LatestOrderValuesMap1Collector using orderV2 for each conversion.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrderV2LatestOrderValuesMap1(
    private val upstream: Flow<OrderV2.CreatedOrderData?>,
    private val orderV2: OrderV2,
) : Flow<@JvmSuppressWildcards OrderValues?> {
    override suspend fun collect(collector: FlowCollector<OrderValues?>) {
        upstream.collect(OrderV2LatestOrderValuesMap1Collector(collector, orderV2))
    }
}
