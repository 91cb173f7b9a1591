/*
 * Holds the state of a form for adding a card and drives the gateway session that stores it. Field
 * updates write the card model and re-derive each field's InputState from PaymentRepository
 * checks. addPaymentCardAndInitSession opens a session from repository data, moves sessionState to
 * Opened and sends the card through the gateway as a Flow. updateSession later moves it to
 * OngoingTransaction, which handleMastercardActionResult reads. clearForm must run first, because
 * it seeds the validation state that the update methods copy.
 */
package com.ralnotra.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction

import com.sylatix.gateway.android.sdk.Gateway
import com.sylatix.gateway.android.sdk.GatewayCompat
import com.sylatix.gateway.android.sdk.GatewayMap
import com.ralnotra.payment.model.CardValidationState
import com.ralnotra.payment.model.InputState
import com.ralnotra.payment.model.MasterCardSessionState
import com.ralnotra.payment.model.MastercardCreditCardModel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.dataprovider.payment.PaymentRepository

import org.koin.core.component.KoinComponent

@OptIn(ExperimentalCoroutinesApi::class)
class AddMastercardViewModel(
    internal val paymentRepository: PaymentRepository,
) : AutoDisposeViewModel(), KoinComponent {

    /**
     * Moves from Initial to Opened in addPaymentCard, then to OngoingTransaction in updateSession.
     */
    private val sessionState = MutableLiveData<MasterCardSessionState>()

    internal val cardModel = MutableLiveData<MastercardCreditCardModel>()

    private val validationState = MutableLiveData<CardValidationState>()

    suspend fun observePaymentAction(): Flow<PaymentAction> {
        return paymentRepository.observePaymentAction().distinctUntilChanged()
    }

    fun onCancel() {
        paymentRepository.clearPaymentActionOnError()
    }

    fun onError() {
        paymentRepository.clearPaymentActionOnError()
    }

    fun clearForm() {
        // Seeding a non-null CardValidationState here is what lets the update methods below copy
        // it; before this call their copy yields null.
        validationState.value = CardValidationState()
        cardModel.value = emptyMastercardCreditCardModel
        sessionState.value = MasterCardSessionState.Initial
    }

    fun masterCardModel(): LiveData<MastercardCreditCardModel> = cardModel

    fun validationErrors(): LiveData<CardValidationState> {
        return validationState
    }

    private suspend fun addPaymentCard(cardModel: MastercardCreditCardModel): Flow<GatewayMap> {

        // Destructuring takes the values in the order of the result's component functions, so that
        // order must match merchantId, apiVersion, sessionId, region.
        val (merchantId, apiVersion, sessionId, region) = paymentRepository.initMastercardSession()
        val gateway = GatewayCompat().apply {
            setMerchantId(merchantId)
            // Enum valueOf maps the region by constant name and throws IllegalArgumentException
            // when Gateway.Region has no constant of that name.
            setRegion(Gateway.Region.valueOf(region.regionName.name))
        }

        // setValue is synchronous, so the cast below reads this Opened state back; LiveData
        // requires this call on the main thread.
        sessionState.value = MasterCardSessionState.Opened(gateway, sessionId, apiVersion)

        val request = GatewayMap()
            .set(MPGS_KEY_CARD_NAME, cardModel.nameOnCard)
            .set(MPGS_KEY_CARD_NUMBER, cardModel.cardNumber)
            .set(MPGS_KEY_CARD_CVV, cardModel.cvv)
            .set(MPGS_KEY_CARD_MONTH, cardModel.expiryMonth)
            .set(MPGS_KEY_CARD_YEAR, cardModel.expiryYear)
            .set(MPGS_KEY_CARD_TYPE, MPGS_VALUE_TYPE_CARD)

        val openSession = sessionState.value as? MasterCardSessionState.Opened ?: throw IllegalStateException()
        // Nothing is sent until the flow is collected, and each collection calls updateSession
        // again with the same request.
        return callbackFlow<GatewayMap> {
            openSession.gateway.updateSession(
                openSession.sessionId,
                openSession.apiVersion,
                request,
                AddPaymentCardCallback(this)
            )
            // Keeps the producer open until the callback closes it with an error or the collector
            // cancels.
            awaitClose()
        }.onEach {
            // Runs once for each success map the callback sends, before the collector sees it.
            addMastercardSession(this@AddMastercardViewModel, openSession)
        }
    }

    suspend fun addPaymentCardAndInitSession(card: MastercardCreditCardModel): Flow<GatewayMap> {
        return addPaymentCard(card)
    }

    fun updateCardModel(newValue: MastercardCreditCardModel) {
        cardModel.value = newValue
    }

    fun updateCardNumber(updatedModel: MastercardCreditCardModel) {
        updateCardModel(updatedModel)
        // The number is marked Validated only when both repository checks pass; failing either one
        // gives the same error string.
        validationState.value = validationState.value?.copy(
            cardNumber = if (paymentRepository.isInputValid(updatedModel.cardNumber) &&
                paymentRepository.isCardNumberValid(updatedModel.cardNumber))
                InputState.Validated else InputState.Error(R.string.adyen_card_numberItem_invalid)
        )
    }

    fun updateCardCvv(updatedModel: MastercardCreditCardModel) {
        updateCardModel(updatedModel)
        validationState.value = validationState.value?.copy(
            cvv = if (!paymentRepository.isSecurityNumberValid(updatedModel.cvv))
                InputState.Error(R.string.adyen_card_cvcItem_invalid) else InputState.Validated
        )
    }

    fun updateNameOnCard(updatedModel: MastercardCreditCardModel) {
        updateCardModel(updatedModel)
        validationState.value = validationState.value?.copy(
            nameOnCard = if (updatedModel.nameOnCard.isNotEmpty())
                InputState.Validated else InputState.Error(R.string.adyen_card_nameItem_invalid)
        )
    }

    fun updateCardExpiryDate(updatedModel: MastercardCreditCardModel) {
        updateCardModel(updatedModel)
        validationState.value = validationState.value?.copy(
            expiryDate = if (!paymentRepository.isExpiryDateValid("${updatedModel.expiryMonth}/${updatedModel.expiryYear}"))
                InputState.Error(R.string.adyen_card_expiryItem_invalid) else InputState.Validated
        )
    }

    suspend fun handleMastercardActionResult(transactionId: String?): Boolean {
        // Null when the state posted by updateSession has not yet been applied or no transaction
        // was started; the result then carries null session and client ids.
        val session = sessionState.value as? MasterCardSessionState.OngoingTransaction
        val paymentActionResult = PaymentActionResult.MasterCardActionResult(
            transactionId,
            session?.sessionId,
            session?.clientTransactionId
        )
        return paymentRepository.handlePaymentActionResult(paymentActionResult)
    }

    fun updateSession(transactionId: String?, redirectHtml: String, clientTransactionId: String?) {
        // Each cast requires sessionState to hold Opened; in any other state, including
        // OngoingTransaction after an earlier call, the cast throws.
        val transition = MasterCardSessionState.OngoingTransaction(
            gateway = (sessionState.value as MasterCardSessionState.Opened).gateway,
            sessionId = (sessionState.value as MasterCardSessionState.Opened).sessionId,
            apiVersion = (sessionState.value as MasterCardSessionState.Opened).apiVersion,
            transactionId = transactionId,
            redirectHtml = redirectHtml,
            clientTransactionId = clientTransactionId
        )
        // postValue applies the change later on the main thread, so an immediate read of
        // sessionState still sees Opened.
        sessionState.postValue(
            transition
        )
    }

    private companion object {
        const val MPGS_KEY_CARD_CVV = "sourceOfFunds.provided.card.securityCode"
        const val MPGS_KEY_CARD_MONTH = "sourceOfFunds.provided.card.expiry.month"
        const val MPGS_KEY_CARD_NAME = "sourceOfFunds.provided.card.nameOnCard"
        const val MPGS_KEY_CARD_NUMBER = "sourceOfFunds.provided.card.number"
        const val MPGS_KEY_CARD_TYPE = "sourceOfFunds.type"
        const val MPGS_KEY_CARD_YEAR = "sourceOfFunds.provided.card.expiry.year"
        const val MPGS_VALUE_TYPE_CARD = "CARD"

        private val emptyMastercardCreditCardModel =
            MastercardCreditCardModel("", "", "", "", "", "")
    }
}
