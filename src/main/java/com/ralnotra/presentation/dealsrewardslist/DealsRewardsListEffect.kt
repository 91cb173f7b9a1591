/*
 * Defines the only effect the rewards list can raise: a request to navigate.
 */
package com.ralnotra.presentation.dealsrewardslist

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DealsRewardsListEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : DealsRewardsListEffect()
}
