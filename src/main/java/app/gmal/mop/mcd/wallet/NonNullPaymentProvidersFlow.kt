/*
 * Wraps a flow of possibly null successful payment-method responses so that collectors only ever
 * receive provider lists. Each collect call builds a new NonNullPaymentProvidersFlowCollector that
 * filters the upstream values.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullPaymentProvidersFlow(
    private val upstream: Flow<Success<GetPaymentMethodsResponse>?>,
) : Flow<List<GetPaymentMethodsResponse.Response.PaymentProvider>> {
    override suspend fun collect(collector: FlowCollector<List<GetPaymentMethodsResponse.Response.PaymentProvider>>) =
        upstream.collect(NonNullPaymentProvidersFlowCollector(collector))
}
