package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.mds.delegates.layout.description
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX3
import com.ralnotra.mds.delegates.layout.spaceX4
import com.ralnotra.ordering.R
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.delegates.AlertItem
import com.ralnotra.ordering.delegates.SelfServiceRecoveryItem
import com.ralnotra.ordering.delegates.layout.headline1
import com.ralnotra.ordering.delegates.layout.restaurantInfo
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * The self-service recovery screen, as the compiled layout lambda builds it (`SlotLambda` 22): an error alert, the title, the
 * restaurant, two descriptions (the first with the order code in bold) and the code's picture.
 */
fun UiState.SelfRecovery.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    spaceX3()
    items.add(AlertItem(translations.get(R.string.order_collect_self_recovery_error_message)))
    spaceX3()
    headline1(translations.get(R.string.order_collect_self_recovery_title))
    spaceX3()
    restaurantInfo(state.restaurant, state.distance)
    spaceX3()
    description(translations.get(R.string.order_collect_self_recovery_description_one).replace("{code}", "<b>#${state.displayNumber}</b>"))
    spaceX1()
    description(translations.get(R.string.order_collect_self_recovery_description_two))
    spaceX4()
    items.add(SelfServiceRecoveryItem(state.displayNumber))
    spaceX4()
}
