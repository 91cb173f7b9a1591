/*
 * Lists the navigation actions from the Mastercard credit card screen. One opens the payment web
 * view by packing all nine arguments into PaymentWebviewDirections in order. The other forwards a
 * global error-screen jump to the payment graph.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections

import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections
import com.PaymentWebviewDirections

public class MasterCardCreditCardFragmentDirections private constructor() {
  public companion object {
    /**
     * hideCancelButtonUrl and timeout have defaults, while every other argument, including
     * requestKey and psp, must be supplied by the caller.
     */
    @CheckResult
    public fun actionAddMastercardCreditCardToPaymentWebview(
      redirectUrl: String,
      finishWebViewUrl: String,
      enableBackNavigation: Boolean,
      enableToolbar: Boolean,
      enableRestoring: Boolean,
      requestKey: String,
      psp: String,
      hideCancelButtonUrl: String = "",
      timeout: Int = 0,
    ): NavDirections = PaymentWebviewDirections(redirectUrl,
        finishWebViewUrl, enableBackNavigation, enableToolbar, enableRestoring, requestKey, psp,
        hideCancelButtonUrl, timeout)

    /**
     * Same error action as on the MB WAY screen, delegated to the graph-level directions.
     */
    @CheckResult
    public fun actionGlobalErrorFragment(errorModel: ErrorModel, finishActivityWhenDone: Boolean = false):
        NavDirections = PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel,
        finishActivityWhenDone)
  }
}
