package com

import com.google.android.material.button.MaterialButtonToggleGroup
import com.ralnotra.mds.R
import com.ralnotra.mds.delegates.field.AddressFieldDeliveryInstructionDelegate
import com.ralnotra.mds.delegates.field.AddressFieldDeliveryInstructionItem
import com.ralnotra.mds.delegates.field.DeliveryInstructionOption

/**
 * The delivery instruction row's toggle listener: restyles the button whose state changed and
 * reports a newly checked option to the delegate's action callback.
 */
class OnInstructionCheckedListener(
    @JvmField val viewHolder: AddressFieldDeliveryInstructionDelegate.ViewHolder,
    @JvmField val delegate: AddressFieldDeliveryInstructionDelegate,
    @JvmField val item: AddressFieldDeliveryInstructionItem,
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        viewHolder.updateButtonStyle(checkedId, isChecked)
        if (!isChecked) return
        val option = when (checkedId) {
            R.id.instruction_meet_at_door -> DeliveryInstructionOption.MeetAtDoor
            R.id.instruction_leave_at_door -> DeliveryInstructionOption.LeaveAtDoor
            R.id.instruction_meet_outside -> DeliveryInstructionOption.MeetOutside
            else -> return
        }
        delegate.actionCallback.onAction(
            AddressFieldDeliveryInstructionDelegate.Action.OnFieldChanged(item.fieldConfig, option)
        )
    }
}
