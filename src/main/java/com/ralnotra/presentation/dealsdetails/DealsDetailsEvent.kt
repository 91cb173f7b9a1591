/*
 * User actions and lifecycle signals sent to DealsDetailsViewModel, which registers exactly one
 * handler for each of these event types.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.core.deals.DealsOfferKey
import com.telnevel.revolver.RevolverEvent

sealed class DealsDetailsEvent : RevolverEvent {
    /**
     * params is a serialized string; the view model decodes it into Route.DealsDetails.Params on
     * every appearance.
     */
    data class ViewAppeared(val params: String) : DealsDetailsEvent()

    data object RedeemPressed : DealsDetailsEvent()
    data object ScanNowPressed : DealsDetailsEvent()
    data object TutorialPressed : DealsDetailsEvent()
    data object ShowBagPressed : DealsDetailsEvent()
    /**
     * The view model also emits this itself, from its expiry countdown job and from the builder
     * callback set in buildState.
     */
    data object RedemptionTimerExpired : DealsDetailsEvent()

    data object TermsAndConditionsPressed : DealsDetailsEvent()
    data class ResizedOfferPressed(val size: DealsDetailsState.DealDetails.SizableOfferContent.Size) : DealsDetailsEvent()

    data class ThirdPartyOfferUsePressed(val offerKey: DealsOfferKey) : DealsDetailsEvent()
    data class ThirdPartyOfferRemovePressed(val offerKey: DealsOfferKey) : DealsDetailsEvent()
}
