/*
 * Exposes the payment-provider list of each upstream response as a nullable flow, through a
 * PaymentProvidersFlowCollector created for each collect call. Every upstream emission yields
 * exactly one downstream emission, which is null when the list is absent.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.api.util.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentProvidersFlow(
    private val upstream: Flow<Success<GetPaymentMethodsResponse>?>,
) : Flow<List<GetPaymentMethodsResponse.Response.PaymentProvider>?> {
    override suspend fun collect(collector: FlowCollector<List<GetPaymentMethodsResponse.Response.PaymentProvider>?>) =
        upstream.collect(PaymentProvidersFlowCollector(collector))
}
