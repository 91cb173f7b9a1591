/*
 * Shows a DeliveryDoubleButtonItem as a row with two labelled buttons in a delegate-based
 * RecyclerView adapter, and reports taps as typed actions. The adapter calls isForViewType to
 * choose this delegate, onCreateViewHolder to inflate the row, and onBindViewHolder to hand the
 * item to ViewHolder.bind, which sets the texts and listeners. Taps go out through the inherited
 * actionCallback, which is read when the button is pressed, so nothing is sent if it is null then.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemDeliveryDoubleButtonDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliveryDoubleButtonDelegate : AbsAdapterActionItemDelegate<DeliveryDoubleButtonItem, DeliveryDoubleButtonDelegate.ViewHolder>() {

    /**
     * Each action carries the bound item, so the receiver can tell which button of which row was
     * pressed.
     */
    sealed class Action : AdapterDelegateAction {
        data class LeftClickAction(val item: DeliveryDoubleButtonItem) : Action()
        data class RightClickAction(val item: DeliveryDoubleButtonItem) : Action()
    }

    override fun onBindViewHolder(item: DeliveryDoubleButtonItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean =
        item is DeliveryDoubleButtonItem

    override fun onCreateViewHolder(parent: ViewGroup): DeliveryDoubleButtonDelegate.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself; the parent is
        // still passed so the root's layout params are resolved against it.
        val binding =
            ItemDeliveryDoubleButtonDelegateBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemDeliveryDoubleButtonDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DeliveryDoubleButtonItem) {
            with(binding) {
                doubleButtonView.setLeftButtonText(item.leftText)
                // Listeners are replaced on every bind, so a recycled holder sends actions for its
                // current item rather than the one it showed before.
                doubleButtonView.setLeftButtonClickListener { actionCallback?.onAction(Action.LeftClickAction(item)) }
                doubleButtonView.setRightButtonText(item.rightText)
                doubleButtonView.setRightButtonClickListener { actionCallback?.onAction(Action.RightClickAction(item)) }
            }
        }
    }
}
