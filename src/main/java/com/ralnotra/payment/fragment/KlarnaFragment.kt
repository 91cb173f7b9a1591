package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.PaymentSdkError
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.adyen.checkout.action.core.GenericActionComponent
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.RedirectAction
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.error.ErrorModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Registers Klarna when the tender details list it. It then starts the Adyen redirect action and
 * forwards the redirect result to the use case.
 */
class KlarnaFragment : PaymentBaseFragmentLce(),
    ActionComponentCallback {

    private val args by navArgs<KlarnaFragmentArgs>()
    /**
     * Until the redirect starts, onAdditionalDetails and onError are ignored. After a result is
     * forwarded, onResume schedules no further follow-up.
     */
    private var redirectStarted = false
    private var actionResultSent = false

    companion object {
        const val KLARNA_REGISTRATION_INITIATED = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payment action is cleared on create and on destroy, so this screen starts and ends
        // with no pending action for its collector to handle.
        paymentViewModel.clearPaymentActionOnError()
        lifecycleScope.launch {
            // result stays false unless the tender details succeeded with an Adyen payment-methods
            // response listing TYPE_KLARNA. Only then is registration started.
            var result = false
            try {
                paymentFlowManager.currentTenderDetailsResult?.run {
                    when (this) {
                        is PaymentSuccess -> {
                            (response as? AdyenPaymentMethodsResponse)?.let { adyenPaymentMethodsResponse ->
                                result = adyenPaymentMethodsResponse.paymentMethods?.any { paymentMethod ->
                                    paymentMethod.type == TYPE_KLARNA
                                } ?: false
                            }
                        }
                        else -> false
                    }
                }
                if (result) {
                    DependencyGraph.component
                        .initiateAdyenPaymentMethodRegistrationUseCase()
                        .execute(
                            getString(StringResource.invoice_klarna),
                            TYPE_KLARNA
                        )
                }
            } catch (exception: Exception) {
                // Registration failures show the error state first and are logged afterwards.
                handleError(exception)
                crashlytics.log("KlarnaFragment.registerPaymentMethodFailure: ${exception.message}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentViewModel.clearPaymentActionOnError()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        showLceLoading()
        lifecycleScope.launch {
            paymentViewModel.uiState.collect { state ->
                when (state) {
                    is PaymentViewModelState.Idle,
                    is SelectData -> {
                        // The Klarna payment is initiated only while details are not yet Success
                        // and the tender details succeeded. Otherwise the state is ignored.
                        if (paymentViewModel.getDetailsState() !is Success) {
                            (
                                when (
                                    val result =
                                        paymentFlowManager.currentTenderDetailsResult
                                ) {
                                    is PaymentSuccess -> result.response
                                    else -> null
                                }
                            )?.let {
                                DependencyGraph.component.getKlarnaPaymentUseCase()
                                    .initiate(it, args.nickName)
                            }
                        }
                    }
                    is Success -> finishFlow()
                    is PaymentState -> {
                        // A PaymentState without action metadata creates no component.
                        state.paymentActionMetaData?.let {
                            initObservers(
                                GenericActionComponent.PROVIDER.get(
                                    this@KlarnaFragment,
                                    it.actionConfiguration,
                                    this@KlarnaFragment
                                )
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        // actionResultSent is set before the use case runs, so resuming later does not schedule
        // another follow-up.
        if (redirectStarted) {
            actionResultSent = true
            // The whole serialised ActionComponentData is passed on as a raw JSON string.
            val rawData: String = ActionComponentData.SERIALIZER.serialize(actionComponentData).toString()
            val adyenActionResult = PaymentActionResult.AdyenActionResult(rawData)
            crashlytics.log("KlarnaFragmenthandleAdyenActionResult")
            lifecycleScope.launch {
                DependencyGraph.component
                    .handleAdyenActionResultUseCase()
                    .execute(adyenActionResult)
            }
        }
    }

    override fun onError(componentError: ComponentError) {
        if (redirectStarted) {
            // SDK errors before the redirect are dropped. Later ones are wrapped and tagged
            // "AdyenSDK" for error analytics.
            handleError(
                GmalMopException(
                    PaymentSdkError(""),
                    "",
                    componentError.exception,
                    mapOf(
                        "errorAnalyticsName" to
                                "AdyenSDK"
                    )
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Returned from the redirect without a result: follow up after a short delay
        if (redirectStarted && !actionResultSent) {
            // Disposed at ON_DESTROY, so the follow-up never fires on a destroyed fragment.
            Completable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            this,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe {
                    // "{}" gives an ActionComponentData with no details. It goes through the same
                    // path and sets actionResultSent.
                    onAdditionalDetails(ActionComponentData.SERIALIZER.deserialize(JSONObject("{}")))
                }
        }
    }

    private fun initObservers(component: GenericActionComponent) {
        lifecycleScope.launch {
            paymentViewModel.paymentAction.collect { action ->
                if (action != null) {
                    try {
                        handleAdyenAction(action, component)
                    } catch (exception: Exception) {
                        handleError(exception)
                    }
                }
            }
        }
    }

    private fun handleAdyenAction(action: PaymentAction, component: GenericActionComponent) {
        crashlytics.log("KlarnaFragmenthandleAdyenAction")
        // This is set before handleAction, so callbacks raised by the redirect are accepted.
        redirectStarted = true
        // A null json or malformed JSON throws here. initObservers catches it and shows the error.
        val redirectAction = RedirectAction.SERIALIZER.deserialize(JSONObject(action.json!!))
        component.handleAction(redirectAction, requireActivity())
    }

    private fun handleError(error: Throwable) {
        showLceContent()
        // The failed action is cleared so the paymentAction collector does not handle it again.
        paymentViewModel.clearPaymentActionOnError()
        showLceError(error) {
            // Uses the default finishActivityWhenDone (false), so the activity stays open behind
            // the error screen.
            findNavController().navigate(
                KlarnaFragmentDirections.actionGlobalErrorFragment(ErrorModel.tryAgainWithGoBackError())
            )
        }
    }
}
