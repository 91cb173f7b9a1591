/*
 * Inputs the recent-orders screen sends: the view appearing with a parameter string, and an
 * add-to-order press carrying an order id.
 */
package com.ralnotra.presentation.c3recentorders

import com.telnevel.revolver.RevolverEvent

sealed class C3RecentOrdersEvent : RevolverEvent {

    data class ViewAppeared(
        val params: String
    ) : C3RecentOrdersEvent()

    data class AddToOrderPressed(
        val orderId: String
    ) : C3RecentOrdersEvent()
}
