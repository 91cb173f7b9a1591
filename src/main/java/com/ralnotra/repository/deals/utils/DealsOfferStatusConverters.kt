/*
 * Maps raw offer and loyalty reward responses to one DealsOfferStatus. In each when, the first
 * matching branch wins, so the order of the branches sets which status takes precedence.
 */
package com.ralnotra.repository.deals.utils

import com.ralnotra.repository.deals.datasources.models.ApplicationType
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardResponseItem.RewardStatus
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem.OfferState.InCart
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem.OfferState.NotInDayWindow
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem.OfferState.NotInTimeWindow
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem.OfferState.Renewable
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem.OfferState.Respawning
import com.ralnotra.repository.deals.models.DealsOfferStatus

/**
 * The window states come before everything else. An in-cart offer with both a Mop cart and an
 * InStore cart reads as ActivatedMop. An in-cart offer with neither kind of cart falls through to
 * the reservation and active code checks.
 */
internal fun DealsOfferSearchResponseBaseItem.dealsOfferStatus(): DealsOfferStatus = when {
    offerState == NotInDayWindow -> DealsOfferStatus.NotInDayWindow
    offerState == NotInTimeWindow -> DealsOfferStatus.NotInTimeWindow
    offerState == InCart &&
            activeCarts.any { it.cartApplication == ApplicationType.Mop } -> DealsOfferStatus.ActivatedMop
    offerState == InCart &&
            activeCarts.any { it.cartApplication == ApplicationType.InStore } -> DealsOfferStatus.ActivatedRestaurant
    // An offer with both a reservation and an active code reports ActivatedMop, because the
    // reservation is tested first.
    offerReservation != null -> DealsOfferStatus.ActivatedMop
    activeCode != null -> DealsOfferStatus.ActivatedRestaurant
    offerState == Respawning -> DealsOfferStatus.Respawning
    offerState == Renewable -> DealsOfferStatus.Renewable
    else -> DealsOfferStatus.Available
}

/**
 * Rewards only show the two window states, and every other status maps to Available.
 */
internal fun DealsLoyaltyRewardResponseItem.dealsOfferStatus(): DealsOfferStatus = when (status) {
    RewardStatus.NotInDayWindow -> DealsOfferStatus.NotInDayWindow
    RewardStatus.NotInTimeWindow -> DealsOfferStatus.NotInTimeWindow
    else -> DealsOfferStatus.Available
}
