/*
 * Drives the payment steps between a presenter and the payment state manager. It watches the
 * manager's payment actions and sends each one to its own handler. A handler opens a redirect web
 * view, a CVV sheet, a Google Pay screen, a deeplink screen or the Adyen action component. Results
 * come back through fragment result listeners keyed by string, or through SDK callbacks. Each
 * result is then passed to the manager, treated as a cancellation, or reported as an error.
 * attachPresenter must run first, since nearly every path reads the presenter's fragment, scope or
 * activity.
 */
package com.ralnotra.payment.domain

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.GmalMopOrderApiException
import app.gmal.mop.mcd.order.OrderApiError
import app.gmal.mop.mcd.order.PaymentSdkError
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.Action
import com.PaymentErrorHandler
import com.PaymentResultLambda
import com.PaymentWebviewRedirectLambda
import com.PaymentWebviewRedirectCoroutine
import com.SchemeSessionLambda
import com.paymentIntentResultLambda
import com.sylatix.gateway.android.sdk.Gateway
import com.sylatix.gateway.android.sdk.GatewayCallback
import com.sylatix.gateway.android.sdk.GatewayCompat
import com.sylatix.gateway.android.sdk.GatewayMap
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.payment.fragment.PaymentRedirectWebViewFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mcdonalds.dataprovider.googlepay.GooglePayData
import mcdonalds.dataprovider.googlepay.GooglePayDataDetails
import mcdonalds.dataprovider.googlepay.GooglePayDataError
import mcdonalds.dataprovider.googlepay.GooglePayDataPending
import mcdonalds.dataprovider.googlepay.GooglePayDataSuccess
import mcdonalds.dataprovider.googlepay.GooglePayDataUserCancelled
import mcdonalds.dataprovider.googlepay.GooglePayHelper
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider
import mcdonalds.dataprovider.payment.PaymentHost
import mcdonalds.dataprovider.payment.PaymentPresenter
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Serves the presenter as PaymentHost and the Adyen action component as ActionComponentCallback,
 * which calls onAdditionalDetails and onError; KoinComponent lets ralvoLixHelper be injected.
 */
