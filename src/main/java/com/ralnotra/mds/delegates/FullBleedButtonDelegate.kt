/*
 * Shows a full-width button row in a delegate-driven RecyclerView list and reports taps as typed
 * actions. The adapter asks isForViewType which delegate owns an item, calls onCreateViewHolder to
 * inflate the layout into a ViewHolder, then calls onBindViewHolder, which runs the base bind
 * before ViewHolder.bind sets the label and click listener. A tap wraps the item in ClickAction or
 * SecondaryClickAction and passes it to the inherited actionCallback.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemFullBleedButtonDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * A simple delegate for displaying a button that spans the entire width of the device.
 */
class FullBleedButtonDelegate : AbsAdapterActionItemDelegate<FullBleedButtonItem, FullBleedButtonDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FullBleedButtonDelegate.ViewHolder {
        val binding = ItemFullBleedButtonDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matches on type alone, so this delegate claims every FullBleedButtonItem whatever its
        // position or neighbours.
        return item is FullBleedButtonItem
    }

    override fun onBindViewHolder(
        item: FullBleedButtonItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Inner so that bind can reach the delegate's action callback.
     */
    inner class ViewHolder(
        private val binding: ItemFullBleedButtonDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FullBleedButtonItem) {
            // The listener is replaced on each bind, so a recycled holder reports the item it
            // shows now, not one bound earlier.
            binding.button.setOnClickListener {
                actionCallback.onAction(
                    if (item.secondaryClickAction) Action.SecondaryClickAction(item) else Action.ClickAction(item)
                )
            }
            binding.button.text = item.text
        }
    }

    /**
     * Sealed, so a receiver's when over these two cases is exhaustive.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: FullBleedButtonItem) : Action()
        data class SecondaryClickAction(val item: FullBleedButtonItem) : Action()
    }
}
