/*
 * Turns a button click in a one-time payment confirmation sheet into a fragment result. One
 * listener is created per button with that button's index, and invoking it publishes a Boolean
 * under a fixed request key and then dismisses the sheet.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ralnotra.payment.fragment.ConfirmOneTimePaymentBottomSheetDialogFragment

/**
 * Reports the dialog result and dismisses it: index 0 reports `false`, any other index reports `true`.
 */
class ConfirmDialogClickListener(
        private val fragment: ConfirmOneTimePaymentBottomSheetDialogFragment, private val buttonIndex: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when(buttonIndex) {
            0 -> {
                // The result is set before dismiss, so a listener registered for this key still
                // receives it after the sheet is dismissed.
                fragment.setFragmentResult("ConfirmBottomSheetDialogFragment.key", bundleOf("ConfirmBottomSheetDialogFragment.result" to false))
                fragment.dismiss()
            }
            else -> {
                fragment.setFragmentResult("ConfirmBottomSheetDialogFragment.key", bundleOf("ConfirmBottomSheetDialogFragment.result" to true))
                fragment.dismiss()
            }
        }
    }
}
