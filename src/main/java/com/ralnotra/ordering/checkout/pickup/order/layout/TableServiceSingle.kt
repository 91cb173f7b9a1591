package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun UiState.TableServiceSingle.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    headline1(translations.getResourceString(SCORDERINGPICKUPTABLENUMBER))
    // The table value is shown as a category with the tray icon, and there is no order code.
    category(value = table, R.drawable.ic_secondary_tray)

    category(text, R.drawable.ic_directions_walk)
    infoBlock(R.drawable.ic_table_tent, text2)

    // Without loyalty, nothing is shown. With loyalty but an empty barcode, the loyalty view is
    // shown when non-null. Otherwise the barcode number and rewards are shown.
    if (!customerHasLoyalty || loyaltyBarcode.isEmpty()) {
        if (customerHasLoyalty) {
            loyaltyView(order)?.let { loyalty(it) }
        }
    } else {
        descriptionAndValue(translations.getResourceString(SLOYALTYPROGRAMLOYALTYNUMBERLABEL), loyaltyBarcode)
        infoBlock(R.drawable.ic_logo_minimal, loyaltyRewards)
    }

    divider()
    totalPriceSection(translations, order)
}
