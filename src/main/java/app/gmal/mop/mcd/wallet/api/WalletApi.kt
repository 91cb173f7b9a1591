/*
 * Declares six suspend calls to the wallet service: a Mastercard session request, listing stored
 * payment methods, and adding, updating or removing one or submitting a payment action result.
 * Each call returns a Result that holds either its typed response or a WalletErrorResponse. Four
 * of the six share StorePaymentMethodResponse as their success type.
 */
package app.gmal.mop.mcd.wallet.api

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import app.gmal.mop.mcd.wallet.api.util.Result
import app.gmal.mop.mcd.wallet.clientmodels.Requester
import app.gmal.mop.mcd.wallet.clientmodels.UpdatablePaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.internalmodels.MastercardSessionRequest
import app.gmal.mop.mcd.wallet.internalmodels.MastercardSessionResponse
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodRequest
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

interface WalletApi {
    suspend fun mastercardSession(
        payload: MastercardSessionRequest
    ): Result<MastercardSessionResponse, WalletErrorResponse>

    /**
     * etag and restaurantId default to null, but requester has no default. A call that skips the
     * defaulted parameters must therefore pass requester by name.
     */
    suspend fun getPaymentMethods(
        etag: String? = null,
        restaurantId: Int? = null,
        requester: Requester?
    ): Result<GetPaymentMethodsResponse, WalletErrorResponse>

    suspend fun addPaymentMethod(
        paymentMethod: StorePaymentMethodRequest
    ): Result<StorePaymentMethodResponse, WalletErrorResponse>

    suspend fun updateStoredPaymentMethod(
        storedPaymentMethodId: String,
        paymentMethod: UpdatablePaymentMethod
    ): Result<StorePaymentMethodResponse, WalletErrorResponse>

    suspend fun removeStoredPaymentMethod(
        storedPaymentMethodId: String
    ): Result<StorePaymentMethodResponse, WalletErrorResponse>

    suspend fun submitPaymentActionResult(
        payload: PaymentActionResultRequest
    ): Result<StorePaymentMethodResponse, WalletErrorResponse>
}
