/*
 * Shows a full-width button whose label comes from a FullBleedButtonItem and reports taps as a
 * ClickAction. The adapter creates a holder by inflating the layout binding, then on each bind
 * hands the item to ViewHolder.bind. That method sets the label and attaches the click listener.
 * Clicks go out through actionCallback, which the base delegate supplies, so the button itself
 * holds no state beyond its current item.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemFullBleedButtonDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class FullBleedButtonDelegate : AbsAdapterActionItemDelegate<FullBleedButtonItem, FullBleedButtonDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FullBleedButtonDelegate.ViewHolder {
        val binding = ItemFullBleedButtonDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: FullBleedButtonItem, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    /**
     * Picks this delegate for a list entry only by its type; the position and the surrounding
     * items are not looked at.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is FullBleedButtonItem
    }

    /**
     * Sealed, so a handler that matches on Action knows ClickAction is the only case this delegate
     * sends.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: FullBleedButtonItem) : Action()
    }

    inner class ViewHolder(private val binding: ItemFullBleedButtonDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FullBleedButtonItem) {
            // The listener is replaced on every bind, so a recycled holder reports the item it is
            // bound to now, not one it showed before.
            binding.button.setOnClickListener { actionCallback.onAction(Action.ClickAction(item)) }
            binding.button.text = item.text
        }
    }
}
