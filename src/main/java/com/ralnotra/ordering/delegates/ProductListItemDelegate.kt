/*
 * Binds product entries to list rows in a delegate-based adapter. isForViewType claims
 * ProductListItem entries, and onCreateViewHolder inflates the row binding. onBindViewHolder runs
 * the base bind and then the inner ViewHolder's bind, which fills the image, name, price, optional
 * meal row, note and availability state. That bind also wires row and customize taps to
 * ProductItemClickListener with the adapter's actionCallback. Strings come from a
 * RemoteStringHelper built on the injected RemoteString, and thumbnail URLs go through the
 * injected RenriDexGlideUrlConstructor before Glide loads them.
 */
package com.ralnotra.ordering.delegates

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ProductItemClickListener
import com.PathJoiner
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemProductListDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.DelegatesAdapterViewHolder
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.ordering.hasIngredients
import mcdonalds.dataprovider.ordering.isMeal
import mcdonalds.dataprovider.ordering.listDisplayName
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class ProductListItemDelegate : AbsAdapterActionItemDelegate<ProductListItem, ProductListItemDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Koin resolves both dependencies lazily on first access, and that first access happens inside
     * bind.
     */
    private val remoteString: RemoteString by inject()
    private val glideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun onBindViewHolder(
        item: ProductListItem,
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
    ): Boolean {
        // Only the item's type decides here; the list and position are ignored.
        return item is ProductListItem
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while the parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductListItemDelegate.ViewHolder =
        ViewHolder(ItemProductListDelegateBinding.inflate(parent.getInflater(), parent, false))

    inner class ViewHolder(val binding: ItemProductListDelegateBinding) :
        DelegatesAdapterViewHolder<ProductListItem>(binding.root) {

        override fun bind(item: ProductListItem) {
            super.bind(item)
            binding.apply {
                val context: Context = root.context
                // A new helper is built on every bind, tied to this row's context.
                val remoteStringHelper = RemoteStringHelper(context, remoteString)
                val actionCallback = actionCallback

                // The last argument selects which action the listener dispatches
                root.setOnClickListener(
                    ProductItemClickListener(actionCallback, item, 0)
                )
                customizeButton.setOnClickListener(
                    ProductItemClickListener(actionCallback, item, 1)
                )
                // If the load fails, Glide shows im_missing_image in its place.
                Glide.with(root.context)
                    .load(glideUrlConstructor.constructGlideUrl(item.product.thumbnailUrl))
                    .error(R.drawable.im_missing_image)
                    .into(image)
                image.apply {
                    contentDescription = item.product.imageAccessibilityString
                    // Accessibility services are told about the image only when it has a
                    // description string.
                    isImportantForAccessibility(item.product.imageAccessibilityString != null)
                }
                name.text = item.product.listDisplayName()
                // With energy, price and energy are passed to PathJoiner.join with a two-space
                // separator; without energy, the price is shown alone.
                priceAndEnergy.text = if (item.product.hasEnergy) {
                    PathJoiner.join(item.product.formattedPrice, "  ", item.product.formattedEnergy)
                } else {
                    item.product.formattedPrice
                }
                // The meal row appears only for a product that offers a meal, is not itself a
                // meal, and whose item doesn't hide meal prices. first() throws on an empty
                // mealOptions list, so such products need at least one option.
                if (item.product.makeItMeal && !item.product.isMeal() && !item.shouldHideMealPriceInListing) {
                    mealName.text = remoteStringHelper.get(R.string.order_productlist_meal)
                    mealPriceAndEnergy.text = item.product.mealOptions.first().price
                    mealName.isVisible = true
                    mealPriceAndEnergy.isVisible = true
                } else {
                    mealName.isVisible = false
                    mealPriceAndEnergy.isVisible = false
                }

                val note = item.product.additionalNote.findBottleDeposit()
                note.showIn(additionalNote, remoteStringHelper)

                // This block runs after the meal block, so an unavailable product hides the meal
                // row even when the condition above showed it. Every visibility and the alpha are
                // set in both branches because recycled rows keep their earlier state.
                if (item.product.isAvailable) {
                    productListOutageIcon.isVisible = false
                    productListOutageText.isVisible = false
                    image.alpha = 1.0f
                } else {
                    productListOutageIcon.isVisible = true
                    productListOutageText.isVisible = true
                    productListOutageText.text = remoteStringHelper.get(R.string.order_productlist_product_unavailable)
                    image.alpha = 0.5f
                    mealName.isVisible = false
                    mealPriceAndEnergy.isVisible = false
                }
                checked.isVisible = item.showIsSelected
                customizeButton.isVisible = item.product.hasIngredients() && item.showCustomize
                divider.isVisible = item.showDivider
            }
        }
    }

    /**
     * Both actions are data classes wrapping the tapped item, so two actions for equal items
     * compare equal.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ProductListItem) : Action()
        data class CustomizeClickedAction(val item: ProductListItem) : Action()
    }
}
