package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.CollectItem
import com.ralnotra.ordering.delegates.CollectTableServiceItem
import com.ralnotra.ordering.delegates.layout.collectSection
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

/**
 * The table service's collect screen, as the compiled layout lambda builds it (`SlotLambda`'s else-case): the title, the
 * restaurant, the message with the order and table numbers in bold, and the table number's picture.
 */
fun UiState.TableService.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    tableServiceSection(translations, state.restaurant, state.distance, state.displayNumber, state.tableServiceNumber,
        CollectTableServiceItem(state.tableServiceNumber))
}

/** The table service layouts' common section; the three differ in the table number's picture only. */
internal fun LayoutBuilder.tableServiceSection(
    translations: RemoteStringHelper, restaurant: MopRestaurant?, distance: Int, displayNumber: String, tableNumber: String,
    picture: CollectItem
) = collectSection(
    translations.get(R.string.order_collect_table_service_title), restaurant, distance,
    translations.get(R.string.order_collect_table_service_message)
        .replace("{orderNumber}", "<b>#$displayNumber</b>")
        .replace("{tableNumber}", "<b>#$tableNumber</b>"),
    picture
)
