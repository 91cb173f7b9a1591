package com.ralnotra.payment.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.PaymentLifecycleTracker
import com.PaymentSheetHelper
import com.PaymentViewModel
import com.StoreCardMapper
import com.ToolbarUtils
import com.viewBinding
import com.ralnotra.payment.R
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.ralnotra.payment.databinding.FragmentPaymentAdyenCreditCardBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Hosts the card component and receives its submit, error and additional-details callbacks.
 */
class AdyenCreditCardFragment : BasePaymentFragment(
    R.layout.fragment_payment_adyen_credit_card
), ComponentCallback<CardComponentState> {

    private val viewModel by navArgs<PaymentViewModel>()
    private val binding by viewBinding(FragmentPaymentAdyenCreditCardBinding::bind)

    private var storedToken: String? = null
    private var cardComponent: CardComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val paymentMethodsResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(viewModel.paymentMethod))
        // The response must hold a "scheme" method. Otherwise the !! throws and onCreate fails.
        val paymentMethod = paymentMethodsResponse.paymentMethods?.firstOrNull { it.type == "scheme" }!!
        // The two launches run independently, so cardComponent and storedToken stay null until
        // each one finishes.
        lifecycleScope.launch {
            cardComponent = getPaymentService().createCardComponent(this@AdyenCreditCardFragment, paymentMethod)
        }
        lifecycleScope.launch {
            storedToken = getPaymentService().awaitStoredCardToken()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.run { PaymentLifecycleTracker.setPaymentScreenActive(this, true) }
    }

    override fun onDestroy() {
        super.onDestroy()
        getPaymentService().clearState()
        activity?.run { PaymentLifecycleTracker.setPaymentScreenActive(this, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarBinding().run {
            toolbar.title = getString(R.string.payment_methods_add_card_title)
            ToolbarUtils.setUpA11y(toolbar, getString(R.string.payment_methods_add_card_title))
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        }

        binding.buttons.let {
            it.showProgress(true)
            it.binding.cancelButton.text = getString(R.string.general_cancel)
            it.binding.submitButton.text = getString(R.string.adyen_submitButton)
            it.setCancelClickListener {
                findNavController().popBackStack()
            }
            it.setSubmitClickListener {
                // Does nothing until the card component has been created.
                cardComponent?.submit()
            }
        }

        if (viewModel.saveNewPaymentCard) {
            binding.ccNumber.visibility = View.GONE
        } else {
            binding.ccNumber.visibility = View.VISIBLE
            binding.ccNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

        }
        // Keeps the entered card details out of screenshots and screen recordings
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }



    /**
     * Component errors go through the same cleanup and error path as a failed submit.
     */
    override fun onError(componentError: ComponentError) {
        with(componentError) {
            handlePaymentError(exception)
        }
    }

    override fun onSubmit(state: CardComponentState) {
        with(state) {
            // Invalid input is dropped here without a submit.
            if (!isValid) {
                return
            }
            val paymentComponentData: PaymentComponentData<CardPaymentMethod> = data
            // A bottom sheet asks the user only when all three conditions hold. Confirm submits
            // the state unchanged. Decline submits a copy with storePaymentMethod = true. This
            // path skips hiding the keyboard and showing progress.
            if (viewModel.isStoredPayment && paymentComponentData.storePaymentMethod == false && viewModel.saveNewPaymentCard) {
                val onConfirm: () -> Unit = {
                    lifecycleScope.launch {
                        submitPayment(getPaymentService().requestSignature(), this@with)
                    }
                }
                val onDecline: () -> Unit = {
                    val storedState = this@with.copy(data = paymentComponentData.copy(storePaymentMethod = true))
                    lifecycleScope.launch {
                        submitPayment(getPaymentService().requestSignature(), storedState)
                    }
                }
                // Registered before navigating so the sheet's result under this key is caught.
                setFragmentResultListener("ConfirmBottomSheetDialogFragment.key") { _, bundle ->
                    if (bundle.getBoolean(ConfirmBottomSheetDialogFragment.CONFIRM_RESULT)) onConfirm() else onDecline()
                }
                findNavController().navigate(
                    R.id.action_add_adyen_credit_card_to_confirm_onetimepayment_bottom_sheet,
                    bundleOf(),
                    null
                )
            } else {
                PaymentSheetHelper.hideKeyboard(this@AdyenCreditCardFragment)
                showProgress()
                lifecycleScope.launch {
                    submitPayment(getPaymentService().requestSignature(), this@with)
                }
            }
        }
    }

    /**
     * Action results from the component are passed straight to the payment service.
     */
    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        lifecycleScope.launch {
            getPaymentService().submitAdditionalDetails(actionComponentData)
        }
    }

    /**
     * A false result does nothing. After a success, a null storedToken goes back, and otherwise
     * the card is saved with that token.
     */
    private suspend fun submitPayment(signature: String, state: CardComponentState) {
        try {
            val success = getPaymentService().submit(signature, state)
            if (success) {
                val token = storedToken
                if (token == null) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    saveCard(token)
                }
            }
        } catch (cause: Throwable) {
            // Cancellation of the coroutine, such as when the fragment's scope ends, is not
            // reported as a payment error.
            if (cause !is CancellationException) {
                handlePaymentError(cause)
            }
        }
    }

    /**
     * Clears the payment state and lifts FLAG_SECURE before showing the error. Dismissing the
     * error navigates back.
     */
    private fun handlePaymentError(e: Throwable) {
        hideLoading()
        getPaymentService().clearState()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        showError(e) { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    private suspend fun saveCard(token: String) {
        try {
            getPaymentService().saveCardDetails(viewModel.isStoredPayment)
            // Each emission is paired with the token and navigates onward. Any failure except
            // cancellation goes back without an error message.
            getPaymentService().opaqueProvider.get()
                .map { paymentMethods -> paymentMethods to token }
                .collectLatest { (paymentMethods, cardToken) ->
                    StoreCardMapper.navigateNextAction(this@AdyenCreditCardFragment, paymentMethods, cardToken)
                }
        } catch (cause: Throwable) {
            if (cause !is CancellationException) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
