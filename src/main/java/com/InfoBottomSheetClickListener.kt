package com

import android.view.View
import com.ralnotra.ordering.view.InfoBottomSheetDialogFragment

/**
 * Written from its caller, the info sheet: the confirm button ([kind] 0) and the close button (1) dismiss it, the
 * confirm button marked as confirmed and not closed, so the sheet's result tells the two apart.
 */
class InfoBottomSheetClickListener(private val fragment: InfoBottomSheetDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.confirmed = true
            fragment.closeRequested = false
        }
        fragment.dismiss()
    }
}
