/*
 * Lists the events points history reacts to: appearing with a string parameter, plus three
 * argument-free button presses.
 */
package com.ralnotra.presentation.c3dealspointshistory

import com.telnevel.revolver.RevolverEvent

sealed class C3DealsPointsHistoryEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3DealsPointsHistoryEvent()
    data object OrderNowPressed : C3DealsPointsHistoryEvent()
    data object OnClosePressed : C3DealsPointsHistoryEvent()
    data object RedeemNowPressed : C3DealsPointsHistoryEvent()
}
