package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun UiState.FrontCounter.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    headline1(translations.getResourceString(SCORDERINGPICKUPFRONTCOUNTERNUMBER))
    orderCode(value = orderCode, actionId = ACTION_COPY_CODE)

    space()
    description(translations.getResourceString(TORDERINGPICKUPFRONTCOUNTERTHELABEL))

    // text1 is the count value. text2 is the first numbered info block.
    descriptionAndValue(name = translations.getResourceString(TORDERINGPICKUPFRONTCOUNT), text1)
    infoBlock(index = 1, text = text2)

    // Without loyalty, nothing is shown. With loyalty but an empty barcode, only the loyalty view
    // is shown, when loyaltyView returns one. Otherwise the barcode number and rewards replace it.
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
