/*
 * Builds and sends a checkout analytics event. The bag is the promotion products followed by the
 * order products. That combined list sets both the item bundles and the total value, and the offer
 * fields come from the first promotion only.
 */
package com

import com.ralnotra.ordering.analytics.analyticsBundleOf
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel

import mcdonalds.core.mcm.products
import mcdonalds.core.mcm.promotions
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel

import timber.log.Timber

@Suppress("LabeledExpression", "ComplexCondition", "CyclomaticComplexMethod", "LongParameterList", "LongMethod")
internal suspend fun OrderingAnalyticsViewModel.trackCheckoutStep(step: Int) {
    val bagPromotion = order.promotions()
    val promotionProducts = bagPromotion.products()
    val orderProducts = order.products()
    val bagProducts = promotionProducts + orderProducts

    // At step 3, cartItems keeps its previous bundles, while the value below is still summed from
    // the current bag.
    cartItems = if (step == 3) {
        cartItems // Step 3 keeps the existing cart items
    } else {
        bagProducts.map { product -> toProductBundle(product) } // Otherwise, map new products
    }

    Timber.tag("trackCheckoutStep").d("step: $step")
    cartItems.forEach { bundle ->
        Timber.tag("trackCheckoutStep").d("Key: $bundle}")
    }

    // Step 1 sends BEGIN_CHECKOUT and every other step sends CHECKOUT_PROGRESS. With no
    // promotions, the coupon, offer name and offer id are all null.
    trackEvent(
        if (step == 1) {
            CommerceTrackingModel.Event.BEGIN_CHECKOUT
        } else {
            CommerceTrackingModel.Event.CHECKOUT_PROGRESS
        },
        analyticsBundleOf(
            commerceKeys.CHECKOUT_STEP to "$step",
            commerceKeys.ITEMS to cartItems,
            commerceKeys.CURRENCY to currency,
            commerceKeys.VALUE to bagProducts.map { product -> product.price }.sum(),
            commerceKeys.COUPON to bagPromotion.firstOrNull()?.offerId,
            commerceKeys.DELIVERY to "${order.isDelivery}",
            commerceKeys.OFFER_NAME to bagPromotion.firstOrNull()?.title,
            commerceKeys.OFFER_ID to bagPromotion.firstOrNull()?.id?.toString()
        )
    )
}
