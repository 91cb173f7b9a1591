/*
 * Declares a suspending contract that turns a Navigation into the NavigationEvent for the smart
 * web view flow.
 */
package com.ralnotra.presentation.globalcampaign.utils

import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent

interface GlobalCampaignNavigationHelper {
    suspend fun buildSmartWebViewNavigation(navigation: Navigation): NavigationEvent
}
