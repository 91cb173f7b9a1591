/*
 * Shows a meal voucher card entry screen and reacts to the Adyen gift card component's submit,
 * balance check and error callbacks. onCreate reads the first payment method from the Adyen JSON
 * in the navigation arguments, stores its type and launches a coroutine block, and it throws if
 * there is no method or no type. Both onBalanceCheck and onSubmit build a
 * MealVoucherBalanceRequest through createBalanceRequest. A balance check writes that request into
 * the payment manager's detail state. A valid submit passes a MealVoucherPaymentDetail to the
 * payment manager when a flag is on, then finishes the activity with RESULT_OK.
 */
package com.ralnotra.payment.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.paymentmethod.GiftCardPaymentMethod
import com.adyen.checkout.giftcard.GiftCardComponentCallback
import com.adyen.checkout.giftcard.GiftCardComponentState
import com.adyen.checkout.mealvoucherfr.MealVoucherFRComponent
import com.AdyenCardBindingFactory
import com.AppLogger
import com.FragmentNavigationClickListener
import com.FragmentPaymentAdyenCreditCardBinding
import com.MealVoucherBalanceRequest
import com.MealVoucherButtonCallback
import com.MealVoucherDetailsFragmentArgs
import com.MealVoucherLaunchBlock
import com.MealVoucherPaymentDetail
import com.PaymentManager
import com.bindToolbarTitle
import com.viewBinding
import com.ralnotra.payment.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implementing GiftCardComponentCallback lets the component report submit, balance check, errors
 * and actions back to this fragment.
 */
