package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun UiState.TableService.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    headline1(translations.getResourceString(SCORDERINGPICKUPTABLENUMBER))

    // When single is true, the order code and its label are not shown, and the screen starts at
    // the table details.
    if (!single) {
        orderCode(value = orderCode, actionId = ACTION_COPY_CODE)
        space()

        description(translations.getResourceString(TORDERINGPICKUPFRONTCOUNTERTHELABEL))
    }

    category(value = text1, drawable = R.drawable.ic_secondary_tray)
    orderDetailItem(translations.getResourceString(TORDERINGORDERDETAILSTABLENUMBER), table)
    category(value = text2, drawable = R.drawable.ic_directions_walk)

    // Without loyalty, nothing is shown. With loyalty but an empty barcode, the loyalty view is
    // shown if available. With a barcode, the number and rewards are shown instead.
    if (!customerHasLoyalty || loyaltyBarcode.isEmpty()) {
        if (customerHasLoyalty) {
            loyaltyView(order)?.let { item(it) }
        }
    } else {
        descriptionAndValue(translations.getResourceString(SLOYALTYPROGRAMLOYALTYNUMBERLABEL), loyaltyBarcode)
        infoBlock(R.drawable.ic_loyalty_card, loyaltyRewards)
    }

    divider()
    totalPriceSection(translations, order)
}
