/*
 * Shows tappable address search results in a delegate-based RecyclerView adapter and reports taps.
 * The adapter picks this delegate for AddressProviderSearchResultItem, inflates a row in
 * onCreateViewHolder, and onBindViewHolder fills in the title and details. Tapping the row sends
 * Action.OnClick with the bound item through the base class's actionCallback.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemAddressProviderSearchResultDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class AddressProviderSearchResultDelegate : AbsAdapterActionItemDelegate<AddressProviderSearchResultItem, AddressProviderSearchResultDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: AddressProviderSearchResultItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Base binding runs before the row is filled.
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is AddressProviderSearchResultItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): AddressProviderSearchResultDelegate.ViewHolder {
        val binding = ItemAddressProviderSearchResultDelegateBinding.inflate(
            parent.getInflater(),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemAddressProviderSearchResultDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddressProviderSearchResultItem) {
            binding.apply {
                // A null title or details leaves that TextView empty.
                title.text = item.title
                details.text = item.details
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // shows now, not an earlier one.
                root.setOnClickListener { actionCallback.onAction(Action.OnClick(item)) }
            }

        }

    }

    /**
     * Sealed, so a when over these actions can be exhaustive; OnClick is the only one.
     */
    sealed class Action : AdapterDelegateAction {
        data class OnClick(val item: AddressProviderSearchResultItem) : Action()
    }

}
