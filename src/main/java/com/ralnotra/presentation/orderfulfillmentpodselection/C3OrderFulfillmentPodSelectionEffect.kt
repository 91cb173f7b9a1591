/*
 * Defines the one-off outputs of the pod selection screen, each implementing RevolverEffect: a
 * navigation request carrying a NavigationEvent, or one of three error effects.
 */
package com.ralnotra.presentation.orderfulfillmentpodselection

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3OrderFulfillmentPodSelectionEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3OrderFulfillmentPodSelectionEffect()
    /**
     * Tags each error effect; the same value comes back in the ErrorClosed event.
     */
    enum class ErrorType {
        PICKUP_OPTION_REQUIRED,
        DINING_OPTION_REQUIRED,
        PICKUP_OPTION_UNAVAILABLE
    }
    /**
     * Each error class defaults to its own matching ErrorType, so building it with no arguments
     * gives the correct tag.
     */
    data class PickupOptionRequired(val errorType: ErrorType = ErrorType.PICKUP_OPTION_REQUIRED) : C3OrderFulfillmentPodSelectionEffect()
    data class DiningOptionRequired(val errorType: ErrorType = ErrorType.DINING_OPTION_REQUIRED) : C3OrderFulfillmentPodSelectionEffect()
    data class PickupOptionUnavailable(val errorType: ErrorType = ErrorType.PICKUP_OPTION_UNAVAILABLE) : C3OrderFulfillmentPodSelectionEffect()
}
