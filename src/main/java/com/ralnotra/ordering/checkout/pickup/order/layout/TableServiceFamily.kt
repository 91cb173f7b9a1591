package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.CollectTableServiceFamilyItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * The family table service's collect screen, as the compiled layout lambda builds it (`SlotLambda` 28).
 */
fun UiState.TableServiceFamily.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    tableServiceSection(translations, state.restaurant, state.distance, state.displayNumber, state.tableServiceNumber,
        CollectTableServiceFamilyItem(state.tableServiceNumber))
}
