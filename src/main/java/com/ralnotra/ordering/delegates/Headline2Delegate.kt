/*
 * Draws a second-level heading with optional gravity and color from a Headline2Item. Each holder
 * saves its text view's starting colors once, when it is built. Every bind then applies the item's
 * color, or puts back the saved colors when the item has no color. This keeps a recycled view from
 * showing a color left over from an earlier item. Unlike the first-level heading, this delegate
 * never touches margins.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.OrderItemHeadline2DelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class Headline2Delegate : AbsAdapterActionItemDelegate<Headline2Item, Headline2Delegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): Headline2Delegate.ViewHolder {
        val binding = OrderItemHeadline2DelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Headline2Item, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is Headline2Item
    }

    inner class ViewHolder(private val binding: OrderItemHeadline2DelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Saved before any bind so the layout's colors can be restored later.
         */
        private val defaultTextColors = binding.text.textColors

        fun bind(item: Headline2Item) {
            binding.text.text = item.text
            // Marks the text as a heading for accessibility services on every bind.
            binding.text.setRoleDescription(Role.HEADING)
            binding.text.gravity = item.gravity
            // Int.MIN_VALUE means no color was given; any other value is applied as a color int.
            if (item.textColor != Int.MIN_VALUE) {
                binding.text.setTextColor(item.textColor)
            } else {
                binding.text.setTextColor(defaultTextColors)
            }
        }
    }
}
