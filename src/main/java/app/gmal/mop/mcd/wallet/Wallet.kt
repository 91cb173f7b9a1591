package app.gmal.mop.mcd.wallet

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.koin.RuntimeVolatileKoinModule
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.Requester
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.UpdatablePaymentMethod
import app.gmal.mop.mcd.wallet.errorhandlers.ResponseState
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletApplePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.gmalmopcore.utils.Disposable

/**
 * Public interface for the Wallet Module.
 */
@RuntimeVolatileKoinModule
interface Wallet : Persistable, Stateful, Disposable {

    // Start Recurring Payment Methods

    /**
     * Flow of recurring payment methods.
     */
    fun recurringPaymentMethods(): PFlow<List<RecurringPaymentMethod>>
    // End Recurring Payment Methods

    // Start Stored Payment Methods
    /**
     * Indicates the currently selected [StoredPaymentMethod].
     */
    val storedPaymentMethod: StoredPaymentMethod?

    /**
     * A list of [StoredPaymentMethod].
     */
    fun storedPaymentMethods(): PFlow<List<StoredPaymentMethod>>

    /**
     * Adds a [StorablePaymentMethod].
     */
    suspend fun addRecurringPaymentMethod(paymentMethod: StorablePaymentMethod): PResult<ResponseState>

    /**
     * Updates a stored payment method.
     */
    suspend fun updateStoredPaymentMethod(
        storedPaymentMethodId: String,
        paymentMethod: UpdatablePaymentMethod
    ): PResult<Unit>

    /**
     * Removes a payment method.
     */
    suspend fun removeStoredPaymentMethod(storedPaymentMethodId: String): PResult<Unit>

    /**
     * Select a payment method as active one.
     */
    fun selectStoredPaymentMethod(storedPaymentMethod: StoredPaymentMethod)

    /**
     * Clear selected [StoredPaymentMethod].
     */
    fun clearStoredPaymentMethod()
    // End Stored Payment Methods

    // Start On Site Payment Methods
    /**
     * A list of [OnSitePayment].
     */
    fun onSitePaymentMethod(): PFlow<List<OnSitePayment>>

    /**
     * Select an on site payment method as active one.
     */
    fun selectOnSitePaymentMethod(onSitePaymentMethod: OnSitePayment)

    /**
     * Indicates the current selected on site payment.
     */
    val onSitePaymentMethod: OnSitePayment?

    /**
     * Clears the current selected on site payment.
     */
    fun clearOnSitePaymentMethod()
    // End On Site Payment Methods

    // Start Token Payment Methods
    /**
     * A list of [TokenPaymentMethod]'s.
     */
    fun tokenPaymentMethods(): PFlow<List<TokenPaymentMethod>>

    /**
     * The [DetailTokenPaymentMethod] which is currently selected.
     */
    val detailTokenPaymentMethod: DetailTokenPaymentMethod?

    /**
     * Select a token payment method as active one.
     */
    fun selectTokenPaymentMethod(tokenPaymentMethod: DetailTokenPaymentMethod)

    /**
     * Clear the currently selected [DetailTokenPaymentMethod].
     */
    fun clearTokenPaymentMethod()
    // End Token Payment Methods

    // Start Common Payment Types / Methods
    /**
     * Flow for SelectedPaymentMethod.
     */
    fun selectedPaymentMethod(): PFlow<SelectedPaymentMethod>

    /**
     * Indicates the selected payment provider type.
     */
    val selectedPaymentProvider: PaymentProviderType?

    /**
     * Select a preferred default payment method type.
     * @param type A [PaymentMethodType]
     */
    fun selectPreferredPaymentMethodType(type: PaymentMethodType)

    /**
     * Clear preferred payment method type.
     */
    fun clearPreferredPaymentMethodType()

    /**
     * This flow indicates when a checkout button should appear.
     */
    fun shouldShowPaymentButton(): PFlow<Boolean>
    // End Common Payment Types / Methods

    // Start Validation
    /**
     * Checks if card number is valid.
     */
    fun isCardNumberValid(cardNumber: String): Boolean

    /**
     * Checks if security card number is valid.
     */
    fun isSecurityNumberValid(securityNumber: String): Boolean

    /**
     * Checks if expiry date is valid.
     */
    fun isExpiryDateValid(expiryDate: String): Boolean

    /**
     * Checks if input is valid.
     */
    fun isInputValid(cardInput: String): Boolean
    // End Validation

    // Start Payment Action
    /**
     * Get the payment action.
     */
    fun paymentAction(): PFlow<PaymentAction>

    /**
     * Clear the payment action if there was any error during a payment action
     */
    fun clearPaymentActionOnError()

    /**
     * Handles payment action result.
     */
    @Throws(Exception::class)
    suspend fun handlePaymentActionResult(response: PaymentActionResult): PResult<Boolean>

    // Start Payment Event
    /**
     * Use this method to observe on analytics payment event flow.
     */
    fun paymentEventFlow(): PFlow<PaymentEvent>

    // End Payment Event

    // Start Refresh Wallet
    /**
     * Refreshes the wallet.
     */
    @Throws(Exception::class)
    suspend fun refreshWallet(requester: Requester): PResult<Unit>
    // End Refresh Wallet

    // Start MC Payments
    /**
     * Mastercard session for the given store.
     * [storeId] id of the store
     */
    @Throws(Exception::class)
    suspend fun getMastercardSessionId(storeId: Int?): MastercardSession?

    /**
     * Ask for checks being available.
     */
    fun isGooglePayAvailable(): PFlow<Boolean>
    /**
     * Apple Pay counterpart of isGooglePayAvailable. It also returns a PFlow rather than a plain
     * Boolean, so callers collect it to follow availability rather than checking it once.
     */
    fun isApplePayAvailable(): PFlow<Boolean>

    /**
     * Ask for Google Pay configurations
     */
    fun masterCardGooglePayCardSetup(): MastercardWalletGooglePayConfigurations?

    /**
     * Ask for Apple Pay configurations
     */
    fun masterCardApplePayCardSetup(): MastercardWalletApplePayConfigurations?

    /**
     * Google pay is ready to pay request
     */
    fun googlePayGetIsReadyToPayRequest(): PResult<String>

    // End MC Payments

    // Start OnClient Event analytics
    /**
     * Handles a client event.
     */
    fun onClientEvent(event: ClientEvent)

    // End OnClient Event analytics

    // Start Config

    /**
     * Client key.
     */
    val clientKeyFlow: PFlow<String>
    /**
     * One-off suspend read of the client key, alongside clientKeyFlow. Unlike getMerchantName and
     * getEnvironment, this and getPublicKey return PNullableResult rather than PResult, so callers
     * must handle a missing key as well as a failed read.
     */
    suspend fun getClientKey(): PNullableResult<String>

    /**
     * Public key.
     */
    suspend fun getPublicKey(): PNullableResult<String>

    /**
     * Merchant name.
     */
    suspend fun getMerchantName(): PResult<String>
    /**
     * Flow counterpart of getMerchantName. Collect it to follow the merchant name over time, and
     * use the suspend getter when only a single current value is needed.
     */
    val merchantNameFlow: PFlow<String>

    /**
     * Current environment.
     */
    suspend fun getEnvironment(): PResult<String>
    /**
     * Flow counterpart of getEnvironment, paired with the suspend getter in the same way as
     * merchantNameFlow: collect this to follow the environment over time, and call getEnvironment
     * for a single current value.
     */
    val environmentFlow: PFlow<String>

    // End Config
}
