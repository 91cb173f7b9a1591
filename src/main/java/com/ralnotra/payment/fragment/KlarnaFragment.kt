package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.gmal.mop.mcd.order.PaymentSdkError
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.adyen.checkout.action.core.GenericActionComponent
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.RedirectAction
import com.KlarnaActionHandler
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.error.ErrorModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Adds Klarna Pay Now to the wallet (the payment methods screen's add button for it), in version A's form as its compiled
 * callbacks show it: the provider's action component; Klarna added with the nickname (the wallet answers, or asks for a
 * redirect: an Adyen payment action goes to the component, an error to the error state, KlarnaActionHandler); the
 * redirect's return to the component, its details to the wallet (KlarnaActionHandler.kt's body, in place) and the screen
 * closes; the back arrow, and a return from the redirect without details, go back unless the details are being handed on
 * (FragmentActionRunner 1, in place).
 */
class KlarnaFragment : PaymentBaseFragmentLce(),
    ActionComponentCallback {

    private val args by navArgs<KlarnaFragmentArgs>()
    private var redirectStarted = false
    var isBackNavigationBlocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payment action is cleared on create and on destroy, so this screen starts and ends
        // with no pending action for its collector to handle.
        paymentViewModel.clearPaymentActionOnError()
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
        baseBinding.toolbar.title = args.nickName
        baseBinding.toolbar.setNavigationOnClickListener { goBack() }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val component = paymentViewModel.adyenPaymentsProvider().createActionComponent(this@KlarnaFragment, this@KlarnaFragment)
                launch { paymentViewModel.redirectResult().collect { component.handleIntent(it) } }
                launch { paymentViewModel.observePaymentAction().collect { KlarnaActionHandler(this@KlarnaFragment, component).handle(it) } }
                if (paymentViewModel.addKlarna(args.nickName)) requireActivity().onBackPressedDispatcher.onBackPressed()
            } catch (e: Throwable) {
                if (e !is CancellationException) handleError(e)
            }
        }
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        isBackNavigationBlocked = true
        crashlytics.log("KlarnaFragmenthandleAdyenActionResult")
        handOnAdditionalDetails(actionComponentData, ::handleError)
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
        // Returned from the redirect without a result: back after a short delay
        if (redirectStarted && !isBackNavigationBlocked) {
            // Disposed at ON_DESTROY, so the follow-up never fires on a destroyed fragment.
            Completable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(
                    AutoDispose.autoDisposable<Any>(
                        AndroidLifecycleScopeProvider.from(
                            this,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe { goBack() }
        }
    }

    /** FragmentActionRunner 1: back, unless the redirect's details are being handed on. */
    private fun goBack() {
        if (!isBackNavigationBlocked) requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun handleAdyenAction(action: PaymentAction.AdyenAction, component: GenericActionComponent) {
        crashlytics.log("KlarnaFragmenthandleAdyenAction")
        // This is set before handleAction, so callbacks raised by the redirect are accepted.
        redirectStarted = true
        component.handleAction(RedirectAction.SERIALIZER.deserialize(JSONObject(action.json)), requireActivity())
    }

    fun handleError(error: Throwable) {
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
