package com.ralnotra.presentation.deals.utils

import com.ralnotra.core.timer.TimerContent
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import kotlin.time.Instant

interface DealsRedemptionTimerContentBuilder {
    fun getRedemptionExpirationContent(expirationTime: Instant): TimerContent

    /**
     * True while a redeemed deal should keep its timer snackbar visible.
     */
    fun shouldBeShownInSnackbar(deal: DealsRedeemedOffer): Boolean

    /**
     * Check if the deal has redemption time to show it in Details Card
     */
    fun shouldBeShownInDealsDetails(offer: DealsDetailsItem): Boolean
}
