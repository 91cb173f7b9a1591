package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun UiState.FrontCounterSingle.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    headline1(translations.getResourceString(SCORDERINGPICKUPFRONTCOUNTERNUMBER))
    orderCode(value = orderCode, actionId = ACTION_COPY_CODE)

    space()
    description(translations.getResourceString(TORDERINGPICKUPFRONTCOUNTERTHELABEL))

    // Unlike FrontCounter, there is a single count value and no numbered info block.
    descriptionAndValue(name = translations.getResourceString(TORDERINGPICKUPFRONTCOUNT), text)

    // Without loyalty, nothing is shown. With loyalty but an empty barcode, the loyalty view is
    // added only when non-null. With a barcode, the number and rewards appear instead.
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
