/*
 * Wraps a nullable Int flow so that each collect routes its values through
 * BaseValuesMap1Collector, which turns null into 1.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseValuesMap1Flow(
    private val source: Flow<Int?>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(BaseValuesMap1Collector(collector))
    }
}
