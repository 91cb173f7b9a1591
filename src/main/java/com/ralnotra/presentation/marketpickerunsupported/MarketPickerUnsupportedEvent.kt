/*
 * Defines the unsupported-market screen's inputs: appearing with a parameter string, and pressing
 * the get-app button.
 */
package com.ralnotra.presentation.marketpickerunsupported

import com.telnevel.revolver.RevolverEvent

public sealed class MarketPickerUnsupportedEvent : RevolverEvent {
    public data class ViewAppeared(val params: String) : MarketPickerUnsupportedEvent()
    public data object GetMarketAppPressed : MarketPickerUnsupportedEvent()
}
