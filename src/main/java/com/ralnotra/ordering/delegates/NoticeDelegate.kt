/*
 * Shows a plain text notice row in a RecyclerView list built from adapter delegates.
 * onCreateViewHolder inflates the row, and onBindViewHolder runs the base class and then
 * ViewHolder.bind. bind copies the item's text into the view. This delegate defines no actions and
 * sets no click listeners.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.databinding.ItemNoticeDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class NoticeDelegate : AbsAdapterActionItemDelegate<NoticeItem, NoticeDelegate.ViewHolder>() {
    override fun onBindViewHolder(item: NoticeItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * The adapter picks this delegate by type alone.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is NoticeItem

    override fun onCreateViewHolder(parent: ViewGroup): NoticeDelegate.ViewHolder {
        val binding = ItemNoticeDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    internal inner class ViewHolder(private val binding: ItemNoticeDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NoticeItem) {
            binding.noticeText.text = item.text
        }
    }
}
