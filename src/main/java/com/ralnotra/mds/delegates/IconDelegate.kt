/*
 * Shows an IconItem as a clickable icon and reports taps: bind sets the optional image and content
 * description, and each click sends an Action.ClickAction carrying the bound item through the
 * delegate's actionCallback.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemIconDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class IconDelegate : AbsAdapterActionItemDelegate<IconItem, IconDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: IconItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ) = item is IconItem

    override fun onCreateViewHolder(parent: ViewGroup): IconDelegate.ViewHolder {
        val binding = ItemIconDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Declared inner so the click listener can reach the outer delegate's actionCallback.
     */
    inner class ViewHolder(val binding: ItemIconDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IconItem) {
            // When drawableResId is null the icon keeps whatever image it already shows, which for
            // a recycled holder is the previous item's.
            item.drawableResId?.let { binding.icon.setImageResource(it) }

            // The listener is replaced on every bind, so a tap reports the item bound last rather
            // than one from an earlier use of this holder.
            binding.icon.setOnClickListener { actionCallback.onAction(Action.ClickAction(item)) }

            item.contentDescription?.let { binding.icon.contentDescription = it }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: IconItem
        ) : Action()
    }
}
