/*
 * Sealed set of effects the deals feature emits as RevolverEffect values: one wraps a
 * NavigationEvent, and three request notification permission, location permission or both, each
 * carrying an ActionCard.
 */
package com.ralnotra.presentation.deals

import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DealsEffect : RevolverEffect {

    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : DealsEffect()

    data class RequestNotificationPermission(val actionCard: ActionCard) : DealsEffect()
    data class RequestLocationPermission(val actionCard: ActionCard) : DealsEffect()
    /**
     * A separate combined variant lets a handler ask for both permissions in one effect.
     */
    data class RequestLocationAndNotificationPermission(val actionCard: ActionCard) : DealsEffect()
}
