/*
 * Exposes the currently selected market and language as a flow that callers can observe.
 */
package com.ralnotra.presentation.initialization.utils

import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.telnevel.revolver.flow.CFlow

internal interface MarketObservable {
    val selectedMarketAndLanguageObservable: CFlow<SelectedMarketAndLanguage>
}
