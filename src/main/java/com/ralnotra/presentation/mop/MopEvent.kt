/*
 * Defines every event of the Mop flow as a sealed RevolverEvent hierarchy; data objects carry no
 * payload, while the data classes carry view parameters, a received URL or a basket product count.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.RevolverEvent

/**
 * Being sealed, a when over MopEvent can be exhaustive without an else branch.
 */
sealed class MopEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : MopEvent()
    data class UrlReceived(val url: String) : MopEvent()
    data object PurchaseCompleted : MopEvent()
    data class BasketUpdated(val productsCount: Int) : MopEvent()
    data object RestaurantSelectionRequired : MopEvent()
    data object InvoiceMethodSelectionRequired : MopEvent()
    data object LoginRequired : MopEvent()
    data object LoyaltyConsentRequired : MopEvent()
    data object PickOptionTableNumberListItemPressed : MopEvent()
    data object PickOptionFamilyTableNumberListItemPressed : MopEvent()
    data object PickOptionSingleTableNumberListItemPressed : MopEvent()
    data object PickOptionCurbsideNumberListItemPressed : MopEvent()
    data object NavigateBackToDealsRedemptionRequired : MopEvent()
}
