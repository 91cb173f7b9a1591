/*
 * Builds the countdown shown for a redemption from the injected clock and decides where a
 * redemption timer may appear. The remaining time is clamped at zero, formatted by the injected
 * formatter and classified into one of three expiration states. The details check needs an
 * expiration time on the offer or on its matching sizable offer. The snackbar check keeps
 * restaurant orders visible and keeps other offers only until a short grace period after expiry.
 */
package com.ralnotra.presentation.deals.utils

import com.ralnotra.core.timer.TimerContent
import com.ralnotra.core.timer.TimerExpirationType
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsRedeemedOffer
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

class DealsRedemptionTimerContentBuilderImpl(
    private val clock: Clock,
    private val redemptionTimerFormatter: DealsRedemptionTimerFormatter
) : DealsRedemptionTimerContentBuilder {

    override fun getRedemptionExpirationContent(expirationTime: Instant): TimerContent {
        val timeout = expirationTime - clock.now()
        // An already-passed expiration gives a negative duration, so clamping makes the formatter
        // receive zero and the state becomes TimedOut.
        val coercedTimeout = timeout.coerceAtLeast(Duration.ZERO)

        return TimerContent(
            formattedTime = redemptionTimerFormatter.format(coercedTimeout),
            expirationType = when {
                // The comparisons are strict. For example, 90 s is Active, while exactly 60 s and
                // 45 s are AboutToTimeOut.
                coercedTimeout > 1.minutes -> TimerExpirationType.Active
                coercedTimeout > Duration.ZERO -> TimerExpirationType.AboutToTimeOut
                else -> TimerExpirationType.TimedOut
            },
        )
    }

    override fun shouldBeShownInDealsDetails(offer: DealsDetailsItem): Boolean {
        // Falls back to the matching sizable offer's time when the offer has none.
        val expirationTime = offer.redemptionExpirationTime
            ?: offer.matchingSizableOffer?.redemptionExpirationTime

        return expirationTime != null
    }

    override fun shouldBeShownInSnackbar(deal: DealsRedeemedOffer): Boolean {
        // checks if deal is a restaurant order
        if (deal.cartId != null && deal.isActivatedRestaurant) return true

        // A non-restaurant deal without an expiration time is never shown.
        val expirationTime = deal.redemptionExpirationTime ?: return false

        // Stays true up to and including 2 seconds after expiry.
        return clock.now() <= (expirationTime + delayBeforeRedemptionRemovalInSnackbar)
    }

    companion object {
        /**
         * After receiving redeem a snackbar with a timer will be shown. It should be closed a specific time after the timer ends.
         */
        val delayBeforeRedemptionRemovalInSnackbar = 2.seconds
    }
}
