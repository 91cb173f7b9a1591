/*
 * Flow that turns Adyen 3DS2 response parts into AdyenActions by wrapping each collector in
 * AdyenActionMapCollector; nothing runs until collect.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.adyen.AdyenAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

internal class AdyenActionMapFlow(
    private val upstream: Flow<CreateOrderResponse.Response.ThreeDs2.Adyen>,
    private val json: Json
) : Flow<AdyenAction> {
    override suspend fun collect(collector: FlowCollector<AdyenAction>) =
        upstream.collect(AdyenActionMapCollector(collector, json))
}
