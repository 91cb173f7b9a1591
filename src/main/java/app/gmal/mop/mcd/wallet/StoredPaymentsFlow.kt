/*
 * Turns a flow of possibly null successful payment-method responses into a flow of their
 * stored-payment lists. Each collect call wraps the downstream collector in a new
 * StoredPaymentsFlowCollector.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.api.util.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoredPaymentsFlow(
    private val upstream: Flow<Success<GetPaymentMethodsResponse>?>,
) : Flow<List<GetPaymentMethodsResponse.Response.StoredPayment>?> {
    override suspend fun collect(collector: FlowCollector<List<GetPaymentMethodsResponse.Response.StoredPayment>?>) =
        upstream.collect(StoredPaymentsFlowCollector(collector))
}
