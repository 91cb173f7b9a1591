/*
 * Shows one catalog category as a heading with a horizontal strip of its highlighted products and
 * an underlined "view all" link. The outer adapter calls onCreateViewHolder, which inflates the
 * layout and builds a ViewHolder that sets up a nested delegates adapter once. Each
 * onBindViewHolder then runs ViewHolder.bind, which turns the category's highlighted items into
 * CarouselProductItem rows for that nested adapter. Tapping the link reports a ViewAllClicked
 * action through the same actionCallback the nested product rows are given.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemCategoryCarouselDelegateBinding
import com.ralnotra.ordering.decorator.CarouselSpacingItemDecoration
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.DelegatesAdapterViewHolder
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryCarouselDelegate :
    AbsAdapterActionItemDelegate<CategoryCarouselItem, CategoryCarouselDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Resolved lazily through Koin, and used in bind to build the helper that supplies the
     * localized "view all" label.
     */
    private val remoteString: RemoteString by inject()

    inner class ViewHolder(val binding: ItemCategoryCarouselDelegateBinding) :
        DelegatesAdapterViewHolder<CategoryCarouselItem>(binding.root) {

        private val delegatesAdapter by inject<McdDelegatesAdapter>()

        init {
            // This setup runs once per holder, in init, so rebinding never registers a second
            // product delegate.
            delegatesAdapter.addDelegates(
                CarouselProductItemDelegate()
            )
            // The nested adapter gets this delegate's callbacks as they are when the holder is
            // created, so product actions reach the same receiver as ViewAllClicked.
            delegatesAdapter.setRenderedCallback(renderedCallback)
            delegatesAdapter.setActionCallback(actionCallback)
            // Added in init rather than bind, because each call adds another decoration and the
            // spacing would pile up on every rebind. Gaps are three grid units at both ends and
            // one between products.
            binding.products.addItemDecoration(
                CarouselSpacingItemDecoration(
                    startSpacing = binding.root.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3),
                    middleSpacing = binding.root.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x1),
                    endSpacing = binding.root.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3),
                )
            )
            // The cast only succeeds if the injected adapter is also a RecyclerView adapter.
            binding.products.adapter = delegatesAdapter as RecyclerView.Adapter<*>
        }

        override fun bind(item: CategoryCarouselItem) {
            super.bind(item)
            val remoteStringHelper = RemoteStringHelper(getContext(), remoteString)
            with(delegatesAdapter) {
                // Each product carries its position in highlightedItems and the parent category,
                // so the first highlighted item becomes index 0.
                setItems(item.category.highlightedItems.mapIndexed { index, carouselItem ->
                    toProductItem(
                        carouselItem,
                        index,
                        item.category
                    )
                })
            }

            binding.viewAllButton.text = remoteStringHelper[R.string.general_view_all]
            // OR-ing the flag keeps the existing paint flags, and applying it again on rebind
            // changes nothing.
            binding.viewAllButton.paintFlags =
                binding.viewAllButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The callback is captured at bind time
            val callback = actionCallback
            binding.viewAllButton.setOnClickListener {
                callback?.onAction(Action.ViewAllClicked(item))
            }

            binding.name.text = item.category.shortName
            // Marks the category name as a heading for accessibility services.
            binding.name.setRoleDescription(Role.HEADING)
        }
    }

    /**
     * The only action this delegate emits itself. It carries the whole carousel item so the
     * receiver knows which category to open.
     */
    sealed class Action : AdapterDelegateAction {
        data class ViewAllClicked(val item: CategoryCarouselItem) : Action()
    }

    private fun toProductItem(
        item: RestaurantCatalogItem,
        index: Int,
        category: RestaurantCatalogGroup
    ): CarouselProductItem {
        // Pure wrapper with no lookup, so the index and category are passed through exactly as
        // given.
        return CarouselProductItem(item, index, category)
    }

    override fun onBindViewHolder(
        item: CategoryCarouselItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class binds first, then the holder fills in the products, texts and listener.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is CategoryCarouselItem

    override fun onCreateViewHolder(parent: ViewGroup): CategoryCarouselDelegate.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(
            ItemCategoryCarouselDelegateBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }
}
