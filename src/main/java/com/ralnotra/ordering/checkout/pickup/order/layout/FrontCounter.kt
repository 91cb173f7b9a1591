package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.CollectCounterItem
import com.ralnotra.ordering.delegates.layout.collectSection
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * The front counter's collect screen: its title, the restaurant, the message with the order number in bold and the counter
 * picture (written after the compiled table-service and drive-thru layouts; no compiled body of this one is in the tree).
 */
fun UiState.FrontCounter.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    collectSection(
        translations.get(R.string.order_collect_front_counter_title), state.restaurant, state.distance,
        translations.get(R.string.order_collect_front_counter_message).replace("{orderNumber}", "<b>#${state.displayNumber}</b>"),
        CollectCounterItem(state.displayNumber)
    )
}
