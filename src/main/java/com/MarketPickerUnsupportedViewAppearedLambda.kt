/*
 * Builds a coroutine block that, when it is launched, emits a ViewAppeared event carrying the
 * given variant through the view model's emit.
 */
package com

import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedEvent
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel
import kotlinx.coroutines.CoroutineScope

fun MarketPickerUnsupportedViewModel.MarketPickerUnsupportedViewAppearedLambda(variant: String): suspend CoroutineScope.() -> Unit = {
    emit(MarketPickerUnsupportedEvent.ViewAppeared(variant))
}
