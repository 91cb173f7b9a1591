/*
 * Renders one promotion choice row in a delegate-based RecyclerView adapter and reports the user's
 * tap through the adapter's action callback. isForViewType claims DefaultPromotionChoiceItem
 * entries, onCreateViewHolder inflates the row binding, and onBindViewHolder runs the base binding
 * before ViewHolder.bind fills the views. When the choice has exactly one available catalog item,
 * the row shows that item and its button emits ConfigureAction carrying it. Otherwise the row
 * shows a placeholder and the button emits SelectAction. Koin supplies the URL constructor and the
 * remote string source lazily on first use.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemDefaultPromotionItemDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultPromotionChoiceItemDelegate : AbsAdapterActionItemDelegate<DefaultPromotionChoiceItem, DefaultPromotionChoiceItemDelegate.ViewHolder>(), KoinComponent {

    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()
    private val remoteString: RemoteString by inject()

    /**
     * Actions the row sends through actionCallback; the receiver tells them apart by subtype.
     */
    sealed class Action : AdapterDelegateAction {
        // Carries the catalog item along with the row, since in the single-item case no further
        // pick is needed before configuring.
        data class ConfigureAction(
            val item: DefaultPromotionChoiceItem,
            val catalogItem: RestaurantCatalogItem
        ) : Action()

        data class SelectAction(
            val item: DefaultPromotionChoiceItem
        ) : Action()
    }

    inner class ViewHolder(private val binding: ItemDefaultPromotionItemDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DefaultPromotionChoiceItem) {
            // Built on every bind, so button labels are resolved through the remote string source
            // with the current context.
            val remoteStringHelper = RemoteStringHelper(context, remoteString)
            // A single available item can be configured directly; otherwise the user picks one
            if (item.promotionProductChoice.availableItems.size == 1) {
                val selectedItem = item.promotionProductChoice.availableItems.first()
                with(binding) {
                    name.text = selectedItem.longName
                    // Glide loads the thumbnail through the constructed URL and shows the
                    // missing-image drawable if the load fails.
                    Glide.with(root.context)
                            .load(renriDexGlideUrlConstructor.constructGlideUrl(selectedItem.thumbnailUrl))
                            .error(R.drawable.im_missing_image)
                            .into(image)
                    binding.image.contentDescription = selectedItem.imageAccessibilityString
                    // The image is exposed to accessibility services only when an accessibility
                    // string exists, so a null string leaves it silent.
                    binding.image.isImportantForAccessibility(selectedItem.imageAccessibilityString != null)
                    selectButton.text = remoteStringHelper.get(R.string.general_configure)
                    // The listener is reassigned on every bind, so a recycled holder fires the
                    // action for its current item rather than a previous one.
                    selectButton.setOnClickListener {
                        actionCallback.onAction(
                            Action.ConfigureAction(
                                item = item,
                                catalogItem = selectedItem
                            )
                        )
                    }
                }
            } else {
                with(binding) {
                    name.text = item.hardcodedName
                    // Clearing cancels any Glide load left from an earlier bind of this recycled
                    // holder, so a late thumbnail cannot overwrite the placeholder.
                    Glide.with(root.context).clear(image)
                    image.setImageResource(R.drawable.product_image)
                    // Description and accessibility are reset because a recycled holder may still
                    // carry the values set by the single-item branch.
                    image.contentDescription = null
                    image.isImportantForAccessibility(false)
                    selectButton.text = remoteStringHelper.get(R.string.general_select)
                    selectButton.setOnClickListener { actionCallback.onAction(Action.SelectAction(item = item)) }
                }
            }
        }
    }

    override fun onBindViewHolder(
        item: DefaultPromotionChoiceItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Matches rows by type only; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is DefaultPromotionChoiceItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDefaultPromotionItemDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }
}
