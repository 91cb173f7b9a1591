/*
 * Reacts to a selection in a radio group of cancellation reasons. It walks every child, shows the
 * check drawable on the button whose id matches the tapped id and clears it on the others. It then
 * reports the matching reason to the delegate's action callback.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.widget.RadioButton
import android.widget.RadioGroup
import com.ralnotra.mds.R
import com.ralnotra.mds.cancelorder.model.CancellationReason
import com.ralnotra.mds.delegates.CancelOrderReasonDelegate

class CancelReasonCheckListener(private val delegate: CancelOrderReasonDelegate,
                                private val reasons: List<CancellationReason>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, tappedId: Int) {
        // Starts from the ViewHolder's initial value and is replaced by the tapped button's id
        // inside the loop.
        var id = CancelOrderReasonDelegate.ViewHolder.initialValue
        val length = group.childCount
        for (i in 0 until length) {
            val radioButton = group.getChildAt(i)
            // Children that are not RadioButtons are skipped, so they neither change drawables nor
            // fire a callback.
            if (radioButton is RadioButton) {
                if (radioButton.getId() == tappedId) {
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked, 0);
                    id = radioButton.getId()
                    // The button id doubles as the index into the reasons list
                    delegate.actionCallback.onAction(CancelOrderReasonDelegate.Action.ClickAction(reasons[id]));
                } else {
                    // Passing zero for every side removes any drawable, so only one button shows
                    // the check at a time.
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }
    }

}
