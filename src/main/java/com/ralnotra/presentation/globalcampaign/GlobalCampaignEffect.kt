/*
 * One-off side effects the global campaign screen can emit alongside its state: a navigation
 * request, or a dialog built from the four given texts.
 */
package com.ralnotra.presentation.globalcampaign

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class GlobalCampaignEffect : RevolverEffect {

    data class Navigation(val navigationEvent: NavigationEvent) : GlobalCampaignEffect()
    data class ShowDialog(
        val title: String,
        val body: String,
        val cancelLabel: String,
        val confirmLabel: String
    ) : GlobalCampaignEffect()
}
