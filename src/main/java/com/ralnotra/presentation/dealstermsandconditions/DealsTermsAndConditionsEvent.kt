/*
 * Defines the inputs the view model handles: the screen appearing with its route params as a
 * string, and a pressed link.
 */
package com.ralnotra.presentation.dealstermsandconditions

import com.telnevel.revolver.RevolverEvent

sealed class DealsTermsAndConditionsEvent : RevolverEvent {
    data class ViewAppeared(val params: String): DealsTermsAndConditionsEvent()

    data class LinkPressed(val link: String): DealsTermsAndConditionsEvent()
}
