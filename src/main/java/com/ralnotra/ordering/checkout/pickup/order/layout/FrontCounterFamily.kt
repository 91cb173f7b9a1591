package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun UiState.FrontCounterFamily.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    headline1(translations.getResourceString(SCORDERINGPICKUPFRONTCOUNTERNUMBER))
    orderCode(value = orderCode, actionId = ACTION_COPY_CODE)

    space()
    description(translations.getResourceString(TORDERINGPICKUPFRONTCOUNTERFAMILYLABEL))
    divider()

    infoBlock(index = 1, text = familyBoxesText)
    // Without loyalty, nothing is shown. With loyalty but an empty barcode, the loyalty view is
    // shown if available. With loyalty and a barcode, the number and rewards are shown.
    if (!customerHasLoyalty || loyaltyBarcode.isEmpty()) {
        if (customerHasLoyalty) {
            loyaltyView(order)?.let { loyalty(it) }
        }
    } else {
        descriptionAndValue(translations.getResourceString(SLOYALTYPROGRAMLOYALTYNUMBERLABEL), loyaltyBarcode)
        // This variant uses the minimal logo icon for rewards.
        infoBlock(R.drawable.ic_logo_minimal, loyaltyRewards)
    }

    divider()
    totalPriceSection(translations, order)
}
