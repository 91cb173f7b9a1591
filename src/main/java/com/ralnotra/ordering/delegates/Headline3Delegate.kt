/*
 * Renders a Headline3Item as a heading text view in a delegate-based RecyclerView adapter.
 * isForViewType claims Headline3Item rows, onCreateViewHolder inflates
 * OrderItemHeadline2DelegateBinding, and onBindViewHolder runs the base class binding before the
 * holder sets the text, heading role, gravity and color.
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

class Headline3Delegate : AbsAdapterActionItemDelegate<Headline3Item, Headline3Delegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is Headline3Item

    override fun onCreateViewHolder(parent: ViewGroup): Headline3Delegate.ViewHolder =
        ViewHolder(parent.getInflater().let { OrderItemHeadline2DelegateBinding.inflate(it, parent, false) })

    override fun onBindViewHolder(item: Headline3Item, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: OrderItemHeadline2DelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before bind ever changes the color, so it holds
         * the layout's own color list. Restoring it later clears a custom color a recycled view
         * got from an earlier item.
         */
        private val defaultTextColors = binding.text.textColors

        fun bind(item: Headline3Item) {
            binding.text.text = item.text
            binding.text.setRoleDescription(Role.HEADING)
            // Set on every bind so a reused view does not keep an earlier item's gravity.
            binding.text.gravity = item.gravity

            // Int.MIN_VALUE keeps the layout's text color
            if (item.textColor != Int.MIN_VALUE) {
                binding.text.setTextColor(item.textColor)
            } else {
                binding.text.setTextColor(defaultTextColors)
            }
        }
    }
}
