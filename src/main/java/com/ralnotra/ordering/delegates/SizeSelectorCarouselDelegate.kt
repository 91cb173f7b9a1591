/*
 * Renders a SizeSelectorCarouselItem as a row that holds its own nested list of size options and
 * passes taps on those options outward with the parent product attached. Each ViewHolder resolves
 * an adapter through Koin injection, registers a SizeSelectorItemDelegate on it and becomes that
 * adapter's action callback. bind fills the adapter with one SizeSelectorItem per option of the
 * product's item. When the inner delegate reports a tap, onAction wraps the tapped item and the
 * product from the last bind into this delegate's own ClickAction and hands it to actionCallback.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemSizeSelectorCarouselDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SizeSelectorCarouselDelegate :
    AbsAdapterActionItemDelegate<SizeSelectorCarouselItem, SizeSelectorCarouselDelegate.ViewHolder>(),
    KoinComponent {
    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the tapped option and the product whose options fill the carousel, so a listener
         * can tell which product the chosen size belongs to.
         */
        data class ClickAction(
            val item: SizeSelectorItem,
            val parentProduct: Product
        ) : Action()
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is SizeSelectorCarouselItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SizeSelectorCarouselDelegate.ViewHolder {
        return ViewHolder(
            ItemSizeSelectorCarouselDelegateBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: SizeSelectorCarouselItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    /**
     * Pairs a catalog option with its selected flag; bind uses it once for every option of the
     * product's item.
     */
    private fun RestaurantCatalogItem.Option.toSizeSelectorItem(isSelected: Boolean): SizeSelectorItem =
        SizeSelectorItem(
            option = this,
            isSelected = isSelected
        )

    inner class ViewHolder(
        binding: ItemSizeSelectorCarouselDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root), AdapterDelegateAction.Callback {
        private val adapter: McdDelegatesAdapter by inject()

        // Set by bind and read by onAction, so bind must run before any tap is forwarded, or the
        // lateinit read throws.
        private lateinit var tempItem: SizeSelectorCarouselItem

        // Runs once per holder, so the inner adapter, its delegate and the callback stay the same
        // across rebinds, and only setItems in bind changes per item.
        init {
            adapter.addDelegates(SizeSelectorItemDelegate())
            adapter.setActionCallback(this)

            // The cast fails at runtime if the injected adapter is not a RecyclerView.Adapter.
            binding.products.adapter = adapter as RecyclerView.Adapter<*>
        }

        internal fun bind(item: SizeSelectorCarouselItem) {
            tempItem = item

            adapter.setItems(
                item.product.item.options.map {
                    it.toSizeSelectorItem(
                        isSelected = it.id == item.product.item.id
                    )
                }
            )
        }

        override fun onAction(action: AdapterDelegateAction) {
            // Only the inner ClickAction is forwarded; any other action from the nested list is
            // dropped here.
            when (action) {
                is SizeSelectorItemDelegate.Action.ClickAction -> {
                    actionCallback.onAction(
                        Action.ClickAction(
                            item = action.item,
                            parentProduct = tempItem.product
                        )
                    )
                }
            }
        }
    }
}
