/*
 * Turns each aggregated value from the source flow into display values, handing the given product
 * to the collector for formatting.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalValuesFlowMap(
    private val flow: Flow<Product.AggregatedValues>,
    private val product: Product
) : Flow<Product.Values> {

    override suspend fun collect(collector: FlowCollector<Product.Values>) {
        flow.collect(TotalValuesFlowMapCollector(collector, product))
    }
}
