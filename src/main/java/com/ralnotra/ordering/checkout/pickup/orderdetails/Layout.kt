package com.ralnotra.ordering.checkout.pickup.orderdetails

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * Builds the order details list. In the empty state it returns no items.
 */
fun UiState.OrderDetails.buildItems(
    context: Context,
    translations: RemoteStringHelper,
    config: ConfigurationManager
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    if (!state.isEmptyState) {
        space()
        orderDetailSummary(translations, config, state.order)
        paymentDetailsView(state.order)

        // The status row is added only when renderOrderStatus returns a description.
        renderOrderStatus(state.order)?.let {
            underlineText(translations.getResourceString(SORDERTRACKOUTORDERSTATUS), description = it)
        }
        orderSummaryRestaurant(translations, state.order)

        space()
        // The loyalty view is added only when one exists for the order.
        loyaltyView(state.order)?.let { item(it) }

        space(2)
        divider()
    }
}
