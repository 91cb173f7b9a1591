/*
 * Draws one promotion in a bag list as a recycler row with its title, thumbnail, an optional
 * warning, edit and remove buttons, and a nested list of the promotion's products. The delegate
 * claims only OfferItem rows and inflates the row binding. After the base bind, it passes the item
 * to the inner ViewHolder, which fills every view from that item. Taps on edit and remove go to
 * the delegate's actionCallback as Action values. The remote string source, the image URL helper
 * and the nested adapter are all injected through Koin.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemOfferDelegateBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

class OfferDelegate : AbsAdapterActionItemDelegate<OfferItem, OfferDelegate.ViewHolder>(), KoinComponent {
    /**
     * Each action carries the tapped OfferItem, so the receiver knows which promotion the row was
     * showing.
     */
    sealed class Action : AdapterDelegateAction {
        data class EditButtonClickAction(val item: OfferItem) : Action()
        data class RemoveButtonClickAction(val item: OfferItem) : Action()
    }

    private val remoteString: RemoteString by inject()
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    /**
     * Rows of any other item type are left for other delegates to claim.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) = item is OfferItem

    override fun onCreateViewHolder(parent: ViewGroup): OfferDelegate.ViewHolder {
        val itemBinding = ItemOfferDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        item: OfferItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * The class is inner so that its click listeners can reach the outer delegate's actionCallback
     * and the injected helpers.
     */
    inner class ViewHolder(private val binding: ItemOfferDelegateBinding) : RecyclerView.ViewHolder(binding.root), AdapterDelegateAction.Callback {
        private val delegatesAdapter: McdDelegatesAdapter by inject()

        /**
         * The nested adapter is set up once, when the holder is created; bind only swaps its
         * items.
         */
        init {
            delegatesAdapter.run {
                addDelegates(BagItemDelegate())
                // Registering this holder as the callback sends actions from the product rows to
                // the empty onAction below.
                setActionCallback(this@ViewHolder)
            }

            // The cast throws a ClassCastException when the holder is created if the injected
            // adapter is not a RecyclerView.Adapter.
            binding.offerBagRecyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>
        }

        fun bind(item: OfferItem) {
            val remoteStringHelper = RemoteStringHelper(binding.root.context, remoteString)
            // A null status object and a null type both give null here, as do Ok and
            // PromotionLimitExceeded, so no warning is shown. Any type not listed falls back to
            // the unknown-error text. For example, an Outage status shows the
            // promotion-unavailable string and makes the alert visible.
            val outage: String? = when (item.bagPromotion.validationStatus?.type) {
                ValidationStatusType.Outage -> remoteStringHelper.get(R.string.order_bag_this_promotion_unavailable)
                ValidationStatusType.PromotionMissingProducts -> remoteStringHelper.get(R.string.order_bag_this_promotion_is_missing_products)
                ValidationStatusType.ProductNotFound -> remoteStringHelper.get(R.string.order_bag_this_promotion_product_not_found)
                ValidationStatusType.Other -> remoteStringHelper.get(R.string.order_bag_this_promotion_unknown_error)
                ValidationStatusType.OrderValueLessThanQualifyingAmount -> remoteStringHelper.get(R.string.order_bag_this_promotion_not_applied_due_to_bag_total)
                ValidationStatusType.PromotionNotAvailableForDelivery -> remoteStringHelper.get(R.string.order_bag_this_promotion_not_available_delivery)
                ValidationStatusType.PromotionNotAvailableForPickup -> remoteStringHelper.get(R.string.order_bag_this_promotion_not_available_pickup)
                ValidationStatusType.PromotionNotAvailableForRestaurant -> remoteStringHelper.get(R.string.order_bag_this_promotion_not_available_restaurant)
                ValidationStatusType.PromotionNotAvailableForScheduledOrder -> remoteStringHelper.get(R.string.order_bag_this_promotion_not_available_scheduled)
                ValidationStatusType.MinPriceNotMet -> remoteStringHelper.get(R.string.order_bag_min_price_not_met)
                ValidationStatusType.NotActiveTimeOfDay -> remoteStringHelper.get(R.string.order_bag_not_active_time_of_day)
                ValidationStatusType.NotActiveDayOfWeek -> remoteStringHelper.get(R.string.order_bag_not_active_time_of_week)
                ValidationStatusType.NotActiveDate -> remoteStringHelper.get(R.string.order_bag_not_active_date)
                ValidationStatusType.MissingProduct -> remoteStringHelper.get(R.string.order_bag_missing_product)
                ValidationStatusType.MissingPromoItem -> remoteStringHelper.get(R.string.order_bag_missing_promo_item)
                ValidationStatusType.IneligibleItem -> remoteStringHelper.get(R.string.order_bag_ineligible_item)
                ValidationStatusType.MinQuantityNotMet -> remoteStringHelper.get(R.string.order_bag_min_quantity_not_met)
                ValidationStatusType.LegacyNotActive -> remoteStringHelper.get(R.string.order_bag_legacy_not_active)
                ValidationStatusType.TimeRestriction -> remoteStringHelper.get(R.string.order_bag_daytime_unavailable)
                ValidationStatusType.Ok -> null
                ValidationStatusType.PromotionLimitExceeded -> null
                null -> null
                else -> remoteStringHelper.get(R.string.order_bag_this_promotion_unknown_error)
            }

            binding.apply {
                bagItemOutageText.text = outage
                // Rows are recycled, so the text and the alert visibility are both set on every
                // bind; otherwise a warning from the previous item could stay on screen.
                outageAlert.isGone = outage == null
            }

            // The thumbnail URL goes through the injected constructor before Glide loads it. If
            // the load fails, the missing-image drawable is shown instead.
            Glide.with(binding.root.context)
                .load(renriDexGlideUrlConstructor.constructGlideUrl(item.bagPromotion.thumbnailUrl))
                .error(R.drawable.im_missing_image)
                .into(binding.image)

            binding.image.run {
                contentDescription = item.bagPromotion.imageAccessibilityString
                // The image is exposed to accessibility only when a description exists, so screen
                // readers skip images that have no description.
                isImportantForAccessibility(item.bagPromotion.imageAccessibilityString != null)
            }

            binding.title.text = item.bagPromotion.title
            // The listeners are set again on each bind so that a recycled row reports the item it
            // now shows, not an earlier one.
            binding.offerRemoveButton.setOnClickListener { actionCallback.onAction(Action.RemoveButtonClickAction(item)) }
            binding.offerEditButton.setOnClickListener { actionCallback.onAction(Action.EditButtonClickAction(item)) }
            binding.offerEditButton.isVisible = item.bagPromotion.isEditable

            // Each product is wrapped as a BagItem with all three flags false.
            delegatesAdapter.setItems(item.listOfBagProducts.map { BagItem(it, false, false, false) })
        }

        /**
         * Actions from the nested product rows are ignored, so taps there raise nothing for this
         * row.
         */
        override fun onAction(action: AdapterDelegateAction) {
            return
        }
    }
}
