/*
 * The write side of the wallet state: each piece of wallet data gets a set call and a clear call,
 * next to calls that run the whole state's life cycle (load, save, expiry check, clear all,
 * dispose). Callers write through these methods and read through the flows inherited from
 * WalletStateHolder.
 */
package app.gmal.mop.mcd.wallet.states

import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.mcd.wallet.api.util.PartialContent
import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.internalmodels.MastercardSessionResponse
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

import com.ralnotra.core.errors.GmalMopException

interface MutableWalletStateHolder: WalletStateHolder {
    fun clearAddPaymentPartialContentResult()
    /**
     * The annotation declares GmalMopException to callers; the shown implementation clears
     * everything only when its persisted copy reports expiry.
     */
    @Throws(GmalMopException::class)
    fun clearAllStateIfExpired()
    /**
     * In the shown implementation this keeps the market id in memory but empties the persisted
     * copy, while clearSavedState below touches only the persisted copy.
     */
    fun clearAllStates()
    fun clearKlarnaAccountName()
    fun clearMarketId()
    fun clearMastercardSessionResponse()
    fun clearPaymentMethodsResult()
    fun clearPreferredPaymentMethodType()
    fun clearSelectedDetailTokenPaymentMethod()
    fun clearSelectedOnSitePaymentMethod()
    fun clearSelectedStoredPaymentMethod()
    fun clearSavedState()
    fun clearWalletEvent()
    fun dispose()
    /**
     * load copies persisted data into memory and saveToStateStore writes it back, so values set
     * between the two survive only if saveToStateStore runs.
     */
    fun load()
    fun saveToStateStore()

    fun setAddPaymentPartialContentResult(
        addPaymentPartialContentResult: PartialContent<StorePaymentMethodResponse, WalletErrorResponse>
    )

    fun setKlarnaAccountName(klarnaAccountName: String)

    fun setMarketId(marketId: String)

    fun setMastercardSessionResponse(mastercardSessionResponse: MastercardSessionResponse)

    fun setPaymentMethodsResult(
        paymentMethodResult: Success<GetPaymentMethodsResponse, WalletErrorResponse>
    )

    fun setPreferredPaymentMethodType(preferredPaymentMethodType: PaymentMethodType)

    fun setSelectedDetailTokenPaymentMethod(
        detailTokenPaymentMethod: DetailTokenPaymentMethod
    )

    fun setSelectedOnSitePaymentMethod(onSitePayment: OnSitePayment)

    fun setSelectedStoredPaymentMethod(storedPaymentMethod: StoredPaymentMethod)

    fun setWalletEvent(walletEvent: PaymentEventState)
}
