/*
 * Shows a TaxIdentificationItem as a clickable title row in a delegate-based RecyclerView adapter.
 * isForViewType picks this delegate, onCreateViewHolder inflates the row, and onBindViewHolder
 * runs the base bind before ViewHolder.bind sets the title and click listener.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemTaxIdentificationBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class TaxIdentificationDelegate :
    AbsAdapterActionItemDelegate<TaxIdentificationItem, TaxIdentificationDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: TaxIdentificationItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * The match is by type alone, ignoring the list and position, so every TaxIdentificationItem
     * is routed here.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is TaxIdentificationItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemTaxIdentificationBinding.inflate(parent.getInflater(), parent, false))
    }

    sealed class Action : AdapterDelegateAction {
        data class ItemClicked(val item: TaxIdentificationItem) : Action()
    }

    inner class ViewHolder(private val binding: ItemTaxIdentificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TaxIdentificationItem) {
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows. If actionCallback is null, the tap does nothing.
            binding.root.setOnClickListener {
                actionCallback?.onAction(Action.ItemClicked(item))
            }
            binding.title.text = item.title
        }
    }
}
