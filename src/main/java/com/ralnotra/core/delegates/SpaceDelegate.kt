/*
 * Draws SpaceItem entries as a blank view of a given height and background colour. Unlike the
 * other delegates here, onBindViewHolder goes straight to the holder without calling the base
 * class.
 */
package com.ralnotra.core.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mcdonalds.core.databinding.CoreItemSpaceDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SpaceDelegate : AbsAdapterItemDelegate<SpaceItem, SpaceDelegate.ViewHolder>() {
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return (item is SpaceItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(CoreItemSpaceDelegateBinding.inflate(parent.inflater, parent, false))
    }

    override fun onBindViewHolder(item: SpaceItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    class ViewHolder(val binding: CoreItemSpaceDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpaceItem) {
            binding.root.setBackgroundColor(item.backgroundColor)
            // The height is written into the existing layout params, which does not by itself
            // re-lay out the view, so requestLayout follows. The value is used as given, so it
            // must be pixels or a LayoutParams constant.
            binding.root.layoutParams.height = item.height
            binding.root.requestLayout()
        }
    }
}
