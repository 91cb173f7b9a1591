/*
 * Renders a text row from a Headline1Item and marks it as a heading for accessibility. The adapter
 * routes Headline1Item instances here, inflates the layout once per holder and rebinds that holder
 * for each item. Each bind sets text, role and gravity, then a colour and optionally a margin.
 * Unset values are sentinel ints in the item rather than nulls.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.DeliveryItemHeadline1DelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setMargins
import mcdonalds.core.extension.setRoleDescription

/**
 * Item Delegate to display headline 1 Textview.
 */

class Headline1Delegate : AbsAdapterActionItemDelegate<Headline1Item, Headline1Delegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is Headline1Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): Headline1Delegate.ViewHolder {
        val binding = DeliveryItemHeadline1DelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            item: Headline1Item,
            viewHolder: ViewHolder,
            payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val binding: DeliveryItemHeadline1DelegateBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the inflated layout, so a recycled holder can restore the layout's
         * colours when a later item has no colour of its own.
         */
        private val defaultTextColors = binding.text.textColors

        fun bind(item: Headline1Item) {
            with(binding) {
                text.text = item.text
                text.setRoleDescription(Role.HEADING)
                text.gravity = item.gravity
                // Integer.MIN_VALUE is the item's "no colour" default; any other value, 0
                // included, is applied as a colour int.
                if (item.textColor != Integer.MIN_VALUE) {
                    text.setTextColor(item.textColor)
                } else {
                    text.setTextColor(defaultTextColors)
                }
                // Only positive values are applied; the MIN_VALUE default or 0 skips the margin
                // change and the layout request.
                if (item.verticalMargin > 0) {
                    root.setMargins(item.verticalMargin, null, null, null)
                    root.requestLayout()
                }
            }
        }
    }
}
