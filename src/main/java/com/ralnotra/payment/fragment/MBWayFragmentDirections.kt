/*
 * Lists the navigation actions from the MB WAY screen. The only one, a global jump to the error
 * screen, is forwarded unchanged to the payment graph's directions, with finishActivityWhenDone
 * defaulting to false.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections

import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections

public class MBWayFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionGlobalErrorFragment(errorModel: ErrorModel, finishActivityWhenDone: Boolean = false):
        NavDirections = PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel,
        finishActivityWhenDone)
  }
}
