package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import com.adyen.checkout.blik.BlikComponent
import com.adyen.checkout.blik.BlikComponentState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentBlikBinding
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollector
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollectorImpl
import mcdonalds.core.base.binding.viewBinding

/**
 * BLIK payment screen. Form setup, submit handling and teardown are delegated. The factory lambda
 * casts its fragment to BlikFragment so that this screen receives the component callbacks, and any
 * other fragment passed in fails the cast. The form counts as complete only when state.isValid is
 * true.
 */
@Suppress("TooManyFunctions")
public class BlikFragment :
    PaymentBaseFragmentLce(R.layout.fragment_payment_blik),
    ComponentCallback<BlikComponentState>,
    AdyenPrerequisiteFormCollector<BlikComponentState> by AdyenPrerequisiteFormCollectorImpl(
        TYPE_BLIK_PAYMENT_METHOD,
        { fragment, paymentMethod, checkoutConfiguration ->
            BlikComponent.PROVIDER.get(fragment, paymentMethod, checkoutConfiguration, fragment as BlikFragment)
        },
        { state: BlikComponentState -> state.isValid },
        REQUEST_KEY,
    ) {

    private val binding by viewBinding(FragmentPaymentBlikBinding::bind)

    public companion object {
        public const val REQUEST_KEY: String = "BlikFragment.key"
        public const val TYPE_BLIK_PAYMENT_METHOD: String = "blik"
    }

    @Override
    override fun onSubmit(state: BlikComponentState) {

        handleOnSubmit(this, state)
    }

    @Override
    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {

        handleOnAdditionalDetails(this, actionComponentData)
    }

    // Component errors are shown in this screen's own error state.
    @Override
    override fun onError(componentError: ComponentError) {

        showLceError(componentError.exception)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors raised during setup go to the same error state as component errors.
        setup(this, viewLifecycleOwner, paymentViewModel) { showLceError(it) }
        baseBinding.toolbar.setNavigationOnClickListener { selfAction() }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy, so the delegate is released once per fragment instance.
        cleanup()
    }
}
