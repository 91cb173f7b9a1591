/*
 * Events the points-history view model accepts; ViewAppeared carries a params string.
 */
package com.ralnotra.dealsmypointshistory

import com.telnevel.revolver.RevolverEvent

sealed class DealsMyPointsHistoryEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : DealsMyPointsHistoryEvent()
}
