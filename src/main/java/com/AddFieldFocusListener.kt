/*
 * Keeps the comment field's character counter in sync whenever the field gains or loses focus,
 * counting the current text length, or 0 when the text is null, against maxLength. Only on gaining
 * focus does it also rebuild the label's spoken description.
 */
package com

import android.view.View

import com.ralnotra.mds.R
import com.ralnotra.mds.addfield.AddFieldBottomSheetDialogFragment
import com.ralnotra.mds.databinding.FragmentAddFieldBottomSheetBinding
import com.ralnotra.mds.setCounterUI

class AddFieldFocusListener(
    val binding: FragmentAddFieldBottomSheetBinding,
    val addField: AddFieldBottomSheetDialogFragment,
    val maxLength: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val length = binding.textInputEditText.text?.length ?: 0
        if (!hasFocus) {
            binding.textInputLayout.setCounterUI(length, maxLength, addField.requireContext())
            return
        }
        binding.textInputLayout.setCounterUI(length, maxLength, addField.requireContext())
        // The helper text is read after setCounterUI has run, so the description uses whatever
        // helper text that call left in place, joined to the translated title with one space.
        binding.commentLabel.contentDescription =
            addField.translations[R.string.order_confirm_modal_comments_for_restaurant_title] + " " + binding.textInputLayout.helperText
    }
}
