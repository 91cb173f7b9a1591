/*
 * Contract for building nullable DealDetails state from a DealsDetailsItem, plus a settable
 * no-argument onRedemptionTimerExpired callback.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.repository.deals.models.DealsDetailsItem

interface DealsDetailsBuilder {
    suspend fun buildOfferDetails(
        offer: DealsDetailsItem,
        loggedInStateChanged: Boolean
    ): DealsDetailsState.DealDetails?

    var onRedemptionTimerExpired: () -> Unit
}
