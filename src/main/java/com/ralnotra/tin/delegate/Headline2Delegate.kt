/*
 * Binds a Headline2Item to a single text view. It sets the text, gravity and an optional color,
 * and marks the view as a heading for accessibility. The delegate has no injected dependencies and
 * defines no actions of its own. Each bind sets every property again, so a recycled holder keeps
 * nothing from the item it showed before.
 */
package com.ralnotra.tin.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.tin.databinding.ItemHeadline2DelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

internal class Headline2Delegate :
    AbsAdapterActionItemDelegate<Headline2Item, Headline2Delegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is Headline2Item

    override fun onCreateViewHolder(parent: ViewGroup): Headline2Delegate.ViewHolder {
        val binding = ItemHeadline2DelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: Headline2Item,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemHeadline2DelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This reads the layout's color state list once, when the holder is created and before any
         * bind changes it, so later binds can restore it.
         */
        private val defaultTextColors = binding.text.textColors

        fun bind(item: Headline2Item) {
            with(binding) {
                text.text = item.text
                // The role is set on every bind, so each recycled view is still announced as a
                // heading.
                text.setRoleDescription(Role.HEADING)
                text.gravity = item.gravity
                // Int.MIN_VALUE means no custom text color
                if (item.textColor!=Int.MIN_VALUE){
                    // Only a real color is applied. With the sentinel, the view's default color
                    // is restored.
                    text.setTextColor(item.textColor)
                } else {
                    // Without this reset, a recycled holder would keep a custom color from an
                    // earlier item.
                    text.setTextColor(defaultTextColors)
                }
            }
        }
    }
}
