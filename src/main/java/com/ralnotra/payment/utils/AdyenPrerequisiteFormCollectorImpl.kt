package com.ralnotra.payment.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.AdyenResultBundleCoroutine
import com.PaymentComponentAttachLambda
import com.PaymentFormCollector
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentComponent
import com.ralnotra.payment.PaymentViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mcdonalds.dataprovider.intent.McdInternalIntent

/**
 * Collects a prerequisite form for the payment host: the Adyen method of [paymentMethodType] is taken
 * from the payment methods JSON the host's link carries, its component attached by [attachComponent];
 * a valid submit, additional details or a cancel go back to the host as the fragment result under
 * [requestKey], and the screen closes.
 */
class AdyenPrerequisiteFormCollectorImpl(
    val paymentMethodType: String,
    private val attachComponent: PaymentComponentAttachLambda,
    private val resultBundle: (PaymentComponentState<*>) -> Bundle,
    private val requestKey: String,
) : AdyenPrerequisiteFormCollector<PaymentComponentState<*>> {

    private var component: PaymentComponent<*>? = null

    fun getJsonPayload(container: Fragment): String =
        container.requireArguments().getString(McdInternalIntent.BUNDLE_ADYEN_PAYMENT_JSON).orEmpty()

    suspend fun createComponent(container: Fragment, viewModel: PaymentViewModel, paymentMethod: PaymentMethod): PaymentComponent<*> =
        (attachComponent(container, viewModel, paymentMethod) as PaymentComponent<*>).also { component = it }

    /** The wallet is refreshed for the order; on each list the form is built again. */
    override fun setup(
        fragment: Fragment,
        viewLifecycleOwner: LifecycleOwner,
        paymentViewModel: PaymentViewModel,
        onError: (Throwable) -> Unit,
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                paymentViewModel.refreshPaymentMethods(true)
                paymentViewModel.paymentMethodsObservable().collectLatest {
                    PaymentFormCollector(this@AdyenPrerequisiteFormCollectorImpl, fragment, paymentViewModel)
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) onError(e)
            }
        }
    }

    override fun handleOnSubmit(fragment: Fragment, state: PaymentComponentState<*>) {
        if (state.isValid) onFinishWithResult(fragment, resultBundle(state))
    }

    override fun handleOnAdditionalDetails(fragment: Fragment, actionComponentData: ActionComponentData) {
        fragment.lifecycleScope.launch(block = AdyenResultBundleCoroutine(this, fragment, actionComponentData))
    }

    override fun onCancel(fragment: Fragment, viewModel: PaymentViewModel) {
        onFinishWithResult(
            fragment,
            bundleOf(McdInternalIntent.BUNDLE_RESULT_STATUS to McdInternalIntent.Companion.BundleResultStatus.CANCELLED.ordinal),
        )
    }

    fun onFinishWithResult(fragment: Fragment, bundle: Bundle) {
        fragment.setFragmentResult(requestKey, bundle)
        fragment.findNavController().popBackStack()
    }

    override fun cleanup() {
        component = null
    }
}
