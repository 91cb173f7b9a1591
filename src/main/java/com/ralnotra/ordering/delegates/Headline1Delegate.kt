package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.OrderItemHeadline1DelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setMargins
import mcdonalds.core.extension.setRoleDescription

/**
 * Draws a first-level heading and applies optional gravity, color and top spacing from a
 * Headline1Item. Each holder saves the text view's starting colors once, when it is built. Every
 * bind then either applies the item's color or puts those saved colors back. Because of this, a
 * recycled view does not keep a color set for an earlier item.
 */
class Headline1Delegate : AbsAdapterActionItemDelegate<Headline1Item, Headline1Delegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): Headline1Delegate.ViewHolder {
        val binding = OrderItemHeadline1DelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: Headline1Item, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is Headline1Item
    }

    inner class ViewHolder(private val binding: OrderItemHeadline1DelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read when the holder is built, before any bind, so it holds the colors from the layout.
         */
        private val defaultTextColors = binding.text.textColors

        fun bind(item: Headline1Item) {
            binding.text.text = item.text
            // Marks the text as a heading for accessibility services on every bind.
            binding.text.setRoleDescription(Role.HEADING)
            binding.text.gravity = item.gravity
            // Int.MIN_VALUE is the item's default and means no color was given; any other value,
            // even 0, is used as a color int.
            if (item.textColor != Int.MIN_VALUE) {
                binding.text.setTextColor(item.textColor)
            } else {
                binding.text.setTextColor(defaultTextColors)
            }
            // The default Int.MIN_VALUE, zero and negatives skip this; for example 16 is passed as
            // the first margin argument and the others stay null.
            if (item.verticalMargin > 0) {
                binding.root.setMargins(item.verticalMargin, null, null, null)
                // Requests a layout pass so the changed margin is applied.
                binding.root.requestLayout()
            }
        }
    }
}
