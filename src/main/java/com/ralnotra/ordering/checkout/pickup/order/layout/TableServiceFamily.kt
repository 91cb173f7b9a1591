package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun UiState.TableServiceFamily.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    headline1(translations.getResourceString(SCORDERINGPICKUPTABLENUMBER))

    // When single is true, the order code, its copy action and the family label are all left out.
    if (!single) {
        orderCode(value = orderCode, actionId = ACTION_COPY_CODE)
        space()

        description(translations.getResourceString(TORDERINGPICKUPFRONTCOUNTERFAMILYLABEL))
        divider()
    }

    // The two values are joined by a comma with no space, for example "2,3".
    category(value = "$text1,${text2}", R.drawable.ic_secondary_tray)
    orderDetailItem(translations.getResourceString(TORDERINGORDERDETAILSTABLENUMBER), table)
    category(value = text3, R.drawable.ic_directions_walk)
    // The loyalty block follows this divider.
    divider()

    if (!customerHasLoyalty || loyaltyBarcode.isEmpty()) {
        if (customerHasLoyalty) {
            loyaltyView(order)?.let { loyalty(it) }
        }
    } else {
        descriptionAndValue(translations.getResourceString(SLOYALTYPROGRAMLOYALTYNUMBERLABEL), loyaltyBarcode)
        infoBlock(R.drawable.ic_logo_minimal, loyaltyRewards)
        // The divider here is added only in the barcode branch, keeping it apart from the total
        // section.
        divider()
    }

    totalPriceSection(translations, order)
}
