/*
 * Defines the closed set of inputs the pod-location screen sends as RevolverEvent subtypes, so a
 * when over them can be exhaustive.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import com.ralnotra.presentation.c3orderfulfillmentpodlocation.models.PodLocationInputField
import com.telnevel.revolver.RevolverEvent

sealed class C3OrderFulfillmentPodLocationEvent : RevolverEvent {
    /**
     * params arrives as a plain String.
     */
    data class ViewAppeared(val params: String) : C3OrderFulfillmentPodLocationEvent()
    data object BackToHome : C3OrderFulfillmentPodLocationEvent()
    data object BackPressed : C3OrderFulfillmentPodLocationEvent()
    data object QRLinkPressed : C3OrderFulfillmentPodLocationEvent()
    data object EnterLaterPressed : C3OrderFulfillmentPodLocationEvent()
    /**
     * Confirmation carries the filled-in PodLocationInputField with the event.
     */
    data class ConfirmPressed(val podLocationInputField: PodLocationInputField) :
            C3OrderFulfillmentPodLocationEvent()
}
