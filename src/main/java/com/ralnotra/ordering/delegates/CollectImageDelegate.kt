/*
 * Renders each CollectItem in a list as one of nine collect views, picking the view by the item's
 * concrete type. isForViewType claims every CollectItem. onCreateViewHolder inflates the shared
 * layout that holds all nine views. onBindViewHolder hands the item to ViewHolder.bind, which
 * hides all nine views and then reveals the matching one. Counter and curbside rows also read
 * flags from the global config at bind time.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemCollectImageDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.config.config
import mcdonalds.dataprovider.config.order_enableAlternativeCurbsideIcon
import mcdonalds.dataprovider.config.order_sharedlibSettings_enableFrontCounterEatInOnly

/**
 * Shows the collect image view matching each collect item
 */
class CollectImageDelegate : AbsAdapterItemDelegate<CollectItem, CollectImageDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params resolve against it.
        val binding = ItemCollectImageDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: CollectItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial change notification still triggers a full bind.
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int)
        : Boolean {
        // Accepts any CollectItem subtype, including ones that bind has no branch for; those show
        // with all nine views hidden.
        return item is CollectItem
    }

    inner class ViewHolder(val binding: ItemCollectImageDelegateBinding) : RecyclerView
    .ViewHolder
    (binding.root) {
        // Every view is hidden first, then at most one branch runs per item and makes only its own
        // view visible. A CollectItem type not listed here leaves every view hidden.
        fun bind(item: CollectItem) {
            // Hiding is needed because holders are recycled. A holder that last showed a curbside
            // item would otherwise keep that view visible beside the new one.
            listOf<View>(
                binding.selfServiceRecoveryView, binding.collectCounter, binding.collectCounterSingle,
                binding.collectCounterFamily, binding.collectCurbside, binding.collectTableService,
                binding.collectTableServiceSingle, binding.collectTableServiceFamily, binding.collectDrivethru
            ).forEach { it.visibility = View.GONE }
            when {
                // Each branch copies the item's displayNumber into its own view's displayText.
                item is SelfServiceRecoveryItem -> {
                    binding.selfServiceRecoveryView.visibility = View.VISIBLE
                    binding.selfServiceRecoveryView.displayText = item.displayNumber
                }

                item is CollectCounterItem -> {
                    binding.collectCounter.visibility = View.VISIBLE
                    binding.collectCounter.displayText = item.displayNumber
                    // The config flag is read on every bind, so a changed value shows once the row
                    // rebinds; the single and family counter views get no eat-in setting.
                    binding.collectCounter.showEatIn = config.order_sharedlibSettings_enableFrontCounterEatInOnly
                }

                item is CollectCounterSingleItem -> {
                    binding.collectCounterSingle.visibility = View.VISIBLE
                    binding.collectCounterSingle.displayText = item.displayNumber
                }

                item is CollectCounterFamilyItem -> {
                    binding.collectCounterFamily.visibility = View.VISIBLE
                    binding.collectCounterFamily.displayText = item.displayNumber
                }

                item is CollectCurbSideItem -> {
                    binding.collectCurbside.visibility = View.VISIBLE
                    binding.collectCurbside.displayText = item.displayNumber
                    // Chooses between the standard and the alternative curbside graphic from
                    // config, read on every bind.
                    binding.collectCurbside.useAlternativeCurbsideGraphic = config.order_enableAlternativeCurbsideIcon
                }

                item is CollectTableServiceItem -> {
                    binding.collectTableService.visibility = View.VISIBLE
                    binding.collectTableService.displayText = item.displayNumber
                }

                item is CollectTableServiceSingleItem -> {
                    binding.collectTableServiceSingle.visibility = View.VISIBLE
                    binding.collectTableServiceSingle.displayText = item.displayNumber
                }

                item is CollectTableServiceFamilyItem -> {
                    binding.collectTableServiceFamily.visibility = View.VISIBLE
                    binding.collectTableServiceFamily.displayText = item.displayNumber
                }

                item is CollectDrivethruItem -> {
                    binding.collectDrivethru.visibility = View.VISIBLE
                    binding.collectDrivethru.displayText = item.displayNumber
                }
            }
        }
    }
}
