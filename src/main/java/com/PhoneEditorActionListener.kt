/*
 * Handles the keyboard action of the phone field in the add-field bottom sheet. Done with a valid
 * number finishes the sheet with the entered text, and the phone label's spoken description
 * becomes the translated title plus the helper text. Every other case shows the alert and adds its
 * text to that description.
 */
package com

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ralnotra.mds.R
import com.ralnotra.mds.addfield.AddFieldBottomSheetDialogFragment
import com.ralnotra.mds.addfield.isValidPhoneNumber
import com.ralnotra.mds.databinding.FragmentAddFieldBottomSheetBinding

class PhoneEditorActionListener(
    val binding: FragmentAddFieldBottomSheetBinding,
    val fragment: AddFieldBottomSheetDialogFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Any action other than Done, even with a valid number, takes the alert branch.
        if (actionId == EditorInfo.IME_ACTION_DONE && textView.text.isValidPhoneNumber()) {
            binding.phoneLabel.contentDescription =
                "${fragment.translations[R.string.order_confirm_modal_contact_phone_number_title]} ${binding.phoneInputLayout.helperText}"
            fragment.finishWithResult(textView.text.toString())
        } else {
            binding.alert.visibility = View.VISIBLE
            binding.phoneLabel.contentDescription =
                "${fragment.translations[R.string.order_confirm_modal_contact_phone_number_title]} ${binding.phoneInputLayout.helperText} ${binding.alert.text}"
        }

        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false
    }
}
