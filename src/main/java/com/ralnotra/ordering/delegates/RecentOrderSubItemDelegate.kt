/*
 * Renders one product of a recent order as a list row: its name, a thumbnail loaded through Glide,
 * and a nested list of the product's component items. The delegate claims RecentOrderSubItem
 * entries, inflates a binding per row and hands each bind to its ViewHolder. Each ViewHolder
 * injects its own adapter reference, registers the description delegate and attaches the adapter
 * once in init. After that, bind only refreshes texts, the image and the nested items.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemRecentOrderSubItemDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentOrderSubItemDelegate :
    AbsAdapterActionItemDelegate<RecentOrderSubItem, RecentOrderSubItemDelegate.ViewHolder>(), KoinComponent {

    /**
     * Resolved from Koin on first use and shared by every ViewHolder of this delegate, since the
     * holders are inner classes.
     */
    private val urlConstructor: Lazy<RenriDexGlideUrlConstructor> = inject()

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is RecentOrderSubItem

    override fun onCreateViewHolder(parent: ViewGroup): RecentOrderSubItemDelegate.ViewHolder {
        val binding = ItemRecentOrderSubItemDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: RecentOrderSubItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class binding runs before this row's own views are filled.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val binding: ItemRecentOrderSubItemDelegateBinding): RecyclerView.ViewHolder(binding.root) {

        private val adapter: Lazy<McdDelegatesAdapter> = inject()

        init {
            adapter.value.addDelegates(
                RecentOrderProductDescriptionDelegate()
            )
            // The cast assumes the injected adapter is a RecyclerView.Adapter; if it is not,
            // constructing the holder throws ClassCastException.
            binding.promSubItems.adapter = adapter.value as RecyclerView.Adapter<*>
        }

        fun bind(item: RecentOrderSubItem) {
            binding.title.text = item.product.name
            // If the load fails, the image shows im_missing_image instead of staying blank.
            Glide.with(binding.root.context)
                .load(urlConstructor.value.constructGlideUrl(item.product.thumbnailUrl))
                .error(R.drawable.im_missing_image)
                .into(binding.image)
            binding.image.contentDescription = item.product.imageAccessibilityString
            // The image is exposed to accessibility services only when a description exists; a
            // null string leaves it unannounced.
            binding.image.isImportantForAccessibility(item.product.imageAccessibilityString != null)
            // Main items without customization are skipped
            val filteredItems = item.product.items.filter { !(it.isMain && it.customization.isEmpty()) }
            // For example, items [uncustomized main, customized main, side] become two description
            // rows: the customized main and the side.
            val productDescriptionItems = filteredItems.map { RecentOrderProductDescriptionItem(it) }
            // The nested list disappears for a product whose only item is an uncustomized main, so
            // no empty area is left.
            binding.promSubItems.isGone = productDescriptionItems.isEmpty()
            adapter.value.setItems(productDescriptionItems)
        }
    }
}
