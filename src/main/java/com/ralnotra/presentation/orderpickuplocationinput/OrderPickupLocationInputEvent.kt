/*
 * Lists the inputs this screen sends its view model; being sealed, a `when` over them can be
 * exhaustive without an else branch.
 */
package com.ralnotra.presentation.orderpickuplocationinput

import com.telnevel.revolver.RevolverEvent

sealed class OrderPickupLocationInputEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : OrderPickupLocationInputEvent()
    data class ConfirmPressed(val value: String) : OrderPickupLocationInputEvent()
    data object BackButtonPressed : OrderPickupLocationInputEvent()
}
