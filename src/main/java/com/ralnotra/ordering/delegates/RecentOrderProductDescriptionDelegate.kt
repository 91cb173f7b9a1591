/*
 * Shows one recent-order product line in a list: its name and an outage notice appear only for
 * non-main items, and its customization strings appear in a nested list below. The delegate picks
 * items by type and inflates a view holder. The holder wires its nested adapter once, in init.
 * Each bind then refills that nested adapter through the sub-description delegate.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemRecentOrderProductDescriptionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.isNotSupportedOrderMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentOrderProductDescriptionDelegate : AbsAdapterActionItemDelegate<RecentOrderProductDescriptionItem, RecentOrderProductDescriptionDelegate.ViewHolder>(), KoinComponent {

    /**
     * Picks this delegate by runtime type alone. The position and the surrounding items are
     * ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<out AdapterDelegateItem>, position: Int): Boolean =
        item is RecentOrderProductDescriptionItem

    /**
     * Inflates without attaching to the parent, because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecentOrderProductDescriptionDelegate.ViewHolder =
        ViewHolder(ItemRecentOrderProductDescriptionDelegateBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(
        item: RecentOrderProductDescriptionItem,
        holder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, holder, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemRecentOrderProductDescriptionDelegateBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Koin resolves this lazily, on first access, which happens in init below.
         */
        private val subAdapter: McdDelegatesAdapter by inject()

        /**
         * Runs once per holder, so rebinding does not register the nested delegate again or
         * reassign the adapter.
         */
        init {
            subAdapter.addDelegates(RecentOrderProductSubDescriptionDelegate())
            // The cast hands the nested RecyclerView a plain adapter, and it fails at runtime if
            // the injected instance is not one.
            binding.customizationItems.adapter = subAdapter as RecyclerView.Adapter<*>
        }

        fun bind(item: RecentOrderProductDescriptionItem) {
            binding.name.text = item.productItem.name
            // Main items hide their name: isMain = true gives GONE, and false gives VISIBLE.
            binding.name.visibility = if (!item.productItem.isMain) View.VISIBLE else View.GONE

            // An outage needs both an unsupported order mode and a non-main item, so a main item
            // never shows the text or the icon.
            val isOutage = item.productItem.isNotSupportedOrderMode() && !item.productItem.isMain
            binding.outageText.visibility = if (isOutage) View.VISIBLE else View.GONE
            binding.outageIcon.visibility = if (isOutage) View.VISIBLE else View.GONE


            // Builds a fresh list on each bind, with one sub-item per customization string, in
            // order. An empty customization gives an empty nested list.
            val subItems = mutableListOf<AdapterDelegateItem>()

            item.productItem.customization.forEach {
                subItems.add(
                    RecentOrderProductSubDescriptionItem(
                        text = it
                    )
                )
            }

            // Replaces the whole nested list, so a recycled holder drops the entries of the
            // product it showed before.
            subAdapter.setItems(subItems)
        }
    }
}
