/*
 * Maps repository offer statuses onto the states the deals list shows, and turns a state into an
 * optional overlay label. Deals and rewards share one status mapping. Rewards add a login check
 * first and a points-cost downgrade last.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.deals.models.DealsOfferStatus

enum class DealsStatus {
    Available,
    UnavailablePoints,
    Unavailable,
    ActivatedRestaurant,
    ActivatedMop;

    /**
     * Only the unavailable and the two activated states get overlay text; both available states
     * return null, so a points shortfall shows no overlay.
     */
    fun buildOverlayMessage(remoteStringRepository: RemoteStringRepository): String? {
        return when (this) {
            Available -> null
            UnavailablePoints -> null
            Unavailable -> remoteStringRepository.translate(PhraseKeys.DEAL_LIST_OVERLAY_UNAVAILABLE)
            ActivatedRestaurant -> remoteStringRepository.translate(PhraseKeys.DEAL_LIST_OVERLAY_ACTIVE)
            ActivatedMop -> remoteStringRepository.translate(PhraseKeys.DEAL_LIST_OVERLAY_IN_BAG)
        }
    }

    companion object {
        /**
         * Missing the day or time window collapses into Unavailable, while Respawning and
         * Renewable both count as Available.
         */
        fun fromDeal(status: DealsOfferStatus): DealsStatus = when (status) {
            DealsOfferStatus.Available -> Available
            DealsOfferStatus.Unavailable -> Unavailable
            DealsOfferStatus.NotInDayWindow -> Unavailable
            DealsOfferStatus.NotInTimeWindow -> Unavailable
            DealsOfferStatus.ActivatedRestaurant -> ActivatedRestaurant
            DealsOfferStatus.ActivatedMop -> ActivatedMop
            DealsOfferStatus.Respawning -> Available
            DealsOfferStatus.Renewable -> Available
        }

        fun fromReward(status: DealsOfferStatus, isTooExpensive: Boolean, isUserLoggedIn: Boolean): DealsStatus {
            // A logged-out user sees every reward as Unavailable, before any status or cost check.
            if (!isUserLoggedIn) return Unavailable
            val status = when (status) {
                DealsOfferStatus.Available -> Available
                DealsOfferStatus.Unavailable -> Unavailable
                DealsOfferStatus.NotInDayWindow -> Unavailable
                DealsOfferStatus.NotInTimeWindow -> Unavailable
                DealsOfferStatus.ActivatedRestaurant -> ActivatedRestaurant
                DealsOfferStatus.ActivatedMop -> ActivatedMop
                DealsOfferStatus.Respawning -> Available
                DealsOfferStatus.Renewable -> Available
            }
            // Only an Available result is downgraded: Renewable with isTooExpensive true gives
            // UnavailablePoints, but ActivatedMop stays ActivatedMop.
            return if (isTooExpensive && status == Available) UnavailablePoints else status
        }
    }
}
