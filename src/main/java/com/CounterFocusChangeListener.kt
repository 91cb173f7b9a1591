package com

import android.view.View
import com.ralnotra.core.delegates.getContext
import com.ralnotra.mds.setCounterUI
import com.ralnotra.mds.setOverFlowCounterUI
import com.ralnotra.mds.databinding.AddressFieldTextViewDelegateBinding
import com.ralnotra.mds.delegates.field.AddressFieldTextViewDelegate

/**
 * Switches the address field's character-counter styling as focus moves, always using the same
 * minCount and maxCount bounds.
 */
class CounterFocusChangeListener(
    @JvmField val binding: AddressFieldTextViewDelegateBinding,
    @JvmField val minCount: Int,
    @JvmField val maxCount: Int,
    @JvmField val viewHolder: AddressFieldTextViewDelegate.ViewHolder
) : View.OnFocusChangeListener {

    /**
     * Called when the focus state of a view has changed.
     *
     * @param view The view whose state has changed.
     * @param hasFocus The new focus state of view.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus shows the overflow counter style; losing focus reverts to the plain
        // counter, with the view holder's context.
        if (hasFocus) {
            binding.fieldTextInputLayout.setOverFlowCounterUI(minCount, maxCount, viewHolder.getContext())
        } else {
            binding.fieldTextInputLayout.setCounterUI(minCount, maxCount, viewHolder.getContext())
        }
    }
}
