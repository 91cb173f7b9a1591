package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.CollectCurbSideItem
import com.ralnotra.ordering.delegates.layout.collectSection
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * The curbside collect screen: its title, the restaurant, the message with the order and parking spot numbers in bold and the
 * curbside picture (written after the compiled table-service layout, whose order and table numbers it shows the same way).
 */
fun UiState.Curbside.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    collectSection(
        translations.get(R.string.order_collect_curbside_title), state.restaurant, state.distance,
        translations.get(R.string.order_collect_curbside_message)
            .replace("{orderNumber}", "<b>#${state.displayNumber}</b>")
            .replace("{curbNumber}", "<b>#${state.curbNumber}</b>"),
        CollectCurbSideItem(state.curbNumber)
    )
}
