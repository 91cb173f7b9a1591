package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemGrayMessageBoxDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Shows a plain text message in a gray box for any GrayMessageBoxItem in the list. The adapter
 * creates a holder by inflating the layout binding and then calls bind, which copies the item's
 * text into the view. This delegate defines no Action type and sets no listeners, so it sends
 * nothing back through the action callback. Apart from the text, it changes no view state between
 * binds.
 */
class GrayMessageBoxDelegate : AbsAdapterActionItemDelegate<GrayMessageBoxItem, GrayMessageBoxDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): GrayMessageBoxDelegate.ViewHolder {
        val binding = ItemGrayMessageBoxDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: GrayMessageBoxItem, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    /**
     * Matches by type alone, so every GrayMessageBoxItem in the list is drawn by this delegate.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is GrayMessageBoxItem
    }

    inner class ViewHolder(private val binding: ItemGrayMessageBoxDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GrayMessageBoxItem) {
            binding.text.text = item.text
        }
    }
}
