/*
 * Lists user actions and the view-appearance input the order status tracker handles as Revolver
 * events.
 */
package com.ralnotra.presentation.c3orderstatustracker

import com.telnevel.revolver.RevolverEvent

sealed class C3OrderStatusTrackerEvent : RevolverEvent {
    data object ImAlreadyHerePressed : C3OrderStatusTrackerEvent()
    data object ViewOrderDetailsPressed : C3OrderStatusTrackerEvent()
    data object DirectionsPressed : C3OrderStatusTrackerEvent()
    data object ClosePressed : C3OrderStatusTrackerEvent()
    /**
     * Screen parameters arrive as one unparsed String.
     */
    data class ViewAppeared(val params: String) : C3OrderStatusTrackerEvent()
    data object EnterSpotNumberPressed : C3OrderStatusTrackerEvent()
    /**
     * The spot number stays as text, unchecked here.
     */
    data class SpotNumberEntered(val spotNumber: String) : C3OrderStatusTrackerEvent()
}
