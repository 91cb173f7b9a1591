package com.ralnotra.presentation.c3orderfulfillmentopeninghour

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

/**
 * One-off effect for the opening-hours screen; its single case carries a navigation event for the
 * host to perform.
 */
sealed class C3OrderFulfillmentOpeningHourEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3OrderFulfillmentOpeningHourEffect()
}
