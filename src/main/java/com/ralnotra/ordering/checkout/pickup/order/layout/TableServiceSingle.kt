package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.CollectTableServiceSingleItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * The single table service's collect screen, as the compiled `collectTableServiceSingleLayout` (`MultiCaseFunction2`) builds it.
 */
fun UiState.TableServiceSingle.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    tableServiceSection(translations, state.restaurant, state.distance, state.displayNumber, state.tableServiceNumber,
        CollectTableServiceSingleItem(state.tableServiceNumber))
}
