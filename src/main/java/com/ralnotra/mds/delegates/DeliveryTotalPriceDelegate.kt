/*
 * Shows a read-only total row, with a title and a price, in the same delegate-driven RecyclerView
 * list. The adapter routes each DeliveryTotalPriceItem here, and the delegate inflates the row.
 * The view holder then copies both strings into their text views; the row has no click handling
 * and no selection state.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.databinding.ItemDeliveryTotalPriceDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
class DeliveryTotalPriceDelegate: AbsAdapterItemDelegate<DeliveryTotalPriceItem, DeliveryTotalPriceDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is DeliveryTotalPriceItem

    override fun onCreateViewHolder(parent: ViewGroup): DeliveryTotalPriceDelegate.ViewHolder {
        return ViewHolder(ItemDeliveryTotalPriceDelegateBinding.inflate(parent.inflater, parent, false))
    }

    /**
     * Binds straight from the item without calling the base onBindViewHolder and ignores payloads,
     * so every rebind rewrites both texts.
     */
    override fun onBindViewHolder(item: DeliveryTotalPriceItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemDeliveryTotalPriceDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemDelivery: DeliveryTotalPriceItem) {
            binding.totalPriceTitle.setText(itemDelivery.totalTitle)
            binding.totalPriceValue.setText(itemDelivery.price)
        }
    }

}
