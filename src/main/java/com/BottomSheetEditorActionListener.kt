/*
 * Handles the Done key of text fields in two bottom sheets, with caseIndex picking the sheet: 0
 * treats the fragment as AddFieldBottomSheetDialogFragment and any other value as
 * CvvBottomSheetDialogFragment. Actions other than Done are ignored, and every path returns false.
 */
package com

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.mds.addfield.AddFieldBottomSheetDialogFragment
import com.ralnotra.payment.fragment.CvvBottomSheetDialogFragment

class BottomSheetEditorActionListener(val fragment: BottomSheetDialogFragment, val caseIndex: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (caseIndex) {
            0 -> kotlin.run {
                val receiver = fragment as AddFieldBottomSheetDialogFragment
                kotlin.run {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val arg = textView as TextView
                        // Blank or whitespace-only text does nothing and the sheet stays open.
                        // Otherwise the trimmed-or-not text is posted under the result key, and
                        // the sheet is dismissed only after the result is set.
                        if (arg.text.isNotBlank()) {
                            receiver.setFragmentResult(
                                "AddFieldBottomSheetDialogFragment.key",
                                bundleOf("AddFieldBottomSheetDialogFragment.data" to arg.text.toString())
                            )
                            receiver.dismiss()
                        }
                    }
                }
                // Returning false does not mark the action as consumed, so the editor's default
                // handling still runs.
                false
            }
            else -> kotlin.run {
                val receiver = fragment as CvvBottomSheetDialogFragment
                kotlin.run {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val arg = textView as TextView
                        // Elvis binds tighter than >=, so null text counts as length 0; "12" does
                        // not submit, "123" does.
                        if (arg.text?.length ?: 0 >= 3) {
                            receiver.submitCvv()
                        }
                    }
                }
                false
            }
        }
    }
}
