/*
 * Enumerates the inputs the market picker reacts to: the view appearing with a parameter string,
 * pressing the market picker, choosing a language, and submitting.
 */
package com.ralnotra.presentation.marketpicker

import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage
import com.telnevel.revolver.RevolverEvent

public sealed class MarketPickerEvent : RevolverEvent {
    public data class ViewAppeared(val params: String) : MarketPickerEvent()
    public data object MarketPickerPressed : MarketPickerEvent()
    public data class LanguageSelected(val language: MarketPickerLanguage) : MarketPickerEvent()
    public data object Submitted : MarketPickerEvent()
}
