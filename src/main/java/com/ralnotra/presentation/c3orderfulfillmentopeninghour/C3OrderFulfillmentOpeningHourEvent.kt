package com.ralnotra.presentation.c3orderfulfillmentopeninghour

import com.telnevel.revolver.RevolverEvent

/**
 * Events for the opening-hours screen: the view appearing with a raw string parameter, and presses
 * of close and back-to-home.
 */
sealed class C3OrderFulfillmentOpeningHourEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3OrderFulfillmentOpeningHourEvent()
    data object ClosedPressed : C3OrderFulfillmentOpeningHourEvent()
    data object BackToHomePressed : C3OrderFulfillmentOpeningHourEvent()
}
