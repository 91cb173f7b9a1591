/*
 * Builds the global error action. finishActivityWhenDone defaults to false, and @CheckResult flags
 * callers that ignore the returned directions.
 */
package com.ralnotra.payment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.error.ErrorModel

class PaymentNavigationGraphDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionGlobalErrorFragment(errorModel: ErrorModel, finishActivityWhenDone: Boolean
        = false): NavDirections =
        ActionGlobalErrorFragment(errorModel, finishActivityWhenDone)
  }
}
