package com.ralnotra.presentation.loyaltyfollowup

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class LoyaltyFollowUpEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : LoyaltyFollowUpEffect()
}
