/*
 * One-off outputs of DealsDetailsViewModel: either a navigation event for the screen to carry out,
 * or a KmmRoute that starts the redemption flow.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DealsDetailsEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : DealsDetailsEffect()

    data class StartRedemptionFlow(val dealsRedemptionRoute: KmmRoute) : DealsDetailsEffect()
}
