/*
 * Shows a Headline3Item as a heading row in the delegate adapter. isForViewType matches only
 * Headline3Item, onCreateViewHolder inflates the binding, and onBindViewHolder runs the base bind
 * before the holder applies text, gravity and the optional styling.
 */
package com.ralnotra.mds.delegates

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemDeliveryHeadline3DelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setMargins
import mcdonalds.core.extension.setRoleDescription

class Headline3Delegate : AbsAdapterActionItemDelegate<Headline3Item, Headline3Delegate.ViewHolder>() {
    override fun onBindViewHolder(item: Headline3Item, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is Headline3Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDeliveryHeadline3DelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemDeliveryHeadline3DelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Headline3Item) = with(binding) {
            binding.text.text = item.text
            binding.text.setRoleDescription(Role.HEADING)
            // Text and gravity are written on every bind. The optional fields below are applied
            // only when they are non-null.
            binding.text.gravity = item.gravity

            // A null textColor leaves the text with the color it already has.
            item.textColor?.let { binding.text.setTextColor(it) }

            // A null typeface likewise leaves the current typeface in place.
            item.typeface?.let { binding.text.typeface = it }

            item.verticalMargin?.let { margin ->
                binding.root.setMargins(margin, null, null, null)
                binding.root.requestLayout()
            }
        }
    }
}
