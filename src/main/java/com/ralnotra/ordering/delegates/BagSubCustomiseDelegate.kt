/*
 * Renders a BagSubCustomiseItem as a single text view, copying its text and gravity on every bind
 * and its color only when one was given. The delegate matches on item type, inflates a new binding
 * per view holder and passes each bound item to the view holder's bind.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemBagSubCustomiseDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class BagSubCustomiseDelegate : AbsAdapterActionItemDelegate<BagSubCustomiseItem, BagSubCustomiseDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int,
    ): Boolean = item is BagSubCustomiseItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
        binding = ItemBagSubCustomiseDelegateBinding.inflate(parent.getInflater(), parent, false),
    )

    override fun onBindViewHolder(item: BagSubCustomiseItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val binding: ItemBagSubCustomiseDelegateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BagSubCustomiseItem) {
            with(binding) {
                bagSubCustomiseText.text = item.text
                // Gravity is written on every bind, so a recycled view takes the new item's value,
                // which is Gravity.START unless the item sets another.
                bagSubCustomiseText.gravity = item.gravity
                // Int.MIN_VALUE keeps the view's own text color
                if (item.textColor != Int.MIN_VALUE) {
                    // Any value other than Int.MIN_VALUE, including 0, is applied as a color int.
                    bagSubCustomiseText.setTextColor(item.textColor)
                }
            }
        }
    }
}
