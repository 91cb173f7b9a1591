/*
 * Links an Adyen BLIK component to the fragment. The component's ComponentCallback events are
 * forwarded to the interface delegate, which is configured with the "blik" method type, an attach
 * lambda, a state-to-bundle mapper and REQUEST_KEY. The mapper stores the BLIK code, which is null
 * when the state has no payment method or code, together with the SUCCESS status as its ordinal,
 * so reordering that enum changes the number receivers get. Setup runs in onViewCreated after
 * super, once the view lifecycle owner and baseBinding exist, and cleanup runs in onDestroy.
 */
package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.PaymentComponentAttachLambda
import com.adyen.checkout.blik.BlikComponentState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.paymentmethod.BlikPaymentMethod
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentBlikBinding
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollector
import com.ralnotra.payment.utils.AdyenPrerequisiteFormCollectorImpl
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.dataprovider.intent.McdInternalIntent

/**
 * BLIK payment screen, opened by the payment host's BLIK prerequisite from checkout. Form setup,
 * submit handling and teardown are delegated; the component is attached by the compiled
 * PaymentComponentAttachLambda 0. A valid code goes back to the host under blikNumber.
 */
@Suppress("TooManyFunctions")
public class BlikFragment :
    PaymentBaseFragmentLce(R.layout.fragment_payment_blik),
    ComponentCallback<BlikComponentState>,
    AdyenPrerequisiteFormCollector<BlikComponentState> by AdyenPrerequisiteFormCollectorImpl(
        TYPE_BLIK_PAYMENT_METHOD,
        PaymentComponentAttachLambda(0),
        { state ->
            bundleOf(
                McdInternalIntent.BUNDLE_ADYEN_PAYMENT_BLIK_NUMBER to (state.data.paymentMethod as BlikPaymentMethod?)?.blikCode,
                McdInternalIntent.BUNDLE_RESULT_STATUS to McdInternalIntent.Companion.BundleResultStatus.SUCCESS.ordinal,
            )
        },
        REQUEST_KEY,
    ) {

    internal val binding by viewBinding(FragmentPaymentBlikBinding::bind)

    public companion object {
        // Handed to the delegate as its request key; it is public so other code can use the same
        // string.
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

    // Component errors skip the delegate and go straight to the Lce error state.
    @Override
    override fun onError(componentError: ComponentError) {

        showLceError(componentError.exception)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error lambda also goes to showLceError, so setup failures and component errors
        // appear the same way.
        setup(this, viewLifecycleOwner, paymentViewModel) { showLceError(it) }
        // Back navigation goes through onCancel with the shared paymentViewModel rather than a
        // plain pop.
        baseBinding.toolbar.setNavigationOnClickListener { onCancel(this, paymentViewModel) }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy, so the delegate is released only after the fragment's own
        // teardown.
        cleanup()
    }
}
