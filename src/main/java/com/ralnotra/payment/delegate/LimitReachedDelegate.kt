/*
 * Renders LimitReachedItem rows by writing the item's message into the message view. It extends
 * the action-item base class, yet its ViewHolder registers no listeners and emits no actions.
 * isForViewType matches by type only, and onCreateViewHolder inflates the row. onBindViewHolder
 * calls the base binding with the payloads before ViewHolder.bind.
 */
package com.ralnotra.payment.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.payment.databinding.ItemLimitReachedBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class LimitReachedDelegate(
) : AbsAdapterActionItemDelegate<LimitReachedItem, LimitReachedDelegate.ViewHolder>() {

    override fun onBindViewHolder(item: LimitReachedItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is LimitReachedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot stays false since RecyclerView attaches the row itself.
        val binding = ItemLimitReachedBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(
        rootView: ItemLimitReachedBinding
    ) : RecyclerView.ViewHolder(rootView.root) {
        private val binding = rootView

        fun bind(item: LimitReachedItem) {
            binding.message.text = item.message
        }
    }
}
