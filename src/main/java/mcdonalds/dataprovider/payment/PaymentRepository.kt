/*
 * Declares the payment data source. It refreshes methods for a Requester and streams payment
 * events and actions. It also publishes token, stored, on-site and recurring methods as PFlows,
 * along with wallet status and stored payments. Finally, it validates card input, checks Google
 * Pay and supplies the Adyen settings read by AdyenPaymentsProvider.getInstance.
 */
package mcdonalds.dataprovider.payment

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.Requester
import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.UpdatablePaymentMethod
import com.ralnotra.core.utils.PFlow
import com.ralnotra.payment.DataRetrieval
import mcdonalds.dataprovider.payment.model.WalletPayment
import kotlinx.coroutines.flow.Flow

interface PaymentRepository {
    suspend fun refreshPaymentMethods(requester: Requester)

    val paymentEvents: Flow<PaymentEvent>

    /**
     * Unlike paymentEvents, this stream comes from a suspend call, so getting the Flow may itself
     * suspend.
     */
    suspend fun observePaymentAction(): Flow<PaymentAction>

    val tokenPaymentMethods: PFlow<List<TokenPaymentMethod>?>
    val selectedPaymentProvider: PaymentProviderType?
    suspend fun initMastercardSession(): MastercardSession
    suspend fun handlePaymentActionResult(mastercardActionResult: PaymentActionResult): Boolean
    /**
     * The validators here are plain synchronous string checks, so input handlers can call them
     * without a coroutine.
     */
    fun isInputValid(input: String): Boolean
    suspend fun updateStoredPaymentMethod(storedPaymentMethodId: String, paymentMethod: UpdatablePaymentMethod)
    suspend fun addStoredPaymentMethod(storablePaymentMethod: StorablePaymentMethod): Boolean
    fun isCardNumberValid(cardNumber: String): Boolean

    val storedPaymentMethods: PFlow<List<StoredPaymentMethod>?>

    suspend fun removeStoredPaymentMethod(storedPaymentMethodId: String)

    /**
     * Loading until the wallet's payments have loaded, then Success after each load; a load also
     * updates walletPayments.
     */
    fun observeWalletStatus(): Flow<DataRetrieval>

    /**
     * The stored payments of the last load seen by observeWalletStatus, empty before it.
     */
    val walletPayments: List<WalletPayment>

    /**
     * Called with the ids (space-separated) of the payments removed because their provider failed
     * to save them: loads the wallet again, so they can be saved anew.
     */
    suspend fun retrySavingFailedPayment(walletIds: String)

    val onSitePaymentMethods: PFlow<List<OnSitePayment>?>

    val recurringPaymentMethods: PFlow<List<RecurringPaymentMethod>?>
    fun clearPaymentActionOnError()
    /**
     * This call is a suspend function and also returns a PFlow, so availability is read from the
     * stream and not from the call.
     */
    suspend fun isGooglePayAvailable(): PFlow<Boolean>
    fun googlePayGetIsReadyToPayRequest(): String
    suspend fun getGooglePayPaymentMethod(): TokenPaymentMethod?
    suspend fun getEnvironment(): String
    suspend fun getMerchantName(): String
    suspend fun getAdyenClientKey(): String
    fun isSecurityNumberValid(securityInput: String): Boolean
    fun isExpiryDateValid(expiryDate: String): Boolean

    fun onClientEvent(event: ClientEvent)
}
