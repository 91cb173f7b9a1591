/*
 * Shows a TimePickerItem as a time picker with a confirm button in a delegate-based RecyclerView
 * list, and sends the chosen time back through the inherited action callback. The adapter routes
 * an item here when isForViewType sees a TimePickerItem. onCreateViewHolder inflates the binding,
 * and onBindViewHolder passes the item to the holder's bind. A button tap emits Action.ClickAction
 * with the picker's current selection, which may be null.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.TimePickerDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimePickerDelegate : AbsAdapterActionItemDelegate<TimePickerItem, TimePickerDelegate.ViewHolder>(),
    KoinComponent {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is TimePickerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimePickerDelegate.ViewHolder {
        val binding = TimePickerDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            item: TimePickerItem,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: TimePickerDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(timePickerItem: TimePickerItem) {
            val remoteStringHelper = RemoteStringHelper(context, remoteString)
            binding.timePicker.setScheduledTime(timePickerItem.scheduledTime)
            // The scheduled time is set before initPickerData, and isEnabled is read only after
            // both calls, so the button matches the picker as set up for this item.
            binding.timePicker.initPickerData()
            binding.button.text = remoteStringHelper.get(R.string.general_confirm)
            binding.button.isEnabled = binding.timePicker.isEnabled
            binding.button.setOnClickListener {
                val time = binding.timePicker.getSelectedTime()
                actionCallback.onAction(Action.ClickAction(time))
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val scheduledTime: String?) : Action()
    }

    /**
     * Koin injects this lazily on first access, which here is the first bind.
     */
    private val remoteString: RemoteString by inject()

}
