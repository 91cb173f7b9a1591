/*
 * Declares the closed set of effects the order wall presentation layer can emit as a
 * RevolverEffect: a permission request, a navigation event, a snackbar message and six alert
 * kinds. Each alert carries only its display strings.
 */
package com.ralnotra.presentation.c3orderwall

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

/**
 * Being sealed, an exhaustive `when` over these effects fails to compile until a newly added
 * subtype is handled.
 */
sealed class C3OrderWallEffect : RevolverEffect {
    /**
     * A singleton with no payload, so every emission is the same instance.
     */
    object RequestLocationPermission : C3OrderWallEffect()
    data class Navigation(val navigationEvent: NavigationEvent) : C3OrderWallEffect()
    data class ShowSnackBar(val text: String) : C3OrderWallEffect()
    /**
     * As data classes, two alerts with identical strings compare equal.
     */
    data class ShowRestaurantClosingSoonAlert(val title: String, val alertDescription: String, val buttonText: String) :
        C3OrderWallEffect()

    data class ShowRestaurantClosedAlert(val title: String, val alertDescription: String, val buttonText: String) :
        C3OrderWallEffect()

    data class ShowNearingDeliveryWindowAlert(val title: String, val alertDescription: String, val buttonText: String) :
        C3OrderWallEffect()

    data class ShowDeliveryClosedAlert(val title: String, val alertDescription: String, val buttonText: String) :
        C3OrderWallEffect()

    data class ShowProductReorderUnavailableAlert(
        val title: String,
        val alertDescription: String,
        val buttonText: String
    ) : C3OrderWallEffect()

    data class ShowDayPartAlert(val title: String, val alertDescription: String, val buttonText: String) :
        C3OrderWallEffect()
}
