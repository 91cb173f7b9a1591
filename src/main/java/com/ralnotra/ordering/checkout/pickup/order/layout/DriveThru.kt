package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.R
import com.ralnotra.ordering.checkout.pickup.order.UiState
import com.ralnotra.ordering.checkout.getDriveThruNoticeText
import com.ralnotra.ordering.delegates.CollectDrivethruItem
import com.ralnotra.ordering.delegates.layout.collectSection
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * The drive-thru's collect screen, as the compiled layout lambda builds it (`ComposeCallbackDispatcher` 11): the title, the
 * restaurant, the drive-thru notice with the order number (and the time to arrive by, when the restaurant limits it) and the
 * drive-thru picture.
 */
fun UiState.DriveThru.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { state ->
    collectSection(
        translations.get(R.string.order_collect_drive_thru_title), state.restaurant, state.distance,
        getDriveThruNoticeText(context, translations, state.driveThruArriveMessage, state.displayNumber),
        CollectDrivethruItem(state.displayNumber)
    )
}
