/*
 * Renders a delivery-instruction field as a toggle group of three buttons in a delegate-based
 * RecyclerView adapter. onCreateViewHolder inflates the layout. onBindViewHolder calls
 * ViewHolder.bind only for fields whose config reports the delivery-choice type. bind sets the
 * heading, shows the options named in the config, resets every button's style, restores the item's
 * initial selection and then attaches an OnInstructionCheckedListener built from the holder, this
 * delegate and the item. updateButtonStyle switches one button between its selected and unselected
 * look.
 */
package com.ralnotra.mds.delegates.field

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.OnInstructionCheckedListener
import com.google.android.material.button.MaterialButtonToggleGroup
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.address.field.FieldConfig
import com.ralnotra.mds.databinding.AddressFieldDeliveryInstructionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.core.util.AppResources

@StabilityInferred(parameters = 0)
class AddressFieldDeliveryInstructionDelegate :
    AbsAdapterActionItemDelegate<AddressFieldDeliveryInstructionItem, AddressFieldDeliveryInstructionDelegate.ViewHolder>() {

    inner class ViewHolder(
        val binding: AddressFieldDeliveryInstructionDelegateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Rewrites each visual part of a possibly recycled holder, since it may still carry an
         * earlier item's selection, styles and listener. Returns the toggle group, which
         * onBindViewHolder below does not use.
         */
        fun bind(item: AddressFieldDeliveryInstructionItem): MaterialButtonToggleGroup {
            val config = item.fieldConfig
            val initialValue = item.initialValue
            val context = this.context

            // Set title
            binding.title.apply {
                text = AppResources.getStringByKey(context, config.title)
                setRoleDescription(Role.HEADING)
            }

            // Set button visibility based on config
            val options = config.config?.options
            // When options is null or empty, the buttons' visibility is left unchanged, so they
            // keep the layout's or an earlier bind's state. Otherwise each button shows only if
            // its key, such as "LEAVEATDOOR", is in the list.
            if (!options.isNullOrEmpty()) {
                binding.instructionMeetAtDoor.isVisible = "MEETATDOOR" in options
                binding.instructionLeaveAtDoor.isVisible = "LEAVEATDOOR" in options
                binding.instructionMeetOutside.isVisible = "MEETOUTSIDE" in options
            }

            // Reset line limit and typeface of every option
            binding.instructionMeetAtDoor.apply {
                // Resetting every button to NORMAL means only the button styled in the selection
                // step below ends up bold.
                maxLines = 3
                setTypeface(null, android.graphics.Typeface.NORMAL)
            }
            binding.instructionLeaveAtDoor.apply {
                maxLines = 3
                setTypeface(null, android.graphics.Typeface.NORMAL)
            }
            binding.instructionMeetOutside.apply {
                maxLines = 3
                setTypeface(null, android.graphics.Typeface.NORMAL)
            }

            // Set initial selection
            val group = binding.instructionGroup
            // Old listeners are removed before clearing and checking, so these programmatic
            // changes reach no listener from an earlier item. The new listener is added after the
            // initial check, so restoring initialValue does not reach it either.
            group.clearOnButtonCheckedListeners()
            // The previous bind's selection and its checked style are dropped first.
            group.checkedButtonIds.forEach { updateButtonStyle(it, false) }
            group.clearChecked()
            if (initialValue != null) {
                // This when covers all three options. For example, LeaveAtDoor maps to
                // R.id.instruction_leave_at_door, which is checked and then given its selected
                // drawable and bold text.
                val selectedId = when (initialValue) {
                    DeliveryInstructionOption.MeetAtDoor -> R.id.instruction_meet_at_door
                    DeliveryInstructionOption.LeaveAtDoor -> R.id.instruction_leave_at_door
                    DeliveryInstructionOption.MeetOutside -> R.id.instruction_meet_outside
                }
                group.check(selectedId)
                updateButtonStyle(selectedId, true)
            }

            // Set listener
            group.addOnButtonCheckedListener(
                OnInstructionCheckedListener(
                    this,
                    this@AddressFieldDeliveryInstructionDelegate,
                    item,
                ),
            )
            return group
        }

        /**
         * Sets the top compound drawable and typeface of the button with the given id: the
         * selected drawable and bold when isChecked, the unselected drawable and normal otherwise.
         * Other ids match no branch and change nothing. Only one button is touched, so a previous
         * selection must be unstyled separately, as bind does.
         */
        fun updateButtonStyle(
            checkedId: Int,
            isChecked: Boolean,
        ) {
            when (checkedId) {
                R.id.instruction_meet_at_door -> {
                    binding.instructionMeetAtDoor.apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            if (isChecked) R.drawable.bg_instr_meet_at_door_selected else R.drawable.bg_instr_meet_at_door_unselected,
                            0,
                            0,
                        )
                        setTypeface(null, if (isChecked) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
                    }
                }

                R.id.instruction_leave_at_door -> {
                    binding.instructionLeaveAtDoor.apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            if (isChecked) R.drawable.bg_instr_leave_at_door_selected else R.drawable.bg_instr_leave_at_door_unselected,
                            0,
                            0,
                        )
                        setTypeface(null, if (isChecked) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
                    }
                }

                R.id.instruction_meet_outside -> {
                    binding.instructionMeetOutside.apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            if (isChecked) R.drawable.bg_instr_meet_outside_selected else R.drawable.bg_instr_meet_outside_unselected,
                            0,
                            0,
                        )
                        setTypeface(null, if (isChecked) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
                    }
                }
            }
        }
    }

    @StabilityInferred(parameters = 1)
    sealed class Action : AdapterDelegateAction {
        /**
         * Pairs the field's config with a selected option as an adapter action.
         */
        data class OnFieldChanged(
            val fieldConfig: FieldConfig,
            val selectedOption: DeliveryInstructionOption,
        ) : Action()
    }

    override fun onCreateViewHolder(parent: ViewGroup): AddressFieldDeliveryInstructionDelegate.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding =
            AddressFieldDeliveryInstructionDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: AddressFieldDeliveryInstructionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The base class's binding runs first. If the config does not report the delivery-choice
        // type, the holder keeps whatever it showed before.
        super.onBindViewHolder(item, viewHolder, payloads)
        if (item.fieldConfig.fieldTypeDeliveryChoice()) {
            viewHolder.bind(item)
        }
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem?>,
        position: Int,
    ): Boolean {
        // The item is chosen by its class alone; the list and position are not consulted.
        return item is AddressFieldDeliveryInstructionItem
    }
}
