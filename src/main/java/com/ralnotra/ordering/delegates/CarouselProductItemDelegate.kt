/*
 * Shows a catalog product as a tappable carousel card and reports taps as ClickAction through the
 * base holder's actionCallback. onCreateViewHolder inflates the card binding; each bind loads the
 * thumbnail with Glide from a URL built by the injected constructor, then sets the accessibility
 * state and the texts.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemCarouselProductDelegateBinding

import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.DelegatesAdapterViewHolder
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CarouselProductItemDelegate :
    AbsAdapterActionItemDelegate<CarouselProductItem, CarouselProductItemDelegate.ViewHolder>(), KoinComponent {

    /**
     * Lazily injected by Koin, so it is first resolved during the first bind.
     */
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun onBindViewHolder(item: CarouselProductItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is CarouselProductItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselProductItemDelegate.ViewHolder {
        val binding = ItemCarouselProductDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Sealed, so receivers can match this delegate's actions exhaustively; ClickAction carries the
     * whole item, giving access to product, index and parent group.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: CarouselProductItem) : Action()
    }

    inner class ViewHolder(val binding: ItemCarouselProductDelegateBinding) :
        DelegatesAdapterViewHolder<CarouselProductItem>(binding.root) {

        override fun bind(item: CarouselProductItem) {
            super.bind(item)
            // Replaced on every bind, so a recycled holder reports the item it shows now, not an
            // earlier one.
            binding.root.setOnClickListener { actionCallback.onAction(Action.ClickAction(item)) }
            Glide.with(binding.root.context)
                .load(renriDexGlideUrlConstructor.constructGlideUrl(item.product.thumbnailUrl))
                .error(R.drawable.im_missing_image)
                .into(binding.image)
            binding.image.contentDescription = item.product.imageAccessibilityString
            // The image is exposed to accessibility services only when it has a description.
            binding.image.isImportantForAccessibility(item.product.imageAccessibilityString != null)
            binding.name.text = item.product.name
            // Two spaces separate the values; for example, a price of 4.99 and an energy of 550
            // kcal give "4.99  550 kcal".
            binding.priceAndEnergy.text = "${item.product.formattedPrice}  ${item.product.formattedEnergy}"
        }
    }
}
