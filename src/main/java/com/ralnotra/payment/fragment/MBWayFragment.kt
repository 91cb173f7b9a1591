/*
 * Hosts the MB WAY payment form and routes the Adyen component callbacks into a prerequisite-form
 * collector that the class delegates to. One collector instance is created with each fragment
 * instance. It is wired in onViewCreated, receives submit and additional-details events, and is
 * released in onDestroy. Errors from the component and from setup both end in the same LCE error
 * display.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import com.PaymentComponentAttachLambda
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.paymentmethod.MBWayPaymentMethod
import com.adyen.checkout.mbway.MBWayComponentState
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentMbwayBinding
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollector
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollectorImpl

import mcdonalds.core.base.binding.viewBinding
import mcdonalds.dataprovider.intent.McdInternalIntent

/**
 * MB WAY payment screen, opened by the payment host's MB WAY prerequisite from checkout. Form
 * collection is delegated to AdyenPrerequisiteFormCollectorImpl, set up with the "mbway" type, the
 * compiled PaymentComponentAttachLambda 1, the phone number's result bundle and REQUEST_KEY.
 */
class MBWayFragment :
    PaymentBaseFragmentLce(R.layout.fragment_payment_mbway),
    ComponentCallback<MBWayComponentState>,
    AdyenPrerequisiteFormCollector<MBWayComponentState> by AdyenPrerequisiteFormCollectorImpl(
        TYPE_MBWAY_BANKING_METHOD,
        PaymentComponentAttachLambda(1),
        { state ->
            bundleOf(
                McdInternalIntent.BUNDLE_ADYEN_PAYMENT_PHONE_NUMBER to (state.data.paymentMethod as MBWayPaymentMethod?)?.telephoneNumber,
                McdInternalIntent.BUNDLE_RESULT_STATUS to McdInternalIntent.Companion.BundleResultStatus.SUCCESS.ordinal,
            )
        },
        REQUEST_KEY
    ) {

    companion object {
        /**
         * Passed to the collector as its payment method type string.
         */
        const val TYPE_MBWAY_BANKING_METHOD = "mbway"
        const val REQUEST_KEY = "MbwayFragment.key"
    }

    // Binds the fragment_payment_mbway layout that is also given to the base constructor.
    internal val binding: FragmentPaymentMbwayBinding by viewBinding(FragmentPaymentMbwayBinding::bind)

    // The submitted state is what the result-bundle builder reads later. A null payment method
    // gives a null phone number, while a non-null payment method of another type would make the
    // cast throw.
    override fun onSubmit(state: MBWayComponentState) {
        handleOnSubmit(fragment = this, state)
    }

    // Shows the exception carried by the component error, through the same path that setup errors
    // use.
    override fun onError(componentError: ComponentError) {
        showLceError(componentError.exception)
    }

    // Hands the follow-up action data to the collector, passing this fragment as context.
    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        handleOnAdditionalDetails(
            fragment = this,
            actionComponentData,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the collector to viewLifecycleOwner rather than to the fragment itself, and sends
        // any setup failure to the LCE error state.
        setup(
            fragment = this,
            viewLifecycleOwner = viewLifecycleOwner,
            paymentViewModel = paymentViewModel,
            onError = {
                showLceError(it)
            }
        )
        // The back arrow cancels the payment with the host.
        baseBinding.toolbar.setNavigationOnClickListener { onCancel(this, paymentViewModel) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy, not onDestroyView, so it runs once per fragment instance even though
        // setup runs each time a view is created.
        cleanup()
    }
}
