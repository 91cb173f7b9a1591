/*
 * Renders one item of a product, with a further nested list of its customisation strings. Each
 * ViewHolder has its own injected adapter field, registers OrderDetailSubCustomiseDelegate on it
 * and attaches it in init. bind then fills in the name and replaces the nested rows with one
 * OrderDetailSubCustomiseItem per string, each using the default gravity and no explicit colour.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemOrderDetailItemDelegateSubItemBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class OrderDetailSubItemDelegate :
    AbsAdapterItemDelegate<OrderDetailSubItem, OrderDetailSubItemDelegate.ViewHolder>(),
    KoinComponent {
    override fun onBindViewHolder(
        item: OrderDetailSubItem,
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
    ): Boolean = item is OrderDetailSubItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemOrderDetailItemDelegateSubItemBinding
                .inflate(parent.getInflater(), parent, false)
        )

    inner class ViewHolder(val binding: ItemOrderDetailItemDelegateSubItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Lazily injected; it is first used in init.
        private val subSubItemAdapter by inject<McdDelegatesAdapter>()

        init {
            subSubItemAdapter.addDelegates(OrderDetailSubCustomiseDelegate())
            binding.subSubItems.adapter = subSubItemAdapter as RecyclerView.Adapter<*>
        }

        fun bind(orderDetailSubItem: OrderDetailSubItem) {
            // The name is hidden for the main item and shown for every other item.
            binding.name.isVisible = !orderDetailSubItem.orderDetailItem.isMain
            binding.name.text = orderDetailSubItem.orderDetailItem.name
            // Colour and nested-list visibility are set on every bind, so a recycled row always
            // ends up with the same values.
            binding.name.setTextColor(ContextCompat.getColor(binding.root.context, R.color.mcd_dark))
            binding.subSubItems.isVisible = true

            // An empty customisation list leaves the nested list visible but empty.
            subSubItemAdapter.setItems(orderDetailSubItem
                .orderDetailItem.customization.map { OrderDetailSubCustomiseItem(it) })
        }
    }
}
