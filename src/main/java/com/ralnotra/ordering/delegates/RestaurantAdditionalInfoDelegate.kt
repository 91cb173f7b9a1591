/*
 * Displays RestaurantInfoItem entries in a delegate-based RecyclerView adapter as a row of three
 * text lines. isForViewType claims items by their type, onCreateViewHolder inflates the row's view
 * binding, and onBindViewHolder runs the base class binding before the holder copies the item's
 * three strings into their views.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemAdditionalRestaurantInfoDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RestaurantAdditionalInfoDelegate : AbsAdapterActionItemDelegate<RestaurantInfoItem, RestaurantAdditionalInfoDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is RestaurantInfoItem

    override fun onCreateViewHolder(parent: ViewGroup): RestaurantAdditionalInfoDelegate.ViewHolder =
        ItemAdditionalRestaurantInfoDelegateBinding.inflate(parent.getInflater(), parent, false).run { ViewHolder(this)
    }

    override fun onBindViewHolder(
        item: RestaurantInfoItem,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class runs first, so the holder's writes are the last ones applied to the row.
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(internal val binding: ItemAdditionalRestaurantInfoDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RestaurantInfoItem) {
            binding.apply {
                // The background is set on every bind, so a reused row always ends with this
                // color; toInt() turns the Long literal into the ARGB Int that setBackgroundColor
                // expects.
                root.setBackgroundColor(0xFFF9F9F9.toInt())
                primaryText.text = item.primaryText
                secondaryText.text = item.secondaryText
                thirdText.text = item.thirdText
            }
        }
    }
}
