/*
 * Draws one customisation line inside a sub-item's nested list, using the text, gravity and
 * optional colour carried by OrderDetailSubCustomiseItem. isForViewType claims only that item
 * type. onCreateViewHolder inflates the row, and onBindViewHolder passes the item to bind.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.databinding.ItemOrderDetailSubCustomiseDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class OrderDetailSubCustomiseDelegate :
    AbsAdapterActionItemDelegate<OrderDetailSubCustomiseItem, OrderDetailSubCustomiseDelegate.ViewHolder>() {
    override fun onBindViewHolder(
        item: OrderDetailSubCustomiseItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is OrderDetailSubCustomiseItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemOrderDetailSubCustomiseDelegateBinding.inflate(parent.getInflater(), parent, false)
        )


    inner class ViewHolder(val binding: ItemOrderDetailSubCustomiseDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(orderDetailSubCustomiseItem: OrderDetailSubCustomiseItem) {
            binding.orderDetailSubCustomiseText.text = orderDetailSubCustomiseItem.text
            // Gravity always has a value, Gravity.START by default, so every bind sets it and a
            // recycled row never keeps an old alignment.
            binding.orderDetailSubCustomiseText.gravity = orderDetailSubCustomiseItem.gravity
            // Int.MIN_VALUE means no explicit text color was given
            if (orderDetailSubCustomiseItem.textColor != Int.MIN_VALUE) {
                // When the sentinel is present the colour is not touched, so a recycled row keeps
                // whatever colour it was last given, or its layout default.
                binding.orderDetailSubCustomiseText
                    .setTextColor(orderDetailSubCustomiseItem.textColor)
            }
        }
    }
}
