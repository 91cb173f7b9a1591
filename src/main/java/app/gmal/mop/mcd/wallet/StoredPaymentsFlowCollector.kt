/*
 * Maps each response to its stored-payment list, giving one downstream emission per upstream
 * value.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class StoredPaymentsFlowCollector(
    private val downstream: FlowCollector<List<GetPaymentMethodsResponse.Response.StoredPayment>?>
) : FlowCollector<Success<GetPaymentMethodsResponse>?> {
    override suspend fun emit(value: Success<GetPaymentMethodsResponse>?) {
        // A null response, data or response, or a missing list, emits null rather than being
        // skipped.
        downstream.emit(value?.data?.response?.storedPayments)
    }
}
