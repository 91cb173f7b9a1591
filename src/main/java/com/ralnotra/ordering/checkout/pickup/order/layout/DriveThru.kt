package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * Builds the drive-thru screen. The description text depends on the country in settings.
 */
fun UiState.DriveThru.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    divider()
    space(2)
    headline1(translations.getResourceString(TORDERINGPICKUPDTORDEROUTSIDE))
    // countryBasedText picks the description from settings, so the wording can differ by country.
    description(countryBasedText(settings))
    divider()
    totalPriceSection(translations, order)
}
