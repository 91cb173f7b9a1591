/*
 * Tracks the card session lifecycle in a state flow and turns gateway results into order results
 * for the ordering repository. Callers open a session with initMasterCardSession,
 * startGooglePaySession or startMasterCardSessionlessTransaction, and updateMasterCardSession
 * moves an Opened session to OngoingTransaction. handleMastercardOrderActionResult then reads the
 * current state to choose which ids to report. Adyen, webview and prerequisite results go to the
 * repository as they are, and the Adyen path adds the fixed 3DS return URL. A separate flag flow
 * reports whether the latest wallet refresh has finished.
 */
package com.ralnotra.payment.domain

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.Requester
import com.sylatix.gateway.android.sdk.Gateway
import com.ralnotra.core.utils.PFlow
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.payment.model.MasterCardSessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider
import mcdonalds.dataprovider.payment.PaymentRepository

class PaymentStateManager(
    val paymentRepository: PaymentRepository,
    val orderingRepository: OrderingRepository,
    private val crashlytics: Crashlytics
) {
    /**
     * Starts at Initial and is changed only by the start, init and update methods below; nothing
     * in this class sets it back to Initial.
     */
    private val sessionState: MutableStateFlow<MasterCardSessionState> =
        MutableStateFlow(MasterCardSessionState.Initial)

    /**
     * Each call goes back to the factory with this repository; this class keeps no reference to
     * the result.
     */
    suspend fun adyenPaymentsProvider(): AdyenPaymentsProvider =
        AdyenPaymentsProvider.getInstance(paymentRepository)

    suspend fun googlePayHelper(paymentProviderType: PaymentProviderType): GooglePayHelper =
        GooglePayHelper.getInstance(paymentRepository, paymentProviderType)

    /**
     * The breadcrumb is written before the repository clears the action, so the clear shows up in
     * crash logs even if that call throws.
     */
    fun clearPaymentActionOnError() {
        crashlytics.log("PaymentStateManager.clearPaymentActionOnError")
        orderingRepository.clearPaymentActionOnError()
    }

    fun observePaymentAction(): PFlow<PaymentAction> = orderingRepository.observePaymentAction()

    suspend fun handleMastercardOrderActionResult(transactionId: String?) {
        // An identity check is enough because SessionlessTransaction is a single object. Every
        // other state, including Initial, takes the session-based path, which throws for Initial
        // and Opened.
        if (sessionState.value === MasterCardSessionState.SessionlessTransaction) {
            handleMastercardSessionlessOrderActionResult(transactionId)
        } else {
            handleMastercardSessionBasedOrderActionResult(transactionId)
        }
    }

    suspend fun handleMastercardSessionlessOrderActionResult(
        transactionId: String?
    ) {
        crashlytics.log("PaymentStateManager.handleMastercardOrderActionResult")
        // A sessionless result carries only the transaction id; the session id and the client
        // transaction id stay null.
        val paymentActionResult = PaymentActionResult.MasterCardActionResult(
            transactionId = transactionId,
            sessionId = null,
            clientTransactionId = null
        )
        orderingRepository.handleMastercardOrderResult(paymentActionResult)
    }

    suspend fun handleMastercardSessionBasedOrderActionResult(
        transactionId: String?
    ) {
        crashlytics.log("PaymentStateManager.handleMastercardOrderActionResult")

        // Only OngoingTransaction and GooglePay produce a result. Any other state throws, so a
        // card flow must be opened and then updated before this is called.
        val paymentActionResult =
            when (val state = sessionState.value) {
                is MasterCardSessionState.Initial,
                is MasterCardSessionState.Opened -> {
                    throw Exception("Session is in wrong state")
                }
                is MasterCardSessionState.OngoingTransaction -> {
                    val sessionId = state.sessionId
                    // An id captured by updateMasterCardSession takes priority over the argument.
                    // For example, a stored null with argument "t1" reports "t1", while a stored
                    // "t0" reports "t0".
                    val transactionIdToProcess = state.transactionId ?: transactionId
                    val clientTransactionId = state.clientTransactionId

                    PaymentActionResult.MasterCardActionResult(
                        transactionId = transactionIdToProcess,
                        sessionId = sessionId,
                        clientTransactionId = clientTransactionId
                    )
                }
                is MasterCardSessionState.GooglePay -> {
                    // A GooglePay session stores no transaction ids, so the argument is used and
                    // clientTransactionId stays null.
                    PaymentActionResult.MasterCardActionResult(
                        transactionId = transactionId,
                        sessionId = state.sessionId,
                        clientTransactionId = null
                    )
                }
                MasterCardSessionState.SessionlessTransaction -> {
                    throw Exception("Session is in wrong state")
                }
            }

        orderingRepository.handleMastercardOrderResult(paymentActionResult)
    }

    suspend fun handleAdyenActionResult(threeDsResponse: PaymentActionResult.AdyenActionResult) {
        // Every Adyen result is sent with the same companion threeDSRedirectUrl as its return URL.
        orderingRepository.handleAdyenActionResult(
            threeDsResponse = threeDsResponse,
            returnUrl = threeDSRedirectUrl
        )
    }

    suspend fun handlePaymentWebviewRedirectActionResult(
        actionResult: PaymentActionResult
    ) {
        orderingRepository.handlePaymentWebviewRedirectActionResult(
            actionResult = actionResult
        )
    }

    /**
     * Returns null when no session has been opened or the transaction is sessionless.
     */
    fun getMastercardSessionId(): String? =
        when (val state = sessionState.value) {
            is MasterCardSessionState.GooglePay -> state.sessionId
            is MasterCardSessionState.OngoingTransaction -> state.sessionId
            is MasterCardSessionState.Opened -> state.sessionId
            MasterCardSessionState.Initial,
            MasterCardSessionState.SessionlessTransaction -> null
        }

    fun startMasterCardSessionlessTransaction() {
        crashlytics.log("PaymentStateManager.startMasterCardSessionLessTransaction")
        sessionState.value = MasterCardSessionState.SessionlessTransaction
    }

    /**
     * Replaces any current state, including an ongoing transaction, with a fresh Opened session.
     */
    fun initMasterCardSession(sessionId: String, apiVersion: String, gateway: Gateway) {
        crashlytics.log("PaymentStateManager.initMasterCardSession")
        sessionState.value = (MasterCardSessionState.Opened(
            gateway = gateway,
            sessionId = sessionId,
            apiVersion = apiVersion
        ))
    }

    fun startGooglePaySession(sessionId: String) {
        // Overwrites whatever session state is current, without checking it first.
        sessionState.value = (MasterCardSessionState.GooglePay(sessionId = sessionId))
    }

    fun updateMasterCardSession(
        redirectHtml: String,
        transactionId: String?,
        clientTransactionId: String?
    ) {
        val state = sessionState.value
        crashlytics.log("PaymentStateManager.updateMasterCardSession")

        // Only an Opened session moves forward. In any other state the call is logged and
        // otherwise ignored, so a second call keeps the ids from the first.
        if (state is MasterCardSessionState.Opened) {
            sessionState.value = (
                MasterCardSessionState.OngoingTransaction(
                    gateway = state.gateway,
                    sessionId = state.sessionId,
                    apiVersion = state.apiVersion,
                    transactionId = transactionId,
                    redirectHtml = redirectHtml,
                    clientTransactionId = clientTransactionId
                )
            )
        }
    }

    suspend fun handlePrerequisitePaymentActionResult(detailTokenPaymentMethod: PreRequisiteActionResult) {
        orderingRepository.handlePrerequisitePaymentActionResult(detailTokenPaymentMethod)
    }

    private val _walletRefreshed = MutableStateFlow(false)
    /**
     * Returns the same flow typed as Flow, so collectors can read the flag but not set it.
     */
    val isWalletRefreshed: Flow<Boolean>
        get() = _walletRefreshed

    suspend fun fetchInitialState() {
        // The flag is reset first so collectors see the refresh begin. If refreshPaymentMethods
        // throws, the flag stays false.
        _walletRefreshed.value = false
        paymentRepository.refreshPaymentMethods(Requester.Order)
        _walletRefreshed.value = true
    }

    companion object {
        /**
         * Built once when the companion is first used, from the internal scheme,
         * McdInternalIntent.buildType and an ordering path.
         */
        val threeDSRedirectUrl =
            "mcdinternal://app.mcdonalds.ordering.3ds1/${McdInternalIntent.buildType}/ordering"
    }
}
