package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * Builds the curbside check-in screen. The loyalty view appears only when the order is eligible
 * and loyaltyView returns a value.
 */
fun UiState.Curbside.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    divider()
    loyaltyView(order).takeIf { isEligibleForLoyalty() }?.let { item(it) }
    space(3)
    headline1(translations.getResourceString(SCORDERINGPICKUPCURBSIDE))
    headline2(translations.getResourceString(TORDERINGPICKUPCHECKINORDER))
    // A null index shows as an empty value rather than dropping the row.
    orderDetailItem(translations.getResourceString(TORDERINGPICKUPCHECKINNUMBER), index.orEmpty())
    underlineText(translations.getResourceString(TORDERINGORDERDETAILSVIEWDETAILS))
    space(2)
    divider()
    totalPriceSection(translations, order)
}
