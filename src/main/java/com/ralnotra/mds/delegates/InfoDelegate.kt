/*
 * Renders InfoItem rows in a delegate-based RecyclerView adapter. isForViewType claims every
 * InfoItem, onCreateViewHolder inflates the layout, and onBindViewHolder runs the base binding and
 * then the holder's bind. bind always sets the text and icon visibility, and applies optional side
 * padding and margin from the item.
 */
package com.ralnotra.mds.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemInfoDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.setMargins

class InfoDelegate :
    AbsAdapterItemDelegate<InfoItem, InfoDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemInfoDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: InfoItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ) = item is InfoItem

    inner class ViewHolder(val binding: ItemInfoDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InfoItem) {
                binding.text.text = item.text
                // Set in both directions on every bind, so a recycled view never keeps the
                // previous item's icon state.
                binding.infoIcon.visibility = if (item.isInfoIconVisible) View.VISIBLE else View.GONE

                // Applied to the left and right sides; top and bottom are kept.
                item.verticalPadding?.let {
                    // A null value skips this block, leaving padding from an earlier bind of the
                    // recycled view in place.
                    binding.insideContainer.setPadding(it, binding.insideContainer.paddingTop, it, binding.insideContainer.paddingBottom)
                    binding.root.requestLayout()
                }

                item.verticalMargin?.let {
                    // Left and right both get the value. Top and bottom are read back from the
                    // current params, or become 0 when those are not margin params.
                    binding.root.setMargins(it, (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, it, (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    binding.root.requestLayout()
                }
        }
    }
}
