/*
 * Forwards only the Adyen 3DS2 part of each partial response and silently drops values without
 * one.
 */
package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

internal class AdyenMapNotNullCollector(
    private val downstream: FlowCollector<CreateOrderResponse.Response.ThreeDs2.Adyen>
) : FlowCollector<PartialContent> {
    override suspend fun emit(value: PartialContent) {
        val result =
            (value.data as CreateOrderResponse).response.threeDs2?.adyen ?: return
        downstream.emit(result)
    }
}
