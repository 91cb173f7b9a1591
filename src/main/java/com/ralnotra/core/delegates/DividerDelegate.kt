/*
 * Binds DividerItem entries to an inflated divider layout. The type check selects this delegate,
 * and the base delegate binds first. The holder then applies the item's margins to the root view.
 */
package com.ralnotra.core.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mcdonalds.core.databinding.CoreItemDividerDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.setMargins

class DividerDelegate : AbsAdapterActionItemDelegate<DividerItem, DividerDelegate.ViewHolder>() {
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return (item is DividerItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(CoreItemDividerDelegateBinding.inflate(parent.inflater, parent, false))
    }

    override fun onBindViewHolder(item: DividerItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    class ViewHolder(val binding: CoreItemDividerDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DividerItem) {
            // The horizontal margin goes to the left and right sides, and the vertical margin to
            // the top and bottom. Either may be null when the item was built with defaults.
            binding.root.setMargins(item.horizontalMargin,
                                    item.verticalMargin,
                                    item.horizontalMargin,
                                    item.verticalMargin)
            // Requests a new layout pass so the changed margins are measured and applied.
            binding.root.requestLayout()
        }
    }
}
