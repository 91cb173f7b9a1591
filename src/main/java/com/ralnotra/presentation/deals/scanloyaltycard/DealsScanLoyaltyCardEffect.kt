/*
 * Defines the one side effect the scan-loyalty-card screen emits: a navigation request wrapping
 * its event.
 */
package com.ralnotra.presentation.deals.scanloyaltycard

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DealsScanLoyaltyCardEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : DealsScanLoyaltyCardEffect()
}
