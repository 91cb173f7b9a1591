/*
 * Lists the events the market picker list reacts to: its view appearing with a params string, and
 * a market item press.
 */
package com.ralnotra.presentation.marketpickerlist

import com.ralnotra.presentation.marketpickerlist.models.MarketPickerListItem
import com.telnevel.revolver.RevolverEvent

sealed class MarketPickerListEvent: RevolverEvent {
    data class ViewAppeared(val params: String): MarketPickerListEvent()
    data class MarketListItemPressed(val market: MarketPickerListItem): MarketPickerListEvent()
}
