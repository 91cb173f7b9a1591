/*
 * Runs the PayPal step of an Adyen payment. Additional details are serialized into an
 * AdyenActionResult and handed to handleAdyenActionResult on the lifecycle coroutine scope, while
 * component errors go through handleError. Both callbacks are ignored unless isReady is true, and
 * the payment handler is reset on create and on destroy.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.AdyenActionResult
import com.Analytics
import com.AutoDisposal
import com.AutoDisposingObserver
import com.CompletionObserver
import com.ErrorDescription
import com.ErrorHooks
import com.ErrorWrapping
import com.FatalErrors
import com.LifecycleScopes
import com.MainThreadScheduler
import com.ObserveOnObserver
import com.ReactiveCompletable
import com.ScopeCompletable
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.ralnotra.core.errors.GmalMopException
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PayPalFragment : BasePaymentFragment(null), ActionComponentCallback {

    /**
     * Set when additional details arrive, so later onResume calls no longer schedule the delayed
     * finish.
     */
    var wasHandled: Boolean = false
    var isReady: Boolean = false

    /**
     * Processing stops and the handler resets before the error is shown; the activity finishes
     * only through the callback passed to showError.
     */
    fun handleError(throwable: Throwable) {
        stopProcessing()
        paymentHandler.reset()
        showError(throwable) { requireActivity().finish() }
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        if (isReady) {
            wasHandled = true
            val result = ActionComponentData.SERIALIZER.serialize(actionComponentData)
            val details: AdyenActionResult = AdyenActionResult(result.toString())
            (analytics as Analytics).track("PayPalFragmenthandleAdyenActionResult")
            // handleAdyenActionResult runs in a coroutine tied to the fragment lifecycle, so it is
            // cancelled when the fragment is destroyed.
            lifecycleScope.launch {
                handleAdyenActionResult(details)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears earlier handler state before adyenSDKResult starts.
        paymentHandler.reset()
        lifecycleScope.launch { adyenSDKResult() }
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentHandler.reset()
    }

    override fun onError(componentError: ComponentError) {
        if (isReady) {
            // The component's exception is wrapped with an empty description and message and
            // tagged with the analytics name AdyenSDK.
            handleError(
                GmalMopException(
                    ErrorDescription(""),
                    "",
                    componentError.exception,
                    mapOf("errorAnalyticsName" to "AdyenSDK")
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (isReady && !wasHandled) {
            // Delayed check on the main thread, disposed when the lifecycle is destroyed
            val timer = ReactiveCompletable.timer(INIT_DELAY_MILLI_SECONDS, TimeUnit.MILLISECONDS)
            val scheduler = MainThreadScheduler.get()
            val disposal = AutoDisposal.autoDisposable(LifecycleScopes.from(lifecycle, Lifecycle.Event.ON_DESTROY))
            // Example: resuming at 0 ms with no details handled finishes the activity at 1000 ms,
            // unless ON_DESTROY disposes the timer first.
            val onDelayElapsed = { requireActivity().finish() }
            val scope = disposal.scope as ScopeCompletable
            val observer = CompletionObserver(onDelayElapsed)
            try {
                val disposingObserver = AutoDisposingObserver(scope, observer)
                try {
                    timer.subscribe(ObserveOnObserver(disposingObserver, scheduler))
                    // A successful subscription returns here and skips the handlers below.
                    return
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    // Other subscribe failures pass through FatalErrors and ErrorHooks, then are
                    // rethrown inside a NullPointerException that keeps them as the cause.
                    FatalErrors.throwIfFatal(e)
                    ErrorHooks.onError(e)
                    val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw ErrorWrapping.wrap(e, e, "Actually not, but can't pass out an exception otherwise...", e)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        lifecycleScope.launch { adyenSDKResult() }
    }

    companion object {
        private const val INIT_DELAY_MILLI_SECONDS = 1000L
    }
}
