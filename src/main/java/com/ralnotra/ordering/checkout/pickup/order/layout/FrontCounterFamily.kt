package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.CollectCounterFamilyItem
import com.ralnotra.ordering.delegates.layout.collectSection
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * The family front counter's collect screen, laid out as the front counter's with its own picture.
 */
fun UiState.FrontCounterFamily.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    collectSection(
        translations.get(R.string.order_collect_front_counter_title), state.restaurant, state.distance,
        translations.get(R.string.order_collect_front_counter_message).replace("{orderNumber}", "<b>#${state.displayNumber}</b>"),
        CollectCounterFamilyItem(state.displayNumber)
    )
}
