/*
 * Wraps a quantity flow so that each collect maps every value to Product.Values for the given
 * product through BaseValuesMap2Collector.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseValuesMap2Flow(
    private val source: Flow<Int>,
    private val product: Product
) : Flow<Product.Values> {

    override suspend fun collect(collector: FlowCollector<Product.Values>) {
        source.collect(BaseValuesMap2Collector(collector, product))
    }
}
