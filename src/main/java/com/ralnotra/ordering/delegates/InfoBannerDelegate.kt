/*
 * Displays a text-only banner row. The delegate claims InfoBannerItem entries, inflates the banner
 * binding, and copies the item's text into it on each bind after the base binding runs. Unlike the
 * other delegates in this package it extends AbsAdapterItemDelegate and declares no Action type.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemInfoBannerDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class InfoBannerDelegate : AbsAdapterItemDelegate<InfoBannerItem, InfoBannerDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: InfoBannerItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
        item is InfoBannerItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(ItemInfoBannerDelegateBinding.inflate(parent.getInflater(), parent, false))

    inner class ViewHolder(val binding: ItemInfoBannerDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InfoBannerItem) {
            binding.text.text = item.text
        }
    }
}

internal class InfoBannerItem(
    val text: String,
) : AdapterDelegateItem {
    /**
     * The text alone is the identity, so two banners with the same text compare as the same item.
     */
    override fun comparisonId(): String = text
}
