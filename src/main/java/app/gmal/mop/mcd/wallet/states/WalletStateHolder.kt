/*
 * Exposes wallet state as read-only StateFlows that callers read through value or collect for
 * changes, and leaves all writes to implementations. calculateSelectedPaymentProvider reads the
 * two selected-method flows, so the stored selection takes priority over the token selection when
 * both are set.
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
import kotlinx.coroutines.flow.StateFlow

/**
 * Flows hold null until a value is selected or received.
 */
interface WalletStateHolder {
    val selectedStoredPaymentMethod:StateFlow<StoredPaymentMethod?>
    val selectedDetailTokenPaymentMethod:StateFlow<DetailTokenPaymentMethod?>
    /**
     * Typed to Success, so this flow can hold only successful method-list fetches or null, and no
     * other result kind.
     */
    val paymentMethodsResult: StateFlow<Success<GetPaymentMethodsResponse, WalletErrorResponse>?>
    val addPaymentPartialContentResult:StateFlow<PartialContent<StorePaymentMethodResponse,WalletErrorResponse>?>
    val mastercardSessionResponse:StateFlow<MastercardSessionResponse?>
    val walletEvent: StateFlow<PaymentEventState?>
    val preferredPaymentMethodType:StateFlow<PaymentMethodType?>
    val selectedOnSitePaymentMethod: StateFlow<OnSitePayment?>

    val marketId:StateFlow<String?>
    val klarnaAccountName:StateFlow<String?>
}
