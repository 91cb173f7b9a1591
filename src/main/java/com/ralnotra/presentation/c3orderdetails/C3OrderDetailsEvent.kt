/*
 * User and lifecycle inputs for the C3 order details screen under the revolver event contract.
 */
package com.ralnotra.presentation.c3orderdetails

import com.telnevel.revolver.RevolverEvent

sealed class C3OrderDetailsEvent : RevolverEvent {
    data object BackPressed : C3OrderDetailsEvent()

    data object CancelOrderPressed : C3OrderDetailsEvent()

    data object CancelOrderConfirmed : C3OrderDetailsEvent()

    /**
     * checkInCode defaults to null, so callers may omit it.
     */
    data class ViewAppeared(
        val orderId: String,
        val checkInCode: String? = null,
    ) : C3OrderDetailsEvent()
}
