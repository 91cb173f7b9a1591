/*
 * Lists every input the deals screen can report as one sealed hierarchy of RevolverEvent subtypes:
 * appearing and refreshing, taps, items coming into view, and snackbar timeouts. Events without
 * data are data objects, each a single instance; events with a payload are data classes that
 * compare by their fields. Being sealed, any exhaustive when over DealsEvent must handle every
 * subtype added here.
 */
package com.ralnotra.presentation.deals

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.deals.models.DealsDealCard
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.telnevel.revolver.RevolverEvent

sealed class DealsEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : DealsEvent()
    data object PullToRefresh : DealsEvent()

    data object LoyaltyCardPressed : DealsEvent()
    data object LoyaltyNavigationBarCollectPressed : DealsEvent()
    data object LoyaltyNavigationBarPointsPressed : DealsEvent()
    data object UnburnedRewardsBannerPressed : DealsEvent()
    data object Login : DealsEvent()
    data object RewardsViewAllPressed : DealsEvent()
    data object InfoBoxPressed : DealsEvent()
    /**
     * Banners are identified by an Int id, while rewards and deals below use a DealsOfferKey.
     */
    data class BonusBannerComesIntoView(val bonusBannerId: Int) : DealsEvent()
    data class BonusBannerPressed(val bonusBannerId: Int) : DealsEvent()

    data class RewardPressed(val dealsRewardItem: DealsRewardCard) : DealsEvent()
    data class RewardComesIntoView(val offerKey: DealsOfferKey) : DealsEvent()
    data class DealPressed(val dealsListItem: DealsDealCard) : DealsEvent()
    data class DealComesIntoView(val offerKey: DealsOfferKey) : DealsEvent()

    /**
     * Carries an enabled flag with the filter id, so one event covers switching a filter on and
     * off.
     */
    data class FilterPressed(val id: String, val isEnabled: Boolean) : DealsEvent()
    data class PointsWarningBannerComesIntoView(val banner: DealsState.Deals.PointsWarningBanner) : DealsEvent()
    data class ActionCardPressed(val actionCard: ActionCard) : DealsEvent()
    data class ActionCardDismissed(val card: ActionCard) : DealsEvent()
    data class ActionCardCompleted(val card: ActionCard) : DealsEvent()
    /**
     * The code is nullable, so an update may arrive without a code.
     */
    data class LoyaltyCodeUpdate(val code: String?) : DealsEvent()
    data object LoyaltyCodeRefetchPressed : DealsEvent()

    data object RedeemSnackbarPressed : DealsEvent()
    data object RedemptionSnackBarItemTimedOut : DealsEvent()
    data object LearnMore : DealsEvent()
}
