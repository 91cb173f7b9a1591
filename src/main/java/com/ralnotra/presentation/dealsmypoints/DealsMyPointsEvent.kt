/*
 * Lists the user and lifecycle events of the My Points screen. DealsMyPointsViewModel registers
 * one handler for each class in its init block.
 */
package com.ralnotra.presentation.dealsmypoints

import com.telnevel.revolver.RevolverEvent

sealed class DealsMyPointsEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : DealsMyPointsEvent()
    data object LearnMorePressed : DealsMyPointsEvent()
    /**
     * Carries the banner that came into view. The handler logs the impression only the first time
     * in each view model.
     */
    data class PointsWarningBannerComesIntoView(val banner: DealsMyPointsState.MyPoints.PointsWarningBanner) : DealsMyPointsEvent()
    data object ViewAllPressed : DealsMyPointsEvent()
    data object PointHistoryHintPressed : DealsMyPointsEvent()
}
