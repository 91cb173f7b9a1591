/*
 * Defines the closed set of effects the MOP flow can emit through the RevolverEffect contract.
 * Being sealed, a `when` over MopEffect can cover every case without an else branch. Most cases
 * carry navigation targets or values for the chosen restaurant, table or curbside spot.
 */
package com.ralnotra.presentation.mop

import com.ralnotra.presentation.mop.models.DealToConfigure
import com.ralnotra.presentation.mop.models.OrderMode
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class MopEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : MopEffect()
    /**
     * A null navigateMopTo means no order mode is passed along with the deal.
     */
    data class NavigateToAddToBag(val dealToConfigure: DealToConfigure, val navigateMopTo: OrderMode?) : MopEffect()
    /**
     * dealToConfigure defaults to null, so an order mode can be set up without a deal.
     */
    data class SetupOrderMode(val preselectedOrderMode: OrderMode?, val dealToConfigure: DealToConfigure? = null) : MopEffect()
    data class NavigateToDeliveryTrackingView(val orderId: String) : MopEffect()
    data class SelectedRestaurant(val restaurantId: String, val tableNumber: String?, val wasQrCodeScanned: Boolean) : MopEffect()
    data class SetTableNumber(val tableNumber: String, val wasQrCodeScanned: Boolean) : MopEffect()
    data class SetCurbsideNumber(val curbsideNumber: String) : MopEffect()
}
