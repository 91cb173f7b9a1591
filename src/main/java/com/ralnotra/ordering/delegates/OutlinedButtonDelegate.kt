/*
 * Shows an OutlinedButtonItem as a tappable row with its text and reports taps through the
 * delegate's action callback. onCreateViewHolder inflates the layout. onBindViewHolder runs the
 * base bind before ViewHolder.bind sets the text and the click listener.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemOutlinedButtonDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class OutlinedButtonDelegate :
    AbsAdapterActionItemDelegate<OutlinedButtonItem, OutlinedButtonDelegate.ViewHolder>() {

    /**
     * Actions this delegate can emit. ClickAction is the only one, and it carries the tapped item
     * so the listener can tell buttons apart.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: OutlinedButtonItem) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is OutlinedButtonItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): OutlinedButtonDelegate.ViewHolder {
        val inflater = parent.getInflater()
        val binding = ItemOutlinedButtonDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: OutlinedButtonItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemOutlinedButtonDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OutlinedButtonItem) {
            // The listener is attached only when a callback is set. It captures the item of this
            // bind, so a recycled row reports the item it now shows.
            actionCallback?.let { callback ->
                binding.root.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
            binding.text.text = item.text
        }
    }
}
