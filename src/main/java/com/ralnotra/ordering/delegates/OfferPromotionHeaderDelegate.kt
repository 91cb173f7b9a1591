/*
 * Shows an order promotion as a list header in a delegates adapter. isForViewType claims
 * OfferPromotionHeaderItem rows, onCreateViewHolder inflates the header layout, and
 * onBindViewHolder hands the item's promotion to ViewHolder.bind. Binding fills the title,
 * subtitle and expiry texts, then has Glide load the promotion image through the injected URL
 * constructor. When a bitmap arrives, its colour is applied to the gradient, the solid container
 * and both texts. On a load error, Glide shows the placeholder drawable.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible

import app.gmal.mop.mcd.order.OrderPromotion

import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemDetailHeaderDelegateBinding

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.DelegatesAdapterViewHolder
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.onBitmapLoaded
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.bottomColor

@FlowPreview
@ExperimentalCoroutinesApi
class OfferPromotionHeaderDelegate : AbsAdapterItemDelegate<OfferPromotionHeaderItem, OfferPromotionHeaderDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Koin resolves this lazily on first use, so Koin must be started before the first bind.
     */
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is OfferPromotionHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemDetailHeaderDelegateBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(item: OfferPromotionHeaderItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item.orderPromotion)
    }

    inner class ViewHolder(val binding: ItemDetailHeaderDelegateBinding) :
        DelegatesAdapterViewHolder<OfferPromotionHeaderItem>(binding.root) {
        fun bind(orderPromotion: OrderPromotion) {
            with(binding) {
                headerName.text = orderPromotion.title
                headerName.setRoleDescription(Role.HEADING)

                description.text = orderPromotion.subtitle

                expiredDate.text = orderPromotion.expiryLabel
                // Hides the line when there is no expiry label; a null label also leaves the
                // TextView with empty text, so it is hidden too.
                expiredDate.isVisible = expiredDate.text.isNotEmpty()

                // The request is tied to the view's context, and loading as a bitmap lets the
                // image be read for colour.
                Glide.with(binding.root.context)
                    .asBitmap()
                    .load(
                        renriDexGlideUrlConstructor.constructGlideUrl(orderPromotion.imageUrl)
                    )
                    .onBitmapLoaded {
                        setUpFeaturedImagePalette(it)
                    }
                    .error(R.drawable.placeholder)
                    .into(headerImage)

                headerImage.contentDescription = orderPromotion.imageAccessibilityString
                // Passes true only when an accessibility string exists, so the image's
                // accessibility importance follows whether it has a description.
                headerImage.isImportantForAccessibility(orderPromotion.imageAccessibilityString != null)
            }
        }

        /**
         * Written from its caller: the header's colours from the loaded image, the gradient and the
         * solid part in its bottom colour, the name and description in black or white, whichever reads on it.
         */
        private fun ItemDetailHeaderDelegateBinding.setUpFeaturedImagePalette(bitmap: Bitmap?) {
            // A null bitmap returns early and leaves the text and background colours unchanged.
            val solidColor = (bitmap ?: return).bottomColor()
            // Luminance above 0.5 picks black text: a white bottom (1.0) gives black, while a mid
            // grey 0x808080 (about 0.22) gives white.
            val textColor = if (ColorUtils.calculateLuminance(solidColor) > 0.5) Color.BLACK else Color.WHITE
            headerName.setTextColor(textColor)
            description.setTextColor(textColor)
            gradient.gradientColor = solidColor
            solidContainer.setBackgroundColor(solidColor)
        }
    }
}
