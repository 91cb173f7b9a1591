/*
 * Implements the app's PaymentRepository by handing almost every call to a Wallet that Koin
 * resolves lazily. Wallet streams are wrapped in PFlow or returned as they are, and one-shot
 * wallet results pass through getOrThrow before they reach the caller. The only state kept here is
 * walletPayments, which observeWalletStatus rewrites on each emission of the stored payment
 * methods, so it stays empty until that flow is collected. getGooglePayPaymentMethod builds on
 * tokenPaymentMethods, and retrySavingFailedPayment builds on refreshPaymentMethods.
 */
package com.ralnotra.dataprovider.mop

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.wallet.StorePaymentMethodStatus
import app.gmal.mop.mcd.wallet.Wallet
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.Requester
import app.gmal.mop.mcd.wallet.clientmodels.StorablePaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.TokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.UpdatablePaymentMethod

import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.dataprovider.mop.utils.mapToSuccess
import com.ralnotra.payment.DataRetrieval

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import mcdonalds.dataprovider.payment.PaymentRepository
import mcdonalds.dataprovider.payment.model.WalletPayment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class McMPaymentRepository : PaymentRepository, KoinComponent {

    /**
     * by inject() delays the Koin lookup until the first access, so the Wallet must be registered
     * before any member that touches it is used, not before construction.
     */
    private val wallet: Wallet by inject()

    override fun onClientEvent(event: ClientEvent) = wallet.onClientEvent(event)

    /**
     * Each read calls wallet.onSitePaymentMethod() again and wraps the result in a new PFlow, and
     * the stored, recurring and token getters below do the same.
     */
    override val onSitePaymentMethods: PFlow<List<OnSitePayment>?>
        get() = PFlow(wallet.onSitePaymentMethod())

    override suspend fun refreshPaymentMethods(requester: Requester) =
        wallet.refreshWallet(requester).getOrThrow()

    override suspend fun handlePaymentActionResult(threeDsResponse: PaymentActionResult): Boolean =
        wallet.handlePaymentActionResult(threeDsResponse).getOrThrow()

    override val storedPaymentMethods: PFlow<List<StoredPaymentMethod>?>
        get() = PFlow(wallet.storedPaymentMethods())

    override val recurringPaymentMethods: PFlow<List<RecurringPaymentMethod>?>
        get() = PFlow(wallet.recurringPaymentMethods())

    override val tokenPaymentMethods: PFlow<List<TokenPaymentMethod>?>
        get() = PFlow(wallet.tokenPaymentMethods())

    override fun googlePayGetIsReadyToPayRequest(): String =
        wallet.googlePayGetIsReadyToPayRequest().getOrThrow()

    override suspend fun isGooglePayAvailable(): PFlow<Boolean>
        = wallet.isGooglePayAvailable()

    /**
     * Suspends until tokenPaymentMethods emits, then looks only at that first list. A null list,
     * or a list with no GooglePay-type entry, gives null, and if two entries match, the earlier
     * one wins.
     */
    override suspend fun getGooglePayPaymentMethod(): TokenPaymentMethod? =
        tokenPaymentMethods.first()?.firstOrNull {
            it.type == PaymentMethodType.GooglePay
        }

    /**
     * Stores the method through the wallet's recurring-method call, and mapToSuccess turns the
     * result from getOrThrow into the Boolean.
     */
    override suspend fun addStoredPaymentMethod(storablePaymentMethod: StorablePaymentMethod): Boolean =
        wallet.addRecurringPaymentMethod(storablePaymentMethod).getOrThrow().mapToSuccess()

    override suspend fun removeStoredPaymentMethod(storedPaymentMethodId: String) =
        wallet.removeStoredPaymentMethod(storedPaymentMethodId).getOrThrow()

    /**
     * Only observeWalletStatus writes this, and the private setter keeps callers from replacing
     * the list.
     */
    override var walletPayments: List<WalletPayment> = emptyList()
        private set

    /**
     * A stored payment that the wallet marks unavailable has a status other than Active
     * from its provider.
     */
    override fun observeWalletStatus(): Flow<DataRetrieval> =
        wallet.storedPaymentMethods().map<List<StoredPaymentMethod>, DataRetrieval> { storedPayments ->
            walletPayments = storedPayments.map {
                // Each stored method becomes one WalletPayment with the same id. For example, two
                // stored methods, the first available and the second not, give [Active,
                // NotSupported] in that order, and the whole previous list is replaced.
                WalletPayment(
                    it.storedPaymentId,
                    if (it.isAvailable) StorePaymentMethodStatus.Active else StorePaymentMethodStatus.NotSupported
                )
            }
            // The list is assigned before Success is emitted, so a collector that reads
            // walletPayments on Success sees the new list. onStart puts Loading ahead of the first
            // Success.
            DataRetrieval.Success
        }.onStart { emit(DataRetrieval.Loading) }

    /**
     * Re-runs refreshPaymentMethods with Requester.Account, so the result and any failure are
     * those of a wallet refresh.
     */
    override suspend fun retrySavingFailedPayment(walletIds: String) =
        refreshPaymentMethods(Requester.Account)

    override suspend fun updateStoredPaymentMethod(
        storedPaymentMethodId: String,
        paymentMethod: UpdatablePaymentMethod
    ) = wallet.updateStoredPaymentMethod(storedPaymentMethodId, paymentMethod).getOrThrow()

    /**
     * filterNotNull drops null payment actions from the wallet, so collectors only see actual
     * actions.
     */
    override suspend fun observePaymentAction(): Flow<PaymentAction> =
        wallet.paymentAction().filterNotNull()

    /**
     * orEmpty turns a null client key into an empty string instead of null.
     */
    override suspend fun getAdyenClientKey() = wallet.getClientKey().getOrThrow().orEmpty()

    /**
     * Passes null to the wallet, and checkNotNull throws IllegalStateException if no session comes
     * back.
     */
    override suspend fun initMastercardSession(): MastercardSession = checkNotNull(wallet.getMastercardSessionId(null))

    override fun clearPaymentActionOnError() = wallet.clearPaymentActionOnError()

    override suspend fun getMerchantName() =
        wallet.getMerchantName().getOrThrow()

    override suspend fun getEnvironment(): String = wallet.getEnvironment().getOrThrow()

    override val selectedPaymentProvider get() = wallet.selectedPaymentProvider

    override val paymentEvents get() = wallet.paymentEventFlow()

    override fun isSecurityNumberValid(securityInput: String) =
        wallet.isSecurityNumberValid(securityInput)

    override fun isExpiryDateValid(expiryDate: String) = wallet.isExpiryDateValid(expiryDate)

    override fun isCardNumberValid(cardNumber: String) = wallet.isCardNumberValid(cardNumber)

    override fun isInputValid(input: String) = wallet.isInputValid(input)
}
