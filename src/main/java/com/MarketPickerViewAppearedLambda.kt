/*
 * Wraps a market id in a ViewAppeared event and passes it to the view model's emit.
 */
package com

import com.ralnotra.presentation.marketpicker.MarketPickerEvent
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel

internal suspend fun MarketPickerViewModel.viewAppeared(marketId: String) {
    emit(MarketPickerEvent.ViewAppeared(marketId))
}
