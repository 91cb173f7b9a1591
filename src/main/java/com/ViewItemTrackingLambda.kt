/*
 * Sends a VIEW_ITEM commerce event for one product. It builds key-value pairs for the product
 * bundle, the item list name, the price and the currency code. It then spreads them into a Bundle
 * and passes that to trackEvent.
 */
package com

import androidx.core.os.bundleOf
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import mcdonalds.dataprovider.tracking.model.CommerceTrackingModel

class ViewItemTrackingLambda(
    private val model: OrderingAnalyticsViewModel,
    private val product: Product,
    private val itemList: String
) {
    suspend operator fun invoke() {
        val params = arrayOf(
            model.commerceKeys.ITEMS to model.toBundle(product),
            model.commerceKeys.ITEM_LIST to itemList,
            model.commerceKeys.VALUE to product.item.price,
            model.commerceKeys.CURRENCY to model.currencyCode
        )

        model.trackEvent(
            CommerceTrackingModel.Event.VIEW_ITEM,
            bundleOf(*params)
        )
    }
}