class MealVoucherDetailsFragment : BasePaymentFragment(R.layout.fragment_payment_adyen_credit_card),
  GiftCardComponentCallback {

  val binding: FragmentPaymentAdyenCreditCardBinding by viewBinding(this, AdyenCardBindingFactory)
  val argsViewModel: MealVoucherDetailsFragmentArgs by navArgs()
  var mealVoucherComponent: MealVoucherFRComponent? = null
  /**
   * Set only in onCreate. createBalanceRequest reads it, so reading it before onCreate succeeds
   * throws UninitializedPropertyAccessException.
   */
  lateinit var paymentMethodType: String
  /**
   * Starts at 0 and is passed as the last argument of the MealVoucherPaymentDetail built on
   * submit.
   */
  var amount: Long = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // JSONObject throws JSONException when the argument string is not valid JSON, so onCreate
    // fails before any check below.
    val paymentMethods =
      PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(argsViewModel.adyenPaymentJson)).paymentMethods

    // The only normal exit is the return after the launch. An empty or null method list gives the
    // "No payment method" error, and a method without a type gives the type error, which throws
    // before the last line is reached.
    if (paymentMethods != null) {
      val paymentMethod = paymentMethods.firstOrNull()
      if (paymentMethod != null) {
        val type = paymentMethod.type
        if (type != null) {
          paymentMethodType = type
          lifecycleScope.launch(block = MealVoucherLaunchBlock(this@MealVoucherDetailsFragment, paymentMethod, null, 9))
          return
        }
        error("Meal voucher type cannot be null")
      }
    }
    error("No payment method in adyenPaymentJson for meal voucher details")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    baseBinding().run {
      materialToolbar.setTitle(getString(R.string.payment_methods_meal_voucher_payment_title))
      bindToolbarTitle(materialToolbar, getString(R.string.payment_methods_meal_voucher_payment_title))
      materialToolbar.setNavigationOnClickListener(FragmentNavigationClickListener(this@MealVoucherDetailsFragment, 26))
    }

    binding.run {
      // The component's own pay button is hidden, so submission runs through the save button of
      // the shared buttons layout.
      cardPayButton.visibility = View.GONE
      val buttonsLayout = paymentCreditCardButtonsLayout
      buttonsLayout.setVisibilityBackButton(true)
      val buttonsBinding = buttonsLayout.buttonsBinding
      buttonsBinding.cancelButton.text = getString(R.string.general_cancel)
      buttonsBinding.saveButton.text = getString(R.string.adyen_submitButton)
      buttonsLayout.setClickCancelButton(MealVoucherButtonCallback(this@MealVoucherDetailsFragment, 0))
      buttonsLayout.setClickSaveButton(MealVoucherButtonCallback(this@MealVoucherDetailsFragment, 1))
    }

    // Keeps the entered card data out of screenshots.
    activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
  }

  /**
   * A missing payment method is reported as an error. An invalid state does nothing, so the form
   * stays open.
   */
  override fun onSubmit(state: GiftCardComponentState) {
    val submittedPaymentMethod = state.data.paymentMethod
    if (submittedPaymentMethod == null) {
      AppLogger.log("MealVoucherDetails - balance check without card details")
      showError(IllegalStateException("Meal voucher balance check without card details"), null)
      return
    }
    if (state.isValid) {
      showLoading()
      // runCatching catches the IllegalStateException that createBalanceRequest throws for a
      // missing encrypted field. The error is shown, getOrNull then returns null, and the block
      // below is skipped.
      val result = runCatching { createBalanceRequest(submittedPaymentMethod) }
      val error = result.exceptionOrNull()
      if (error != null) {
        showError(error, null)
      }
      val balanceRequest = result.getOrNull()
      if (balanceRequest != null) {
        val type = paymentMethodType
        val total = balanceRequest.total
        val currencyCode = balanceRequest.currencyCode
        val encryptedCardNumber = balanceRequest.encryptedCardNumber
        val encryptedSecurityCode = balanceRequest.encryptedSecurityCode
        val encryptedExpiryMonth = balanceRequest.encryptedExpiryMonth
        val encryptedExpiryYear = balanceRequest.encryptedExpiryYear
        val paymentDetail = MealVoucherPaymentDetail(
          type,
          total,
          currencyCode,
          encryptedCardNumber,
          encryptedSecurityCode,
          encryptedExpiryMonth,
          encryptedExpiryYear,
          amount
        )

        val paymentStore = paymentViewModel().paymentStore
        val paymentManager = paymentStore.manager as PaymentManager
        // The detail reaches the payment manager only when this flag is enabled. The activity
        // finishes with RESULT_OK in both cases.
        if (paymentManager.config.flags.isEnabled("order_sharedlibSettings_paymentMethods_enableMealVoucher")) {
          paymentManager.paymentDetailSelected(paymentDetail)
        }
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
      }
    }
  }

  override fun onBalanceCheck(componentState: PaymentComponentState<*>) {
    // The safe cast turns any non gift card payment method into null, so it is reported the same
    // way as missing card details.
    val methodDetails = componentState.data.paymentMethod as? GiftCardPaymentMethod
    if (methodDetails == null) {
      AppLogger.log("MealVoucherDetails - balance check without card details")
      showError(IllegalStateException("Meal voucher balance check without card details"), null)
      return
    }
    showLoading()
    val result = runCatching { createBalanceRequest(methodDetails) }
    val error = result.exceptionOrNull()
    if (error != null) {
      showError(error, null)
    }
    // On failure the error has already been shown above, and the method stops here.
    val balanceRequest = result.getOrNull() ?: return
    val paymentRepository = paymentViewModel().paymentRepository
    val paymentManager = paymentRepository.paymentManager() as PaymentManager
    // The update replaces whatever value the state held with this balance request.
    paymentManager.paymentDetails.state.update { balanceRequest }
    lifecycleScope.launch(block = MealVoucherLaunchBlock(this@MealVoucherDetailsFragment, null, 8))
  }

  /**
   * Checks the fields in order: card number, security code, expiry month, expiry year. The first
   * null one throws with its name. For example, if the card number is present and the security
   * code is null, it throws "encryptedSecurityCode cannot be null". The type comes from onCreate,
   * and total and currency come from the navigation arguments.
   */
  fun createBalanceRequest(methodDetails: GiftCardPaymentMethod): MealVoucherBalanceRequest {
    val type = paymentMethodType
    val total = argsViewModel.total
    val currencyCode = argsViewModel.currencyCode
    val encryptedCardNumber = methodDetails.encryptedCardNumber
    if (encryptedCardNumber != null) {
      val encryptedSecurityCode = methodDetails.encryptedSecurityCode
      if (encryptedSecurityCode != null) {
        val encryptedExpiryMonth = methodDetails.encryptedExpiryMonth
        if (encryptedExpiryMonth != null) {
          val encryptedExpiryYear = methodDetails.encryptedExpiryYear
          if (encryptedExpiryYear != null) {
            return MealVoucherBalanceRequest(type, total, currencyCode, encryptedCardNumber, encryptedSecurityCode, encryptedExpiryMonth, encryptedExpiryYear)
          } else {
            error("encryptedExpiryYear cannot be null")
          }
        } else {
          error("encryptedExpiryMonth cannot be null")
        }
      } else {
        error("encryptedSecurityCode cannot be null")
      }
    } else {
      error("encryptedCardNumber cannot be null")
    }
  }

  /**
   * Loading is hidden before the component's exception is shown, so the error does not sit under a
   * loading state.
   */
  override fun onError(componentError: ComponentError) {
    hideLoading()
    showError(componentError.exception, null)
  }

  override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
  }

  override fun onRequestOrder() {
  }
}
