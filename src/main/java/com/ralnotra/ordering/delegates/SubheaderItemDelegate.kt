/*
 * Shows SubheaderItem rows as headings. The delegate matches the item type, inflates the layout,
 * and after the base bind the holder sets the text, the accessibility heading role, gravity and
 * color. The holder keeps the text view's initial color list, so an item without a custom color
 * gets the layout default back after the view is reused.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.OrderItemSubheaderDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class SubheaderItemDelegate : AbsAdapterActionItemDelegate<SubheaderItem, SubheaderItemDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is SubheaderItem

    override fun onCreateViewHolder(parent: ViewGroup): SubheaderItemDelegate.ViewHolder =
        ViewHolder(OrderItemSubheaderDelegateBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(
        item: SubheaderItem, holder: ViewHolder, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: OrderItemSubheaderDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val defaultTextColors = binding.text.textColors

        fun bind(item: SubheaderItem) {
            binding.text.text = item.text
            // Runs on every bind, so the view is always announced as a heading.
            binding.text.setRoleDescription(Role.HEADING)
            binding.text.gravity = item.gravity
            // Int.MIN_VALUE means no custom text color
            if (item.textColor != Int.MIN_VALUE) {
                binding.text.setTextColor(item.textColor)
            } else {
                // Restores the ColorStateList captured at holder creation, undoing a custom color
                // applied while the holder showed another item.
                binding.text.setTextColor(defaultTextColors)
            }
        }
    }
}
