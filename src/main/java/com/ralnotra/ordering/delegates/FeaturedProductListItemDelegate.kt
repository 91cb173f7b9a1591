/*
 * Renders one featured product row in a delegate-driven RecyclerView list and reports a tap on the
 * row as a ClickAction that carries the bound item. The adapter selects this delegate through
 * isForViewType and builds a ViewHolder from an inflated binding in onCreateViewHolder.
 * onBindViewHolder then hands the item to the holder's bind, which fills the image, labels, meal
 * row, note and availability state. Texts come from the injected RemoteString through a
 * RemoteStringHelper built on each bind, and the thumbnail URL passes through the injected URL
 * constructor before Glide loads it.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemFeaturedProductListDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.DelegatesAdapterViewHolder
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.ordering.isMeal
import mcdonalds.dataprovider.ordering.listDisplayName
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeaturedProductListItemDelegate :
    AbsAdapterActionItemDelegate<FeaturedProductListItem, FeaturedProductListItemDelegate.ViewHolder>(),
    KoinComponent {
    /**
     * Actions sent to the adapter's actionCallback; ClickAction is the only one.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: FeaturedProductListItem) : Action()
    }

    /**
     * Koin injects both fields lazily on first access, so its modules must provide these types
     * before the first bind.
     */
    private val remoteString: RemoteString by inject()
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun onCreateViewHolder(parent: ViewGroup): FeaturedProductListItemDelegate.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return ViewHolder(ItemFeaturedProductListDelegateBinding.inflate(parent.getInflater(), parent, false))
    }

    override fun onBindViewHolder(
        item: FeaturedProductListItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class binding runs first, then the holder fills its views.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        // Claims every FeaturedProductListItem, whatever its position or neighbours.
        return item is FeaturedProductListItem
    }

    inner class ViewHolder(val binding: ItemFeaturedProductListDelegateBinding) :
        DelegatesAdapterViewHolder<FeaturedProductListItem>(binding.root) {

        override fun bind(item: FeaturedProductListItem) {
            val remoteStrings = RemoteStringHelper(getContext(), remoteString)
            super.bind(item)
            // The listener is replaced on each bind, so a recycled view reports the item it
            // currently shows; actionCallback is read at click time, and a null callback makes the
            // tap do nothing.
            binding.root.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(item))
            }
            // If the load fails, im_missing_image is shown instead.
            Glide.with(binding.root.context)
                .load(renriDexGlideUrlConstructor.constructGlideUrl(item.product.thumbnailUrl))
                .error(R.drawable.im_missing_image)
                .into(binding.image)

            binding.image.contentDescription = item.product.imageAccessibilityString
            // The image is exposed to accessibility services only when a description exists.
            binding.image.isImportantForAccessibility(item.product.imageAccessibilityString != null)
            binding.featuredLabel.text = remoteStrings[R.string.featured_product_label]
            binding.name.text = item.product.listDisplayName()
            // Price and energy are joined by two spaces.
            binding.priceAndEnergy.text = "${item.product.formattedPrice}  ${item.product.formattedEnergy}"
            binding.divider.isVisible = item.showDivider

            // Example: makeItMeal true, product not itself a meal and shouldHideMealPriceInListing
            // false shows the meal row; any other combination hides it. mealOptions must be
            // non-empty here, since first() throws on an empty list.
            if (item.product.makeItMeal && item.product.isMeal().not() && item.shouldHideMealPriceInListing.not()) {
                binding.mealName.text = remoteStrings[R.string.order_productlist_meal]
                binding.mealPriceAndEnergy.text = item.product.mealOptions.first().price
                binding.mealName.isVisible = true
                binding.mealPriceAndEnergy.isVisible = true
            } else {
                // Both branches set visibility because a recycled holder keeps the state of its
                // previous item.
                binding.mealName.isVisible = false
                binding.mealPriceAndEnergy.isVisible = false
            }
            val note = item.product.additionalNote.findBottleDeposit()
            note.showIn(binding.additionalNote, remoteStrings)
            // This block must stay after the meal block: an unavailable product dims the image to
            // half opacity and hides the meal row even when the branch above showed it.
            if (item.product.isAvailable) {
                binding.productListOutageIcon.isVisible = false
                binding.productListOutageText.isVisible = false
                binding.image.alpha = 1.0F
            } else {
                binding.productListOutageIcon.isVisible = true
                binding.productListOutageText.isVisible = true
                binding.productListOutageText.text = remoteStrings[R.string.order_productlist_product_unavailable]
                binding.image.alpha = 0.5F
                binding.mealName.isVisible = false
                binding.mealPriceAndEnergy.isVisible = false
            }

        }
    }
}
