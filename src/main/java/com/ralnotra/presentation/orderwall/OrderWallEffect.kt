/*
 * Effects the order wall emits; Navigation is the only subtype and carries the event to dispatch.
 */
package com.ralnotra.presentation.orderwall

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class OrderWallEffect : RevolverEffect {

    data class Navigation(val navigationEvent: NavigationEvent) : OrderWallEffect()
}
