/*
 * Gives the one-time-payment sheet its navigation action to the shared error screen by forwarding
 * to PaymentNavigationGraphDirections.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections

internal class ConfirmOneTimePaymentBottomSheetDialogFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionGlobalErrorFragment(
      errorModel: ErrorModel,
      finishActivityWhenDone: Boolean = false
    ): NavDirections = PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel,
        finishActivityWhenDone)
  }
}