class PaymentHostImpl(
    val paymentStateManager: PaymentStateManager,
    private val crashlytics: Crashlytics,
    internal val orderingRepository: OrderingRepository,
) : PaymentHost, ActionComponentCallback, KoinComponent {

    /**
     * Set by attachPresenter; reading it before that throws UninitializedPropertyAccessException,
     * and nearly every path here reads it.
     */
    lateinit var paymentPresenter: PaymentPresenter
    /**
     * Resolved lazily through Koin when it is first read, in handleRalvoLixAction.
     */
    private val ralvoLixHelper: RalvoLixHelper by inject()

    /**
     * True for the three listed providers only; any other provider, or a null selection, gives
     * false.
     */
    override fun isSinglePaymentMethodProvider(): Boolean {
        return when (paymentStateManager.paymentRepository.selectedPaymentProvider) {
            PaymentProviderType.CyberSource,
            PaymentProviderType.Midtrans,
            PaymentProviderType.RalvoLix,
            -> true
            else -> false
        }
    }

    /**
     * Starts Uninitialized and is set to Initialized only by initializeAdyen, once the action
     * component is built; nothing here sets it back.
     */
    private val adyenStateFlow = MutableStateFlow<AdyenComponentsState>(AdyenComponentsState.Uninitialized)
    /**
     * Passed to launches so that their failures are reported; cancellation is skipped because it
     * is how a coroutine normally stops, for example when the lifecycle scope ends.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (exception !is CancellationException) {
            reportError(exception)
        }
    }
    /**
     * Throws IllegalStateException for any action other than AdyenScheme; a null CVV is passed on
     * as an empty string.
     */
    private val adyenSchemeHandler: suspend (cvv: String?, action: PreReqAction) -> Unit = { cvv, action ->
        check(action is PreReqAction.AdyenScheme)
        handlePrerequisiteResult(PreRequisiteActionResult.AdyenScheme(cvv.orEmpty()))
    }
    /**
     * The gateway session is opened with the state manager, then updated with the CVV when one is
     * given; the callback hands the session on as the scheme's prerequisite result.
     */
    private val masterCardSchemeHandler: (cvv: String?, action: PreReqAction) -> Unit = { cvv, action ->
        check(action is PreReqAction.MasterCardScheme)
        val gateway: Gateway = GatewayCompat()
        gateway.setMerchantId(action.session.merchant)
        gateway.setRegion(Gateway.Region.valueOf(action.session.region.regionName.name))
        paymentStateManager.initMasterCardSession(action.session.sessionId, action.session.apiVersion, gateway)
        val map = GatewayMap()
        // A null CVV sends an empty map.
        cvv?.let { map.set(MPGS_KEY_CARD_CVV, it) }
        gateway.updateSession(
            action.session.sessionId,
            action.session.apiVersion,
            map,
            MasterCardSessionCallback(this, action),
        )
    }

    override fun isWalletRefreshed(): Flow<Boolean> {
        return paymentStateManager.isWalletRefreshed
    }

    /**
     * The component data is serialized to JSON text and handled on the presenter's scope.
     * GooglePayDataDetails also comes through here, so Google Pay details follow the same Adyen
     * result path.
     */
    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        val adyenPayload = ActionComponentData.SERIALIZER.serialize(actionComponentData).toString()
        val paymentActionResult = PaymentActionResult.AdyenActionResult(adyenPayload)
        // Launched without the shared exception handler, because handleAdyenCallback catches its
        // own failures.
        paymentPresenter.lifecycleScope.launch { handleAdyenCallback(paymentActionResult) }
    }

    /**
     * The SDK's exception is wrapped with the error analytics name AdyenSDK before it is reported.
     */
    override fun onError(componentError: ComponentError) {
        val exception = GmalMopException(
            PaymentSdkError(""),
            "",
            componentError.exception,
            mapOf("errorAnalyticsName" to "AdyenSDK"),
        )
        reportError(exception)
    }

    override suspend fun attachPresenter(presenter: PaymentPresenter) {
        paymentPresenter = presenter
        try {
            // The initial state is fetched before initializeAdyen, which reads the selected
            // provider from the repository. A failure in either step is reported, and the action
            // observer is still started.
            paymentStateManager.fetchInitialState()

            initializeAdyen()
        } catch (error: Throwable) {
            reportError(error)
        }
        // The observer lives as long as the presenter's scope; collectLatest in it cancels the
        // handling of an action when a newer action arrives.
        paymentPresenter.lifecycleScope.launch(coroutineExceptionHandler) {
            createPaymentActionObserver()
        }

        crashlytics.log("PaymentHostImpl.attachPresenter")
    }

    override suspend fun continueAdyenThreeDSFlow(intent: Intent) {
        crashlytics.log("PaymentHostImpl.continueAdyenThreeDSFlow")

        // If initialization failed or was skipped during attachPresenter, it is tried again here.
        if (adyenStateFlow.value == AdyenComponentsState.Uninitialized) {
            crashlytics.log("PaymentHostImpl.adyenNotInitialised")
            initializeAdyen()
        }

        // Waits for the Initialized state before passing on the intent. A StateFlow never
        // completes, so this call stays suspended after the intent is handled, until its scope is
        // cancelled.
        adyenStateFlow
            .filter { it is AdyenComponentsState.Initialized }
            .collectLatest { maybeComponent ->
                getPaymentData(maybeComponent as AdyenComponentsState.Initialized, intent)
            }
    }

    override suspend fun continueGooglePayPayment(resultData: Pair<Int, Intent?>) {
        crashlytics.log("PaymentHostImpl.continueGooglePayPayment")
        val (resultCode, dataIntent) = resultData
        // The work waits until the presenter is resumed. It ends silently if no provider is
        // selected. A newer result cancels the handling of an earlier one.
        paymentPresenter.lifecycleScope.launchWhenResumed {
            val provider = paymentStateManager.paymentRepository.selectedPaymentProvider
                ?: return@launchWhenResumed
            val helper: GooglePayHelper = paymentStateManager.googlePayHelper(provider)
            // Each item from the helper's flow goes to handleGooglePayData, and collectLatest
            // cancels an item's handling when the next item arrives.
            helper.handleGooglePayScreenResult(paymentPresenter.lifecycleOwner, resultCode, dataIntent)
                .collectLatest { handleGooglePayData(it) }
        }
    }

    override suspend fun onPaymentResult() {
        crashlytics.log("PaymentHostImpl.onPaymentResult")
        paymentPresenter.onPaymentResult()
    }

    private suspend fun createPaymentActionObserver() {
        // Each action type has one handler. Error actions become a GmalMopException carrying their
        // type, message and metadata, and are reported.
        paymentStateManager.observePaymentAction().collectLatest { action ->
            when (action) {
                is PaymentAction.PrerequisiteAction -> handlePaymentPrerequisiteAction(action.action)
                is PaymentAction.MastercardAction -> handleMasterCardAction(action)
                is PaymentAction.KCPAction -> handleKcpAction(action)
                is PaymentAction.CyberSourceAction -> handleCybersourceAction(action)
                is PaymentAction.MidtransAction -> handleMidtransAction(action)
                is PaymentAction.RalvoLixAction -> handleRalvoLixAction(action)
                is PaymentAction.AdyenAction -> handleAdyenAction(action)
                is PaymentAction.Error -> reportError(GmalMopException(action.errorType, action.message, null, action.metadata))
            }
        }
    }

    /**
     * Passes the returned intent to the action component, which goes on with its own flow from
     * there.
     */
    internal fun getPaymentData(state: AdyenComponentsState.Initialized, intent: Intent) {
        state.actionComponent.handleIntent(intent)
    }

    private suspend fun handleAdyenAction(action: PaymentAction) {
        // The Adyen components have to be ready before an action can be handed to them
        if (adyenStateFlow.value == AdyenComponentsState.Uninitialized) {
            initializeAdyen()
        }

        // This collection never completes either, so it stays active until collectLatest in
        // createPaymentActionObserver cancels it for a newer action.
        adyenStateFlow
            .filter { it is AdyenComponentsState.Initialized }
            .collectLatest { maybeComponent ->
                val component = (maybeComponent as AdyenComponentsState.Initialized).actionComponent
                // Malformed JSON throws JSONException. That ends the observer coroutine, and its
                // exception handler reports the failure.
                val adyenAction = Action.SERIALIZER.deserialize(JSONObject((action as PaymentAction.AdyenAction).json))
                component.handleAction(adyenAction, paymentPresenter.fragmentActivity)
            }
    }

    internal suspend fun handleAdyenCallback(result: PaymentActionResult.AdyenActionResult) {
        try {
            // The presenter is told of the result before the state manager processes it; a failure
            // in either step is reported rather than thrown.
            paymentPresenter.onPaymentResult()
            paymentStateManager.handleAdyenActionResult(result)
        } catch (error: Throwable) {
            reportError(error)
        }
    }

    internal suspend fun handlePrerequisiteResult(result: PreRequisiteActionResult) {
        try {
            // Used by the CVV handlers, the Google Pay success path and the session callbacks; a
            // failure is reported rather than thrown.
            paymentStateManager.handlePrerequisitePaymentActionResult(result)
        } catch (error: Exception) {
            reportError(error)
        }
    }

    private suspend fun initializeAdyen() {
        val selectedProvider: PaymentProviderType? = paymentStateManager.paymentRepository.selectedPaymentProvider
        // For every provider other than Adyen this returns at once, so the state stays
        // Uninitialized.
        if (selectedProvider != PaymentProviderType.Adyen) {
            return
        }
        crashlytics.log("PaymentHostImpl.adyenStartInitialised")
        try {
            val adyenPaymentsProvider: AdyenPaymentsProvider = paymentStateManager.adyenPaymentsProvider()
            // An empty client key makes check throw IllegalStateException. The catch below reports
            // it and leaves the state Uninitialized.
            check(adyenPaymentsProvider.adyenClientKey().isNotEmpty()) { "Adyen Key must not be empty" }

            // The component calls back into this object through ActionComponentCallback.
            val actionComponent = adyenPaymentsProvider.createActionComponent(paymentPresenter.fragmentActivity, this)
            adyenStateFlow.value = AdyenComponentsState.Initialized(actionComponent)
            crashlytics.log("PaymentHostImpl.adyenInitialised")
        } catch (error: Throwable) {
            crashlytics.log("PaymentHostImpl.adyenErrorNotInitialised")
            reportError(error)
        }
    }

    internal suspend fun startGooglePay(prereq: PreReqAction, provider: PaymentProviderType) {
        // The pending loader is shown before the Google Pay screen opens; the success,
        // cancellation and error paths either hide it or report.
        paymentPresenter.showPendingPaymentLoader()
        val helper: GooglePayHelper = paymentStateManager.googlePayHelper(provider)
        val data = helper.startGooglePayScreen(
            prereq,
            paymentPresenter.fragment,
            2849,
        )
        handleGooglePayData(data)
    }

    private suspend fun handleGooglePayData(data: GooglePayData) {
        when (data) {
            is GooglePayDataSuccess -> {
                // The success result carries the manager's current Mastercard session id along
                // with the token and card details. For MasterCardGooglePay, that session was
                // started in handlePaymentPrerequisiteAction.
                val prerequisiteActionResult = PreRequisiteActionResult.GooglePay(
                    data.token,
                    paymentStateManager.getMastercardSessionId(),
                    data.accountVerified,
                    data.cardHolderAuthenticated,
                    data.bin,
                    data.lastFour,
                    data.brand,
                )
                handlePrerequisiteResult(prerequisiteActionResult)
            }
            is GooglePayDataDetails -> {
                // Google Pay details are routed like an Adyen component callback.
                onAdditionalDetails(data.details)
            }
            is GooglePayDataUserCancelled -> {
                handleCancelledPayment()
            }
            is GooglePayDataPending -> {
                // do nothing
            }
            is GooglePayDataError -> {
                reportError(data.throwable)
            }
        }
    }

    /**
     * Every branch gives Unit; the two Apple Pay actions are not handled here.
     */
    private suspend fun handlePaymentPrerequisiteAction(action: PreReqAction) = when (action) {
        is PreReqAction.MasterCardGooglePay -> {
            // The session is started before the Google Pay screen opens, so the success result can
            // read its id.
            paymentStateManager.startGooglePaySession(action.session.sessionId)
            startGooglePay(action, PaymentProviderType.MastercardGateway)
        }
        is PreReqAction.AdyenGooglePay -> {
            startGooglePay(action, PaymentProviderType.Adyen)
        }
        is PreReqAction.MBWay -> {
            // The action's JSON goes straight after adyenPaymentJson= in the deeplink; a null JSON
            // adds nothing.
            navigateToDeeplink(MBWAY_DEEPLINK_URL, action.json.orEmpty())

            // The MBWay result is handled by PaymentResultLambda, while Blik below uses
            // paymentIntentResultLambda; both run on the presenter's scope with the shared
            // handler.
            paymentPresenter.fragment.setFragmentResultListener("MbwayFragment.key") { _, bundle ->
                paymentPresenter.lifecycleScope.launch(coroutineExceptionHandler, block = PaymentResultLambda(bundle, this@PaymentHostImpl))
            }
        }
        is PreReqAction.Blik -> {
            navigateToDeeplink(BLIK_DEEPLINK_URL, action.json.orEmpty())

            paymentPresenter.fragment.setFragmentResultListener("BlikFragment.key") { _, bundle ->
                paymentPresenter.lifecycleScope.launch(coroutineExceptionHandler) { paymentIntentResultLambda(bundle, this@PaymentHostImpl) }
            }
        }
        is PreReqAction.AdyenScheme -> {
            // The CVV sheet is shown first, and its code is then handed to adyenSchemeHandler.
            showCvvCollection(action, adyenSchemeHandler)
        }
        is PreReqAction.MasterCardScheme -> {
            // Without CVV collection, the handler runs at once with a null CVV.
            if (action.requireCvvCollection) {
                showCvvCollection(action, masterCardSchemeHandler)
            } else {
                masterCardSchemeHandler(null, action)
            }
        }
        is PreReqAction.MasterCardApplePay -> {
            // do nothing
        }
        is PreReqAction.AdyenApplePay -> {
            // do nothing
        }
    }

    // region Midtrans
    private fun handleMidtransAction(action: PaymentAction.MidtransAction) {
        // The result key must equal the Configuration requestKey below. A result is reported to the
        // presenter, then handed to the state manager.
        registerRedirectResultListener(
            handler = MidtransRedirectResultHandler(),
            resultKey = "WebViewMidtrans.key",
        ) {
            onPaymentResult()
            paymentStateManager.handlePaymentWebviewRedirectActionResult(PaymentActionResult.MidtransActionResult)
        }

        // The result listener is registered above, before navigating, so it is in place when the
        // web view sets its result. Only the host of the callback URL is passed as the finish URL.
        navigateToRedirect(
            configuration = PaymentRedirectWebViewFragment.Configuration(
                redirectUrl = action.redirectUrl,
                finishWebViewUrl = action.browserCallbackUrl.host,
                enableToolbar = true,
                enableRestoring = false,
                enableBackNavigation = true,
                requestKey = "WebViewMidtrans.key",
                psp = "MidtransSDK",
            ),
        )
    }
    // endregion

    // region RalvoLix
    private suspend fun handleRalvoLixAction(action: PaymentAction.RalvoLixAction) {
        // A success is reported to the presenter, then handed to the state manager.
        ralvoLixHelper.startPayment(
            paymentPresenter.fragment.requireContext(),
            action.paymentToken,
            onError = { handlePaymentRedirectError(it) },
            onSuccess = PaymentWebviewRedirectLambda(this),
            onCancel = { handleCancelledPayment() },
        )
    }
    // endregion

    // region Kcp
    private fun handleKcpAction(action: PaymentAction.KCPAction) {
        // The web view can be neither cancelled nor left by back press.
        registerRedirectResultListener(
            handler = KcpRedirectResultHandler(),
            resultKey = "WebViewFragmentKcp.key",
        ) {
            // Same order as Midtrans: the presenter is told first, then the result goes to the
            // state manager.
            onPaymentResult()
            paymentStateManager.handlePaymentWebviewRedirectActionResult(PaymentActionResult.KCPActionResult)
        }

        // Unlike Midtrans, the toolbar is off, and a cancel-button URL is passed.
        navigateToRedirect(
            configuration = PaymentRedirectWebViewFragment.Configuration(
                redirectUrl = action.redirectUrl,
                finishWebViewUrl = action.browserCallbackUrl.host,
                hideCancelButtonUrl = HIDE_CANCEL_BUTTON_URL,
                enableToolbar = false,
                enableRestoring = false,
                enableBackNavigation = false,
                requestKey = "WebViewFragmentKcp.key",
                psp = KCP_SDK,
            ),
        )
    }
    // endregion

    // region CyberSource
    private fun handleCybersourceAction(action: PaymentAction.CyberSourceAction) {
        // The web view can be neither cancelled nor left by back press.
        registerRedirectResultListener(
            handler = CybersourceRedirectResultHandler(),
            resultKey = "WebViewFragmentCybersource.key",
        ) { PaymentWebviewRedirectCoroutine(this).execute() }

        // Unlike Midtrans and KCP, the result is handled by PaymentWebviewRedirectCoroutine, not
        // by an inline block.
        navigateToRedirect(
            configuration = PaymentRedirectWebViewFragment.Configuration(
                redirectUrl = action.redirectUrl,
                finishWebViewUrl = action.browserCallbackUrl.host,
                hideCancelButtonUrl = HIDE_CANCEL_BUTTON_URL,
                enableToolbar = false,
                enableRestoring = false,
                enableBackNavigation = false,
                requestKey = "WebViewFragmentCybersource.key",
                psp = "CybersourceSDK",
            ),
        )
    }
    // endregion

    // region MasterCard
    private fun handleMasterCardAction(action: PaymentAction.MastercardAction) {
        // Set in both branches below; MasterCardRedirectResultHandler takes it to tell sessionless
        // results from session results.
        val sessionless: Boolean
        // With a session id, the existing session gets the redirect and transaction ids; without
        // one, a sessionless transaction is started.
        if (action.sessionId != null) {
            paymentStateManager.updateMasterCardSession(
                action.redirectUrl,
                action.transactionId,
                action.clientTransactionId,
            )
            sessionless = false
        } else {
            paymentStateManager.startMasterCardSessionlessTransaction()
            sessionless = true
        }

        registerRedirectResultListener(
            handler = MasterCardRedirectResultHandler(sessionless),
            resultKey = "WebViewFragmentMastercard.key",
        ) {
            // The handler's string result, possibly null, is passed as it stands to the state
            // manager once the presenter has been told.
            onPaymentResult()
            paymentStateManager.handleMastercardOrderActionResult(it)
        }

        // Without a browser callback URL, the finish host falls back to mcdinternal, the scheme of
        // this class's own deeplinks. The action's pending timeout is passed through to the web
        // view.
        navigateToRedirect(
            configuration = PaymentRedirectWebViewFragment.Configuration(
                redirectUrl = action.redirectUrl,
                finishWebViewUrl = action.browserCallbackUrl?.host ?: "mcdinternal",
                enableToolbar = true,
                enableRestoring = false,
                enableBackNavigation = true,
                requestKey = "WebViewFragmentMastercard.key",
                psp = "MastercardSDK",
                timeout = action.pendingTimeoutInSeconds,
            ),
        )
    }

    /**
     * Receives the outcome of the gateway session update started by masterCardSchemeHandler, with
     * the host and the scheme action it belongs to.
     */
    private class MasterCardSessionCallback(
        private val impl: PaymentHostImpl,
        private val scheme: PreReqAction.MasterCardScheme,
    ) : GatewayCallback {
        override fun onSuccess(response: GatewayMap) {
            // Launched on the fragment's lifecycle scope, so this work is dropped if that fragment
            // is destroyed first.
            impl.paymentPresenter.fragment.lifecycleScope.launch(impl.coroutineExceptionHandler, block = SchemeSessionLambda(impl, scheme))
        }

        override fun onError(throwable: Throwable) {
            // Same order as handlePaymentRedirectError: the pending action is cleared, then the
            // error is reported.
            impl.paymentStateManager.clearPaymentActionOnError()
            impl.reportError(error = throwable)
        }
    }
    // endregion

    // region Helpers
    internal fun handleCancelledPayment() {
        // A cancellation clears the pending action, hides the loader and tells the ordering
        // repository of the cancelled payment, without reporting an error.
        paymentStateManager.clearPaymentActionOnError()
        paymentPresenter.hidePaymentLoader()
        val cancelledEvent: ClientEvent = ClientEvent.CancelledPayment
        orderingRepository.onClientEvent(cancelledEvent)
    }

    private fun handlePaymentRedirectError(error: Throwable) {
        // Used for redirect, CVV and RalvoLix failures. Unlike a bare reportError, it clears the
        // pending payment action first.
        paymentStateManager.clearPaymentActionOnError()
        reportError(error)
    }

    internal fun isCanceledError(error: Throwable): Boolean {
        // Only a GmalMopOrderApiException whose error is UserCanceledPayment counts; any other
        // throwable, including one that wraps such an exception, gives false.
        return error is GmalMopOrderApiException && error.error == OrderApiError.UserCanceledPayment
    }

    /**
     * The report waits until the presenter is resumed. It then hides the loader before passing the
     * error on: a user cancel goes to the ordering repository as a cancelled payment, any other
     * error is shown and sent as a payment error.
     */
    private fun reportError(error: Throwable) {
        paymentPresenter.lifecycleScope.launchWhenResumed {
            paymentPresenter.hidePaymentLoader()
            PaymentErrorHandler(this@PaymentHostImpl, error).invoke(this)
        }
    }

    private fun navigateToDeeplink(deeplink: String, json: String) {
        // Plain concatenation, so the JSON becomes the value of the query parameter that ends the
        // deeplink constant.
        paymentPresenter.fragment.findNavController().navigate(Uri.parse(deeplink + json))
    }

    private fun navigateToRedirect(configuration: PaymentRedirectWebViewFragment.Configuration) {
        // The web view fragment builds the deeplink from the configuration; its requestKey must
        // equal the key given to registerRedirectResultListener, or the result is never received.
        val deeplinkUri = PaymentRedirectWebViewFragment.getDeeplink(configuration)
        paymentPresenter.fragment.findNavController().navigate(deeplinkUri)
    }

    private fun showCvvCollection(
        preReqAction: PreReqAction,
        handler: suspend (cvv: String?, action: PreReqAction) -> Unit,
    ) {
        val fragment = paymentPresenter.fragment
        // The listener stays registered even when the CVV screen cannot be opened below. A later
        // call replaces it.
        // A present CVV, even an empty one, goes to the handler; without one the sheet was either
        // cancelled or closed without a code.
        fragment.setFragmentResultListener("CvvBottomSheetDialogFragment.key") { _, bundle ->
            val cvv = bundle.getString("CvvBottomSheetDialogFragment.cvv")
            if (cvv != null) {
                fragment.lifecycleScope.launch(coroutineExceptionHandler) {
                    handler(cvv, preReqAction)
                }
            } else if (bundle.getBoolean("CvvBottomSheetDialogFragment.canceled", false)) {
                handleCancelledPayment()
            } else {
                handlePaymentRedirectError(Throwable(PAYMENT_ERROR_CVV_NOT_COLLECTED))
            }
        }

        // Both the last four digits and the brand are needed to open the CVV sheet, because both
        // go into its query.
        val lastFourDigits: String? = preReqAction.lastFour
        val cardIssuer: String? = preReqAction.brand

        if (lastFourDigits != null && cardIssuer != null) {
            val currentFragment = paymentPresenter.fragment
            // The analytics page is set before navigating to the sheet.
            paymentPresenter.setCurrentPaymentPage(ANALYTICS_KEY_PAGE_CVV)
            currentFragment.findNavController().navigate(
                Uri.parse("mcdinternal://app.mcdonalds.payment/${McdInternalIntent.buildType}/payment/cvv?cardIssuer=${cardIssuer}&cardLastFourDigits=${lastFourDigits}"),
            )
            return
        }
        // Missing card details are reported with the bad-card message; unlike a missing CVV, the
        // pending action is not cleared first.
        val cvvError = Throwable(PAYMENT_ERROR_CVV_BAD_CARD)
        reportError(cvvError)
    }

    private fun registerRedirectResultListener(
        handler: RedirectResultHandler,
        resultKey: String,
        onResult: suspend (String?) -> Unit,
    ) {
        val fragment = paymentPresenter.fragment
        // A timed-out web view ends the flow as a payment timeout error without the handler. Else
        // the handler reports a failure (the action is cleared and the error reported), a success
        // or a cancellation (handled quietly).
        fragment.setFragmentResultListener(resultKey) { _, bundle ->
            fragment.lifecycleScope.launch(coroutineExceptionHandler) {
                // The flag defaults to false, so a bundle without it goes to the handler.
                if (bundle.getBoolean(PaymentRedirectWebViewFragment.BUNDLE_TIMEOUT_ERROR, false)) {
                    handlePaymentRedirectError(GmalMopException(OrderApiError.UserPaymentTimeout, null, null, emptyMap()))
                    return@launch
                }
                // Function references tie the handler to this class's failure and cancellation
                // paths, and onResult carries the success work given by the caller.
                handler.handleResult(bundle, ::handlePaymentRedirectError, onResult, ::handleCancelledPayment)
            }
        }
    }
    // endregion

    companion object {
        /**
         * Both deeplinks end in adyenPaymentJson=, so navigateToDeeplink can append the JSON as
         * that parameter's value.
         */
        private const val MBWAY_DEEPLINK_URL = "mcdinternal://app.mcdonalds.payment/.*/payment/mbway?adyenPaymentJson="
        private const val BLIK_DEEPLINK_URL = "mcdinternal://app.mcdonalds.payment/.*/payment/blik?adyenPaymentJson="
        /**
         * Passed as hideCancelButtonUrl by both the KCP and the CyberSource web views.
         */
        private const val HIDE_CANCEL_BUTTON_URL = "response_utf-8.kcp"
        private const val PAYMENT_ERROR_CVV_NOT_COLLECTED: String = "No cvv collected"
        private const val PAYMENT_ERROR_CVV_BAD_CARD: String = "cardLastFourDigits and/or cardIssuer is null"
        private const val KCP_SDK: String = "KcpSDK"
        /**
         * Page name given to setCurrentPaymentPage just before the CVV sheet opens.
         */
        private const val ANALYTICS_KEY_PAGE_CVV: String = "/checkout/security-code"
        /**
         * GatewayMap key under which masterCardSchemeHandler stores the CVV for the session
         * update.
         */
        private const val MPGS_KEY_CARD_CVV: String = "sourceOfFunds.provided.card.securityCode"
    }
}
