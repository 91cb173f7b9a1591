/*
 * Declares a sealed hierarchy of RevolverEvent types, so a when over DealsRedemptionDetailsEvent
 * can cover every case without an else branch.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails
import com.telnevel.revolver.RevolverEvent

sealed class DealsRedemptionDetailsEvent : RevolverEvent {
    data class ViewAppeared(val params: String ) : DealsRedemptionDetailsEvent()

    data class ProblemsWithScanningPressed(val dealRedemptionDetails: DealRedemptionDetails) : DealsRedemptionDetailsEvent()
    /**
     * A plain class without data uses identity equality, so two FindDealsClicked instances are
     * never equal; the same holds for every argument-less event here.
     */
    class FindDealsClicked : DealsRedemptionDetailsEvent()
    class CustomerFeedbackPressed : DealsRedemptionDetailsEvent()
    /**
     * Pressed and Confirmed carry the same offer key as distinct types, so each step matches
     * separately.
     */
    data class UnreserveOfferPressed(
        val offerKey: DealsOfferKey
    ) : DealsRedemptionDetailsEvent()
    data class UnreserveOfferConfirmed(
        val offerKey: DealsOfferKey
    ) : DealsRedemptionDetailsEvent()
    class OfferUsedConfirmPressed: DealsRedemptionDetailsEvent()
    class OfferAlreadyScannedConfirmPressed: DealsRedemptionDetailsEvent()
    class DismissPressed: DealsRedemptionDetailsEvent()

    data class CarouselIndexChanged(val activeIndex: Int) : DealsRedemptionDetailsEvent()
    class UnreserveDialogCancelPressed : DealsRedemptionDetailsEvent()

    /**
     * selectedOfferKey is nullable, so this event can be sent with no offer chosen.
     */
    data class QRCodeUpdated(
        val selectedOfferKey: DealsOfferKey?,
        val validateNoEmptyDeals: Boolean
    ) : DealsRedemptionDetailsEvent()
}
