/*
 * Offers only the global error route, passed on to the graph-level directions with
 * finishActivityWhenDone defaulting to false; this screen has no actions of its own.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections

public class BlikFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionGlobalErrorFragment(errorModel: ErrorModel, finishActivityWhenDone: Boolean =
        false): NavDirections =
        PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel, finishActivityWhenDone)
  }
}
