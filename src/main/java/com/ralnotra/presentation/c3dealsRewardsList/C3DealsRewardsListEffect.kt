/*
 * Side effects the rewards list can emit: a wrapped navigation event, or a title and body pair for
 * learn-more content.
 */
package com.ralnotra.presentation.c3dealsRewardsList

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3DealsRewardsListEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3DealsRewardsListEffect()
    data class LearnMore(val title: String, val body: String) : C3DealsRewardsListEffect()
}
