/*
 * Defines the one-time outputs of this screen as subtypes of a single sealed type, so a `when`
 * over an effect must handle every case. Each subtype implements RevolverEffect through the sealed
 * parent. There are three cases: navigation, a two-button confirmation alert and a one-button
 * error alert.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection

import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3DealsFulfillmentSelectionConfirmationAction
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

/**
 * Sealed class representing one-time effects of the C3DealsFulfillmentSelection screen.
 */
sealed class C3DealsFulfillmentSelectionEffect : RevolverEffect {
    /**
     * Wraps a NavigationEvent so that navigation is emitted through the same effect type as the
     * alerts.
     */
    data class Navigation(val navigationEvent: NavigationEvent) : C3DealsFulfillmentSelectionEffect()

    /**
     * A two-button alert holding both button texts and an action value that goes with it.
     */
    data class ShowConfirmationAlert(
        val title : String,
        val message : String,
        val confirmButtonText : String,
        val closeButtonText: String,
        val action : C3DealsFulfillmentSelectionConfirmationAction
    ) : C3DealsFulfillmentSelectionEffect()

    /**
     * A one-button alert with text fields only and no action attached.
     */
    data class ShowErrorInfoAlert(
        val title: String,
        val message: String,
        val buttonText: String
    ) : C3DealsFulfillmentSelectionEffect()
}
