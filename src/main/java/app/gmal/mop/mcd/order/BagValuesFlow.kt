/*
 * Wraps an untyped upstream flow so each collection routes its values through BagValuesCollector
 * and yields BagValues.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.clientmodels.BagValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BagValuesFlow(
    private val upstream: Flow<Any?>,
    private val implementation: OrderImplementation,
) : Flow<BagValues> {
    override suspend fun collect(collector: FlowCollector<BagValues>) {
        // Each collect starts a new upstream collection.
        upstream.collect(BagValuesCollector(collector, implementation))
    }
}
