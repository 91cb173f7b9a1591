/*
 * Renders one ordered product as a list row with its image, name and quantity, plus a nested list
 * of the product's items. The adapter routes only OrderDetailItem rows here through isForViewType.
 * onCreateViewHolder builds a ViewHolder that wires its own nested adapter to
 * OrderDetailSubItemDelegate. onBindViewHolder then hands each item to bind, which turns
 * product.items into OrderDetailSubItem rows for that nested list.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemOrderDetailItemDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class OrderDetailItemDelegate :
    AbsAdapterActionItemDelegate<OrderDetailItem, OrderDetailItemDelegate.ViewHolder>(),
    KoinComponent {
    /**
     * Resolved lazily through Koin the first time bind runs, so the container must be able to
     * supply it before any row is bound.
     */
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun onBindViewHolder(
        item: OrderDetailItem,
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
    ): Boolean = item is OrderDetailItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemOrderDetailItemDelegateBinding.inflate(parent.getInflater(), parent, false))

    inner class ViewHolder(val binding: ItemOrderDetailItemDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val subItemAdapter by inject<McdDelegatesAdapter>()

        // Runs once per ViewHolder, so the nested delegate is registered and the adapter is
        // attached before the first bind; later binds reuse this adapter and only replace its
        // items.
        init {
            subItemAdapter.addDelegates(OrderDetailSubItemDelegate())
            binding.subItems.adapter = subItemAdapter as RecyclerView.Adapter<*>
        }

        fun bind(orderDetailItem: OrderDetailItem) {
            // The image URL passes through the injected constructor before Glide loads it; a
            // failed load shows the missing-image drawable instead.
            Glide
                .with(binding.root.context)
                .load(renriDexGlideUrlConstructor.constructGlideUrl(orderDetailItem.product.imageUrl))
                .error(R.drawable.im_missing_image)
                .into(binding.image)

            binding.image.contentDescription =
                orderDetailItem.product.imageAccessibilityString
            // Passes true only when the product has an accessibility string, so a null description
            // gives false.
            binding.image.isImportantForAccessibility(
                null != orderDetailItem.product.imageAccessibilityString
            )

            binding.name.text = orderDetailItem.product.name
            binding.quantity.text = orderDetailItem.product.quantity.toString()


            // Rebuilds the nested rows on every bind; an empty items list yields an empty nested
            // list.
            subItemAdapter.setItems(orderDetailItem.product
                .items.map { OrderDetailSubItem(it) })
        }
    }
}
