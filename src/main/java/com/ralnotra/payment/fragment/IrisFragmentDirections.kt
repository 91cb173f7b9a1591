/*
 * Gives the Iris fragment its navigation action to the graph-wide error screen by delegating to
 * PaymentNavigationGraphDirections.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections

class IrisFragmentDirections private constructor() {
  companion object {
    /**
     * The returned NavDirections must be passed to navigate to have any effect;
     * finishActivityWhenDone defaults to false.
     */
    @CheckResult
    public fun actionGlobalErrorFragment(
      errorModel: ErrorModel,
      finishActivityWhenDone: Boolean = false
    ): NavDirections =
        PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel,
        finishActivityWhenDone)
  }
}
