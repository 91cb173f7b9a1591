/*
 * Exposes, for navigation from the MolPay screen, the graph-wide action to the error screen by
 * forwarding to the navigation graph's directions; finishActivityWhenDone defaults to false, and
 * the private constructor leaves only the companion's function.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections

class MolPayFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionGlobalErrorFragment(
            errorModel: ErrorModel,
            finishActivityWhenDone: Boolean = false
        ): NavDirections = PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel,
                finishActivityWhenDone)
    }
}
