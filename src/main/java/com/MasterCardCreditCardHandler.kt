/*
 * Routes the Mastercard card fragment's callbacks through one function object, with label choosing
 * the action. A validation state refreshes the four field errors and enables the save button only
 * for a valid state. Cancel tells the view model, removes the back-press callback and then
 * triggers back navigation. Save hides the keyboard, shows loading and launches a save coroutine
 * in the fragment's lifecycle scope, and any other label reports an error.
 */
package com

import androidx.lifecycle.lifecycleScope
import com.ralnotra.payment.databinding.FragmentPaymentMastercardCreditCardBinding
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import com.ralnotra.payment.model.CardValidationState
import com.ralnotra.payment.model.MastercardCreditCardModel
import com.ralnotra.payment.model.isValid
import com.ralnotra.payment.view.DoubleButtonView
import mcdonalds.dataprovider.extension.hideKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class MasterCardCreditCardHandler(@JvmField public val fragment: MasterCardCreditCardFragment, @JvmField public val label: Int) : Function1<Any?, Any?> {

  // label selects which fragment callback this instance handles
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(value: Any?): Any? {
    when (label) {
      0 -> {
        val state: CardValidationState = value as CardValidationState
        val binding: FragmentPaymentMastercardCreditCardBinding = fragment.bindingDelegate.getValue(fragment, MasterCardCreditCardFragment.delegatedProperties[0]) as FragmentPaymentMastercardCreditCardBinding
        // Each field's error text is resolved by the fragment from that field's own part of the
        // state.
        binding.cardNumberLayout.setError(fragment.resolveErrorText(state.cardNumber))
        binding.cardCvvLayout.setError(fragment.resolveErrorText(state.cvv))
        binding.cardExpiryDateLayout.setError(fragment.resolveErrorText(state.expiryDate))
        binding.cardNameLayout.setError(fragment.resolveErrorText(state.nameOnCard))
        val paymentSaveButton: DoubleButtonView = binding.paymentSaveButton
        paymentSaveButton.setRightEnabled(state.isValid())
        return Unit
      }
      1 -> {
        fragment.getViewModel().onCancel()
        // The callback is removed before back is dispatched, so the dispatcher does not hand this
        // press back to the fragment's own callback.
        fragment.backPressedCallback.remove()
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        return Unit
      }
      2 -> {
        hideKeyboard(fragment)
        fragment.showLceLoading()
        // With no model value, loading stays shown and no save is launched.
        val it: MastercardCreditCardModel? = fragment.getViewModel().masterCardModel().getValue() as MastercardCreditCardModel?
        if (it != null) {
          fragment.lifecycleScope.launch(block = MasterCardSaveLambda(fragment, it, null, 1) as suspend CoroutineScope.() -> Unit)
        }
        return Unit
      }
      else -> {
        // Every label above 2 ends up here; the error carries a fresh RuntimeException with no
        // message.
        fragment.getViewModel().onError()
        fragment.showLceError(RuntimeException())
        return Unit
      }
    }
  }
}
