/*
 * Events the checkout view sends: its appearance with a params string, a change to the bag fee
 * choice, and back presses.
 */
package com.ralnotra.presentation.checkout

import com.telnevel.revolver.RevolverEvent

sealed class C3CheckoutEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3CheckoutEvent()
    data class BagFeeSelectionChanged(val needsBag: Boolean) : C3CheckoutEvent()
    data object BackButtonPressed : C3CheckoutEvent()
}
