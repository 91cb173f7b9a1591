/*
 * Supplies the navigation direction this screen uses to reach the shared error screen.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections

class PaymentRedirectWebViewFragmentDirections {
    companion object {
        @CheckResult
        fun actionGlobalErrorFragment(
            errorModel: ErrorModel,
            finishActivityWhenDone: Boolean = false
        ):
                  NavDirections = PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel,
                finishActivityWhenDone)
    }
}
