package com.ralnotra.payment.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.AdyenCardClickHandler
import com.PaymentActionHandler2
import com.RegisterPaymentMethodTrackingLambda
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.action.core.internal.ActionHandlingComponent
import com.ralnotra.payment.R
import com.ralnotra.payment.databinding.FragmentPaymentAdyenCreditCardBinding
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mcdonalds.core.base.binding.viewBinding
import mcdonalds.dataprovider.extension.hideKeyboard
import org.json.JSONObject

/**
 * Adds an Adyen card to the wallet (the payment methods screen's add button for an Adyen card), in version A's form as its
 * compiled callbacks show it: the provider's card component in the layout's card view, cancel and the back arrow go back
 * (AdyenCardClickHandler 0, ViewClickDispatcher 5), save submits the component (AdyenCardClickHandler 1); a valid card is
 * added with the typed nickname (CloseHandler 4, AnimatedShapeCollector 10) and, once stored, is tracked and the screen
 * closes (RegisterPaymentMethodTrackingLambda); a payment action the wallet asks for goes to the component
 * (PaymentActionHandler2), a redirect's return too (DispatchingFlowCollector 0), and its details to the wallet.
 */
class AdyenCreditCardFragment :
    PaymentBaseFragmentLce(R.layout.fragment_payment_adyen_credit_card),
    ComponentCallback<CardComponentState> {

    private val args by navArgs<AdyenCreditCardFragmentArgs>()
    private val binding by viewBinding(FragmentPaymentAdyenCreditCardBinding::bind)
    lateinit var cardComponent: CardComponent

    val cardReference: String? get() = binding.nickNameTextInputEditText.text?.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLceLoading()
        baseBinding.toolbar.title = getString(R.string.payment_methods_add_card_title)
        baseBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.paymentSaveButton.setLeftButtonText(getString(R.string.general_cancel))
        binding.paymentSaveButton.setRightButtonText(getString(R.string.general_save))
        binding.paymentSaveButton.setLeftButtonClickListener(AdyenCardClickHandler(this, 0))
        binding.paymentSaveButton.setRightButtonClickListener(AdyenCardClickHandler(this, 1))
        val paymentMethod = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(args.adyenPaymentJson))
            .paymentMethods!!.first { it.type == "scheme" }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                cardComponent = paymentViewModel.adyenPaymentsProvider()
                    .createCardComponent(this@AdyenCreditCardFragment, paymentMethod, args.enableStoreCardConsent, this@AdyenCreditCardFragment)
                binding.adyenCardView.attach(cardComponent, viewLifecycleOwner)
                // LazyActionThunk 5: the card entry is kept out of screenshots before it shows.
                requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                showLceContent()
                launch { paymentViewModel.redirectResult().collect { cardComponent.handleIntent(it) } }
                paymentViewModel.observePaymentAction().collect { PaymentActionHandler2(this@AdyenCreditCardFragment).handle(it) }
            } catch (e: Throwable) {
                if (e !is CancellationException) handleError(e)
            }
        }
    }

    override fun onSubmit(state: CardComponentState) {
        // Invalid input is dropped here without a submit.
        if (!state.isValid) return
        hideKeyboard()
        showLceLoading()
        lifecycleScope.launch { addCreditCard(cardReference, state) }
    }

    suspend fun addCreditCard(nickName: String?, state: CardComponentState) {
        try {
            // Not stored yet when the wallet asks for a payment action first (collected above).
            if (paymentViewModel.addPaymentCard(nickName, state)) trackCard(nickName.orEmpty())
        } catch (e: Throwable) {
            if (e !is CancellationException) handleError(e)
        }
    }

    private suspend fun trackCard(nickName: String) {
        paymentViewModel.refreshPaymentMethods(args.isCheckoutFlow)
        RegisterPaymentMethodTrackingLambda(this)(TrackCardFlowMap(paymentViewModel.getStoredPaymentMethods(), nickName).first())
    }

    fun handleAdyenAction(action: PaymentAction.AdyenAction, component: ActionHandlingComponent) {
        component.handleAction(Action.SERIALIZER.deserialize(JSONObject(action.json)), requireActivity())
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) = handOnAdditionalDetails(actionComponentData, ::handleError)

    override fun onError(componentError: ComponentError) = handleError(componentError.exception)

    fun handleError(error: Throwable) {
        showLceContent()
        paymentViewModel.clearPaymentActionOnError()
        showLceError(error)
    }
}
