/*
 * Maps each response to its payment-provider list one-for-one, unlike
 * NonNullPaymentProvidersFlowCollector, which skips missing lists.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentProvidersFlowCollector(
    private val downstream: FlowCollector<List<GetPaymentMethodsResponse.Response.PaymentProvider>?>
) : FlowCollector<Success<GetPaymentMethodsResponse>?> {
    override suspend fun emit(value: Success<GetPaymentMethodsResponse>?) {
        // A null at any step of the chain emits null, so downstream also sees responses that have
        // no list.
        downstream.emit(value?.data?.response?.paymentProviders)
    }
}
