/*
 * Renders DescriptionItem entries of a delegate-based list as one text view. isForViewType claims
 * the item and onCreateViewHolder inflates the binding. onBindViewHolder runs the base delegate's
 * binding first, then ViewHolder.bind copies the text, gravity and colour onto the view. Every
 * bind overwrites all three, so a recycled holder shows nothing left over from its previous item.
 */
package com.ralnotra.core.delegates

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import mcdonalds.core.databinding.CoreItemDescriptionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DescriptionDelegate : AbsAdapterActionItemDelegate<DescriptionItem, DescriptionDelegate.ViewHolder>() {
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return (item is DescriptionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(CoreItemDescriptionDelegateBinding.inflate(parent.inflater, parent, false))
    }

    override fun onBindViewHolder(item: DescriptionItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    class ViewHolder(val binding: CoreItemDescriptionDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is captured once from the freshly inflated layout, before any bind can change it,
         * so it keeps the layout's own colours for restoring later.
         */
        private val defaultTextColors = binding.text.textColors

        fun bind(item: DescriptionItem) {
            if (item.fromHtml) {
                // Compact mode separates block-level HTML elements with single line breaks.
                binding.text.text = HtmlCompat.fromHtml(item.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                binding.text.text = item.text
            }
            binding.text.gravity = item.gravity
            // Int.MIN_VALUE is the default "no colour" marker from DescriptionItem; for it the
            // layout's own text colour is restored.
            if (item.textColor != Int.MIN_VALUE) {
                binding.text.setTextColor(item.textColor)
            } else {
                binding.text.setTextColor(defaultTextColors)
            }
        }
    }
}
