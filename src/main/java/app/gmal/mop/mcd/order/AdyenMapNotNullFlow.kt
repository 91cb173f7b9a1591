/*
 * Lazy flow wrapper that passes on only those Adyen 3DS2 parts present in upstream partial
 * responses.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AdyenMapNotNullFlow(
    private val upstream: Flow<PartialContent>
) : Flow<CreateOrderResponse.Response.ThreeDs2.Adyen> {
    override suspend fun collect(collector: FlowCollector<CreateOrderResponse.Response.ThreeDs2.Adyen>) =
        upstream.collect(AdyenMapNotNullCollector(collector))
}
