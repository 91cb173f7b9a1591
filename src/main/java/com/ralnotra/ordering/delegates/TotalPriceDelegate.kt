/*
 * Renders a TotalPriceItem as one row in a delegate-based RecyclerView adapter. isForViewType
 * claims any item of that type, and onCreateViewHolder inflates the total-price row.
 * onBindViewHolder then hands the item to the ViewHolder, which copies its title and price strings
 * into the row's two text views.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemTotalPriceDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
class TotalPriceDelegate : AbsAdapterItemDelegate<TotalPriceItem, TotalPriceDelegate.ViewHolder>() {

    /**
     * Payloads are ignored, so even a partial update rebinds both texts in full.
     */
    override fun onBindViewHolder(
        item: TotalPriceItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is TotalPriceItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself when it lays
        // the holder out.
        return ViewHolder(ItemTotalPriceDelegateBinding.inflate(parent.getInflater(), parent, false))
    }

    inner class ViewHolder(val binding: ItemTotalPriceDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TotalPriceItem) {
            binding.totalPriceTitle.text = item.totalTitle
            binding.totalPricePrice.text = item.price
        }
    }
}
