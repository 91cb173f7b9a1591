/*
 * Exposes the bottom sheet binding's bind function as a plain (View) -> binding value.
 */
package com

import android.view.View
import com.ralnotra.payment.databinding.FragmentConfirmOnetimepaymentBottomSheetBinding

internal object ConfirmBottomSheetBinder {

    val binder: (View) -> FragmentConfirmOnetimepaymentBottomSheetBinding =
        FragmentConfirmOnetimepaymentBottomSheetBinding::bind
}
