/*
 * Adapter delegate that renders AdditionalChoiceItem rows and reports taps. It claims items purely
 * by type and inflates a view binding for each holder. On bind it sets the choice's name and loads
 * its thumbnail through Glide, using a URL built by a Koin-injected constructor. It also sets the
 * image's accessibility state, and a click sends an OnAdditionalChoiceClick carrying the choice to
 * the delegate's actionCallback.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemAdditionalChoiceDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdditionalChoiceDelegate : AbsAdapterActionItemDelegate<AdditionalChoiceItem, AdditionalChoiceDelegate.ViewHolder>(), KoinComponent {
    /**
     * The lazy injection resolves the constructor on first bind, not when the delegate is created.
     */
    private val urlConstructorLazy: Lazy<RenriDexGlideUrlConstructor> = inject()

    /**
     * The action sent to actionCallback, carrying the tapped choice to whoever handles delegate
     * actions.
     */
    data class OnAdditionalChoiceClick(
        val additionalChoice: RestaurantCatalogItem.Recipe.Component.Choice
    ) : AdapterDelegateAction

    override fun onBindViewHolder(
        item: AdditionalChoiceItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base delegate's binding runs first, then the row-specific fields are set.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.onBind(item)
    }

    /**
     * Position and the surrounding list are ignored; only the item's type decides.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is AdditionalChoiceItem

    override fun onCreateViewHolder(parent: ViewGroup): AdditionalChoiceDelegate.ViewHolder {
        // The binding is not attached to the parent here, because RecyclerView attaches holder
        // views itself.
        val binding = ItemAdditionalChoiceDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Declared inner so it can reach the delegate's urlConstructorLazy and actionCallback.
     */
    inner class ViewHolder(val binding: ItemAdditionalChoiceDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: AdditionalChoiceItem) {
            binding.additionalName.setText(item.additionalChoice.longName)
            // A failed or missing image falls back to im_missing_image.
            Glide.with(binding.root.context)
                .load(
                    (
                        urlConstructorLazy.value.constructGlideUrl(
                            item.additionalChoice.thumbnailUrl
                        )
                        )
                ).error(R.drawable.im_missing_image)
                .into(binding.additionalImage)
            binding.additionalImage.contentDescription = item.additionalChoice.imageAccessibilityString
            // The image is exposed to accessibility only when it has a description; a null string
            // hides it.
            binding.additionalImage.isImportantForAccessibility(item.additionalChoice.imageAccessibilityString != null)
            // The listener is replaced on every bind, so a recycled holder reports its current
            // item's choice.
            binding.root.setOnClickListener {
                actionCallback.onAction(OnAdditionalChoiceClick(item.additionalChoice))
            }
        }
    }
}
