/*
 * Forwards each response's payment-provider list downstream and drops any emission where that list
 * is missing.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullPaymentProvidersFlowCollector(
    private val downstream: FlowCollector<List<GetPaymentMethodsResponse.Response.PaymentProvider>>
) : FlowCollector<Success<GetPaymentMethodsResponse>?> {
    override suspend fun emit(value: Success<GetPaymentMethodsResponse>?) {
        val paymentProviders = value?.data?.response?.paymentProviders
        // A null at any step in the chain emits nothing, so downstream never receives null. An
        // empty list still passes through.
        if (paymentProviders != null) downstream.emit(paymentProviders)
    }
}
