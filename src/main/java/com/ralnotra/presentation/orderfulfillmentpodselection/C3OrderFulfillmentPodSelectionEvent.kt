/*
 * Defines the inputs of the pod selection screen, each implementing RevolverEvent: view appearance
 * with a params string, back and continue presses, and picks of a pod or dining option by type.
 */
package com.ralnotra.presentation.orderfulfillmentpodselection

import com.ralnotra.presentation.restaurantfinder.models.c3.DiningOption
import com.ralnotra.presentation.restaurantfinder.models.c3.PointOfDistribution
import com.telnevel.revolver.RevolverEvent

sealed class C3OrderFulfillmentPodSelectionEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3OrderFulfillmentPodSelectionEvent()
    data object BackPressed : C3OrderFulfillmentPodSelectionEvent()
    data object ContinuePressed : C3OrderFulfillmentPodSelectionEvent()
    data class PointOfDistributionPressed(val podType: PointOfDistribution.Type) : C3OrderFulfillmentPodSelectionEvent()
    data class DiningOptionPressed(val diningOptionType: DiningOption.Type) : C3OrderFulfillmentPodSelectionEvent()
    /**
     * Carries an ErrorType, so the three error effects can be told apart when one is closed.
     */
    data class ErrorClosed(val errorType: C3OrderFulfillmentPodSelectionEffect.ErrorType) : C3OrderFulfillmentPodSelectionEvent()
}
