/*
 * Lets payment screens list, add, edit, select and remove payment methods by forwarding calls to a
 * payment repository for the wallet and an ordering repository for the current order's selection.
 * The list view merges four method lists and the order's selection into one Quintuple stream, then
 * drops Google Pay methods that the device cannot use. On creation it waits for the first
 * successful wallet status and deletes stored methods whose provider status is "FAILED". Redirect
 * intents reach collectors through a shared flow that continueRedirectFlow feeds and
 * redirectResult exposes.
 */
package com.ralnotra.payment

import android.content.Intent

import androidx.lifecycle.viewModelScope

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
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

import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.adyen.threeds2.ThreeDS2Service
import com.ralnotra.core.utils.PFlow
import com.ralnotra.lib.analytics.Crashlytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider
import mcdonalds.dataprovider.payment.PaymentRepository
import mcdonalds.dataprovider.tuple.Quintuple
import mcdonalds.dataprovider.util.toPaymentErrorEvent

import org.koin.core.component.KoinComponent

/**
 * Wallet and order data stay in the injected repositories; the only state held here is the
 * redirect stream.
 */
class PaymentViewModel (
    private val paymentRepository: PaymentRepository,
    private val orderingRepository: OrderingRepository,
    private val accountRepository: AccountRepository,
    private val crashlytics: Crashlytics
) : AutoDisposeViewModel(),
    KoinComponent {

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the intent, and an intent emitted while nobody collects is dropped.
     */
    private val redirectFlow = MutableSharedFlow<Intent>()

    init {
        // Runs once when the view model is created and is cancelled with viewModelScope, so the
        // cleanup may stop partway if the view model is cleared first.
        viewModelScope.launch {
            removeFailedPaymentsFromWallet()
        }
    }

    // Keeps every method except Google Pay methods that the device cannot use.
    private suspend fun checkGooglePayAvailability(paymentMethods: List<TokenPaymentMethod>): List<TokenPaymentMethod> {
        val methods = mutableListOf<TokenPaymentMethod>()

        paymentMethods.forEach { paymentMethod ->
            var canBeAdded = true

            if (paymentMethod.type == PaymentMethodType.GooglePay) {
                // A helper is fetched for each Google Pay entry using that entry's psp, and the
                // availability check suspends, so the entries are checked one at a time in list
                // order.
                val googlePayHelper = GooglePayHelper.getInstance(paymentRepository, paymentMethod.psp)
                canBeAdded = googlePayHelper.isGooglePayAvailable(paymentMethod)
            }

            if (canBeAdded) {
                methods.add(paymentMethod)
            }
        }

        // Order is preserved; for example, input [A, G, B] where G is an unavailable Google Pay
        // method gives [A, B].
        return methods
    }

    private suspend fun googleHelper(type: PaymentProviderType): GooglePayHelper =
        GooglePayHelper.getInstance(paymentRepository, type)

    suspend fun addKlarna(nickName: String): Boolean {
        // Shares the same return URL as added cards, so both flows come back through the one
        // redirect path.
        val klarna = StorablePaymentMethod.AdyenKlarna(
            nickName = nickName,
            returnUrl = threeDSRedirectUrl
        )
        return paymentRepository.addStoredPaymentMethod(klarna)
    }

    suspend fun addPaymentCard(nickName: String?, card: CardComponentState): Boolean {
        // A null payment method leaves every encrypted field null, while a payment method of any
        // other type makes this cast throw ClassCastException.
        val cardData = card.data.paymentMethod as CardPaymentMethod?

        val cardPayload = Card(
            cardData?.holderName, cardData?.encryptedCardNumber,
            cardData?.encryptedExpiryMonth,
            cardData?.encryptedExpiryYear,
            cardData?.encryptedSecurityCode,
            ThreeDS2Service.INSTANCE.sdkVersion,
            card.binValue,
            card.lastFourDigits,
            card.cardBrand?.txVariant
        )
        // A missing nickname is stored as an empty string rather than null.
        val adyenCard = StorablePaymentMethod.AdyenCard(
            nickName = nickName ?: "",
            returnUrl = threeDSRedirectUrl,
            card = cardPayload
        )
        return paymentRepository.addStoredPaymentMethod(adyenCard)
    }

    suspend fun adyenPaymentsProvider(): AdyenPaymentsProvider {
        // The key is fetched only for the log line, which records whether it is empty and not the
        // key itself.
        val adyencClienteKey = paymentRepository.getAdyenClientKey()
        crashlytics.log("get adyenPaymentsProvider isAdyenKeyEmpty: ${adyencClienteKey.isEmpty()}")
        return AdyenPaymentsProvider.getInstance(paymentRepository)
    }

    fun clearPaymentActionOnError() {
        paymentRepository.clearPaymentActionOnError()
    }

    suspend fun handleAdyenActionResult(adyenActionResult: PaymentActionResult.AdyenActionResult): Boolean {
        return paymentRepository.handlePaymentActionResult(adyenActionResult)
    }

    suspend fun observePaymentAction(): Flow<PaymentAction> = paymentRepository.observePaymentAction()

    fun onClientOrderEvent(clientEvent: ClientEvent) {
        orderingRepository.onClientEvent(clientEvent)
    }

    fun onClientWalletEvent(clientEvent: ClientEvent) {
        paymentRepository.onClientEvent(clientEvent)
    }

    /**
     * The pending payment action is cleared before the error is reported, so the wallet event is
     * sent with no action left in progress.
     */
    fun onError(throwable: Throwable) {
        clearPaymentActionOnError()
        onClientWalletEvent(throwable.toPaymentErrorEvent())
    }

    suspend fun paymentMethodsObservable(): Flow<Quintuple<List<TokenPaymentMethod>, List<RecurringPaymentMethod>, List<OnSitePayment>, List<StoredPaymentMethod>, SelectedPaymentMethod>> {

        // combine emits nothing until all five sources have emitted at least once, and null lists
        // become empty lists. debounce(200) passes a value only after 200 ms with no newer one, so
        // a burst of updates runs the Google Pay check once, on the latest values.
        return combine(
            paymentRepository.tokenPaymentMethods.map { it.orEmpty() },
            paymentRepository.recurringPaymentMethods.map { it.orEmpty() },
            paymentRepository.onSitePaymentMethods.map { it.orEmpty() },
            paymentRepository.storedPaymentMethods.map { it.orEmpty() },
            orderingRepository.getSelectedPaymentMethod()
        ) { tokenMethods, recurringMethods, onSiteMethods, storedMethods, selectedMethod ->
            Quintuple(tokenMethods, recurringMethods, onSiteMethods, storedMethods, selectedMethod)
        }
            .debounce(200)
            .map { (tokenMethods, recurringMethods, onSiteMethods, storedMethods, selectedMethod) ->
                Quintuple(checkGooglePayAvailability(tokenMethods), recurringMethods, onSiteMethods, storedMethods, selectedMethod)
            }
    }

    suspend fun refreshPaymentMethods(isCheckoutFlow: Boolean?) {
        // Both null and false map to Requester.Account; only an explicit true asks for the order's
        // methods.
        val requester = if (isCheckoutFlow == true) Requester.Order else Requester.Account
        paymentRepository.refreshPaymentMethods(requester)
    }

    suspend fun removeStoredPaymentMethod(paymentMethodId: String) {
        val originalSelectedPaymentMethod = orderingRepository.getSelectedPaymentMethod().first()
        // The current selection is read once; if it is the stored method being deleted, it is
        // cleared before the wallet removal, so the order stops pointing at a method that no
        // longer exists.
        if (originalSelectedPaymentMethod.storedPaymentMethod?.storedPaymentId == paymentMethodId) {
            orderingRepository.clearStoredPaymentMethod()
        }
        paymentRepository.removeStoredPaymentMethod(paymentMethodId)
    }

    private suspend fun removeFailedPaymentsFromWallet() {
        // Collects wallet statuses until the first DataRetrieval.Success and then stops; if the
        // flow completes without a success, nothing is removed.
        paymentRepository.observeWalletStatus().firstOrNull {
            if (it is DataRetrieval.Success) {
                val failedPayments = StringBuilder()
                // Removal is awaited for each failed entry in turn, and its walletId is appended
                // with a trailing space, so ids a1 and b2 give "a1 b2 ".
                paymentRepository.walletPayments.filter { it.pspStatus == "FAILED" }.forEach {
                    paymentRepository.removeStoredPaymentMethod(it.walletId)
                    failedPayments.append(it.walletId + " ")
                }
                // The retry is only requested when at least one failed payment was removed, and it
                // gets the whole space-separated id string in one call.
                if (failedPayments.isNotEmpty()) paymentRepository.retrySavingFailedPayment(failedPayments.toString())

                // Returning true ends the collection, so the cleanup runs at most once per view
                // model.
                return@firstOrNull true
            }
            false
        }
    }

    fun redirectResult(): Flow<Intent> {
        return redirectFlow
    }

    fun selectOnSitePaymentMethod(onSitePayment: OnSitePayment) {
        orderingRepository.selectOnSitePaymentMethod(onSitePayment)
    }

    fun selectStoredPaymentMethod(paymentMethod: StoredPaymentMethod) {
        orderingRepository.selectStoredPaymentMethod(paymentMethod)
    }

    fun selectTokenPaymentMethod(tokenPaymentMethod: DetailTokenPaymentMethod) {
        orderingRepository.selectTokenPaymentMethod(tokenPaymentMethod)
    }

    suspend fun updatePaymentMethod(storedPaymentMethodId: String, paymentMethod: UpdatablePaymentMethod) {
        paymentRepository.updateStoredPaymentMethod(storedPaymentMethodId, paymentMethod)
    }

    suspend fun continueRedirectFlow(intent: Intent) {
        // Suspends until the intent reaches any active collectors of redirectResult.
        redirectFlow.emit(intent)
    }

    /**
     * Null from the repository becomes an empty list, in the same way as in
     * paymentMethodsObservable.
     */
    fun getStoredPaymentMethods(): Flow<List<StoredPaymentMethod>> = paymentRepository.storedPaymentMethods.map { it.orEmpty() }

    companion object {
        /**
         * Built once from a fixed prefix and the app's build type; the same URL is passed as
         * returnUrl for both added cards and added AdyenKlarna methods.
         */
        val threeDSRedirectUrl = "appinternal://payment.3ds1.example/" + McdInternalIntent.buildType + "/payment"
    }
}
