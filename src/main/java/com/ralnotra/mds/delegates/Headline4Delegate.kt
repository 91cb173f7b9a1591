/*
 * Shows a Headline4Item as a text row in the delegate adapter. Each bind resets accessibility,
 * gravity and color, so a recycled holder does not keep the previous item's state. Int.MIN_VALUE
 * fields mean "not set".
 */
package com.ralnotra.mds.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.DeliveryItemHeadline4DelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setMargins
import mcdonalds.core.extension.setRoleDescription

class Headline4Delegate : AbsAdapterActionItemDelegate<Headline4Item, Headline4Delegate.ViewHolder>() {
    override fun onBindViewHolder(item: Headline4Item, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is Headline4Item
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = DeliveryItemHeadline4DelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: DeliveryItemHeadline4DelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout's own text colors are captured once, when the holder is created, so bind can
         * restore them for items that have no color.
         */
        private val defaultTextColors = binding.text.textColors

        fun bind(item: Headline4Item) = with(binding) {
            binding.text.text = item.text

            // Both branches set importantForAccessibility. This way a recycled holder that showed
            // a hidden item becomes announced again. Only accessible items get the heading role.
            if (!item.isAccessible) {
                binding.text.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                binding.text.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                binding.text.setRoleDescription(Role.HEADING)
            }

            binding.text.gravity = item.gravity

            // Int.MIN_VALUE means no color. For example, the default Headline4Item restores the
            // inflated default colors instead of keeping an earlier item's color.
            if (item.textColor != Int.MIN_VALUE) {
                binding.text.setTextColor(item.textColor)
            } else {
                binding.text.setTextColor(defaultTextColors)
            }

            // Only positive values are applied. Both 0 and the Int.MIN_VALUE default skip this
            // block and leave the current margins unchanged.
            if (item.verticalMargin > 0) {
                binding.root.setMargins(item.verticalMargin, null, null, null)
                binding.root.requestLayout()
            }
        }
    }
}
