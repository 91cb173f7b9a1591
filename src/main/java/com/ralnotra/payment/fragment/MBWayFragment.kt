package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.mbway.MBWayComponentState
import com.PaymentMbwayBinder
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentMbwayBinding
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollector
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollectorImpl

import mcdonalds.core.base.binding.viewBinding

/**
 * MB WAY payment screen. Form collection is delegated to AdyenPrerequisiteFormCollectorImpl, set
 * up with the "mbway" type, the adyenPaymentJson argument, an error handler and REQUEST_KEY.
 */
class MBWayFragment :
    PaymentBaseFragmentLce(R.layout.fragment_payment_mbway),
    ComponentCallback<MBWayComponentState>,
    AdyenPrerequisiteFormCollector<MBWayComponentState> by AdyenPrerequisiteFormCollectorImpl(
        TYPE_MBWAY_BANKING_METHOD,
        PaymentCheckoutFragmentArgs::adyenPaymentJson.attachLambda(),
        {
            /**
             * The collector's errors go to EventBus as ErrorModelEvent, not to this screen's LCE
             * error state.
             */
            EventBus.update(ErrorModelEvent(it))
        },
        REQUEST_KEY
    ) {

    companion object {
        const val TYPE_MBWAY_BANKING_METHOD = "mbway"
        const val REQUEST_KEY = "MbwayFragment.key"
    }

    private val binding: FragmentPaymentMbwayBinding by viewBinding(
        PaymentMbwayBinder
    )

    override fun onSubmit(state: MBWayComponentState) {
        handleOnSubmit(fragment = this, state)
    }

    override fun onError(componentError: ComponentError) {
        showLceError(componentError.exception)
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        handleOnAdditionalDetails(
            fragment = this,
            actionComponentData,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so viewLifecycleOwner is available. Errors from setup show in this
        // screen's LCE error state.
        setup(
            fragment = this,
            viewLifecycleOwner = viewLifecycleOwner,
            paymentViewModel = paymentViewModel,
            onError = {
                showLceError(it)
            }
        )
        binding.toolbar.run {
            setNavigationOnClickListener {
                // Back arrow pops this fragment off the navigation back stack.
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so it happens once per fragment instance,
        // not once per view.
        cleanup()
    }
}
