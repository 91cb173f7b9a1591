/*
 * Shows one customization string as a plain text row inside a product description's nested list.
 * Items are matched by type, and each holder inflates its own binding. On bind, the holder copies
 * the item's text into its name view.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemRecentOrderProductSubDescriptionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RecentOrderProductSubDescriptionDelegate : AbsAdapterActionItemDelegate<RecentOrderProductSubDescriptionItem, RecentOrderProductSubDescriptionDelegate.ViewHolder>() {

    /**
     * Matches by type only.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<out AdapterDelegateItem>, position: Int): Boolean =
        item is RecentOrderProductSubDescriptionItem

    /**
     * The view is inflated unattached, and the RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecentOrderProductSubDescriptionDelegate.ViewHolder =
        ViewHolder(ItemRecentOrderProductSubDescriptionDelegateBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(
        item: RecentOrderProductSubDescriptionItem,
        holder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemRecentOrderProductSubDescriptionDelegateBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: RecentOrderProductSubDescriptionItem) {
            // Only the text changes per bind, so a recycled holder needs no other reset.
            binding.name.text = item.text
        }
    }
}
