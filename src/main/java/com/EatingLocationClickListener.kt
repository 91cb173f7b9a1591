/*
 * Click handler for the eating location bottom sheet. Mode 0 only dismisses the sheet. Any other
 * mode first posts the selected item's eating location as a fragment result, then dismisses.
 */
package com

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.ralnotra.ordering.pickupoption.EatingLocationBottomSheetDialogFragment

class EatingLocationClickListener(
    private val fragment: EatingLocationBottomSheetDialogFragment,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> fragment.dismiss()
            else -> {
                // With no selected item, the bundle carries null under REQUEST_DATA.
                fragment.setFragmentResult(
                    EatingLocationBottomSheetDialogFragment.REQUEST_KEY,
                    bundleOf(EatingLocationBottomSheetDialogFragment.REQUEST_DATA to fragment.selectedItem?.eatingLocation)
                )
                fragment.dismiss()
            }
        }
    }
}
