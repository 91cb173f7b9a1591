/*
 * Maps each Adyen 3DS2 response part to an AdyenAction decoded with the given Json and sends it
 * downstream.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.GmalMopException
import app.gmal.mop.adyen.AdyenAction
import app.gmal.mop.adyen.toAdyenAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

internal class AdyenActionMapCollector(
    private val downstream: FlowCollector<AdyenAction>,
    private val json: Json
) : FlowCollector<CreateOrderResponse.Response.ThreeDs2.Adyen> {
    override suspend fun emit(value: CreateOrderResponse.Response.ThreeDs2.Adyen) {
        // A null conversion is not skipped: it throws GmalMopException with
        // OrderError.UnknownError, which ends collection and reaches whoever collects the flow.
        downstream.emit(
            value.toAdyenAction(json) ?: throw GmalMopException(
                OrderError.UnknownError,
                "Could not create Adyen Action from response",
                null,
                emptyMap()
            )
        )
    }
}
