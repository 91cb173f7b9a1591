/*
 * Declares the outputs the pod-location screen logic can emit as a sealed RevolverEffect family:
 * an alert with title and body text, a QR scanner error, or a navigation request.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3OrderFulfillmentPodLocationEffect : RevolverEffect {
    data class EatingLocationUnavailable(
            val alertErrorTitle: String,
            val alertErrorBody: String
    ) : C3OrderFulfillmentPodLocationEffect()
    data object QRScannerError : C3OrderFulfillmentPodLocationEffect()
    /**
     * Wraps a NavigationEvent so navigation travels through the same effect channel as the alerts.
     */
    data class Navigation(val navigationEvent: NavigationEvent) :
            C3OrderFulfillmentPodLocationEffect()
}
