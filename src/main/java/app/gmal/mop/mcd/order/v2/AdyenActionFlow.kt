/*
 * Wraps an upstream flow of Adyen 3DS2 responses: each call to collect collects the source anew,
 * passing every value through a private collector that converts it and forwards the result
 * downstream in source order.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopException
import app.gmal.mop.adyen.AdyenAction
import app.gmal.mop.adyen.toAdyenAction
import app.gmal.mop.mcd.order.CreateOrderResponse
import app.gmal.mop.mcd.order.OrderError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each Adyen 3DS2 payload to an AdyenAction, failing when no action can be built.
class AdyenActionFlow(
    private val source: Flow<CreateOrderResponse.Response.ThreeDs2.Adyen>,
) : Flow<AdyenAction> {

    override suspend fun collect(collector: FlowCollector<AdyenAction>) {
        source.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<AdyenAction>,
    ) : FlowCollector<CreateOrderResponse.Response.ThreeDs2.Adyen> {

        override suspend fun emit(value: CreateOrderResponse.Response.ThreeDs2.Adyen) {
            // A null conversion throws instead of being skipped, which stops the upstream
            // collection and propagates to whoever called collect.
            val action = value.toAdyenAction()
                ?: throw GmalMopException(
                    OrderError.UnknownError,
                    "Could not create Adyen Action from response"
                )
            collector.emit(action)
        }
    }

}
