/*
 * Adapts a plain collector to accept Success wrappers by forwarding only their data.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class SpecialFlowCollector<T : Any>
internal constructor(private val collector: FlowCollector<T>) : FlowCollector<Success<T>> {
    override suspend fun emit(value: Success<T>) =
        collector.emit(value.data)
}
