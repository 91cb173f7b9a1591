/*
 * Sits between a flow of partial order-creation results and consumers of Adyen payloads,
 * unwrapping each result's data in a private collector that forwards payloads in source order.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.CreateOrderResponse
import app.gmal.mop.mcd.order.PartialContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the Adyen 3DS2 payload of each created order, skipping orders without one.
class AdyenMapNotNullFlow(
    private val source: Flow<PartialContent<*>>,
) : Flow<CreateOrderResponse.Response.ThreeDs2.Adyen> {

    override suspend fun collect(collector: FlowCollector<CreateOrderResponse.Response.ThreeDs2.Adyen>) {
        source.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<CreateOrderResponse.Response.ThreeDs2.Adyen>
    ) : FlowCollector<PartialContent<*>> {
        override suspend fun emit(value: PartialContent<*>) {
            // Assumes every value's data is the v2 API create-order response, since the cast
            // throws for null or any other type; a missing threeDs2 or adyen part just drops the
            // value.
            val adyen = (value.data as app.gmal.mop.mcd.order.v2.api.CreateOrderResponse).order.threeDs2?.adyen
                ?: return

            collector.emit(adyen)
        }
    }

}
