/*
 * Shows a plain text row when an address search finds nothing, inside a delegate-based
 * RecyclerView adapter. The adapter asks isForViewType which delegate owns an item, calls
 * onCreateViewHolder to inflate the row layout, then onBindViewHolder to copy the item's text into
 * it.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemAddressProviderSearchNoResultDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class AddressProviderSearchNoResultDelegate : AbsAdapterActionItemDelegate<AddressProviderSearchNoResultItem, AddressProviderSearchNoResultDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: AddressProviderSearchNoResultItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Lets the base delegate do its own binding before this row's text is set.
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Chosen by type alone, so every AddressProviderSearchNoResultItem uses this delegate
        // whatever its position.
        return item is AddressProviderSearchNoResultItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): AddressProviderSearchNoResultDelegate.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so its layout params apply.
        val binding = ItemAddressProviderSearchNoResultDelegateBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemAddressProviderSearchNoResultDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressProviderSearchNoResultItem) {
            binding.apply {
                // No click listener is set, so this row sends no actions.
                text.text = item.text
            }
        }
    }

}
