/*
 * Declares the helpers for deal offers. They work out when a redeemed code expires and how long it
 * has left, test for expiry and for the expiring-soon window, and pair regular and large sizable
 * offers before swapping them into an offer list.
 */
package com.ralnotra.repository.deals.utils

import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsListItem
import kotlin.time.Duration
import kotlin.time.Instant

interface DealsOfferBuilder {

    fun buildActiveCodeExpirationTime(deal: DealsOfferSearchResponseBaseItem): Instant?
    fun hasDealsActiveCodeExpired(deal: DealsOfferSearchResponseBaseItem): Boolean
    fun isDealExpiringSoon(endDate: Instant): Boolean
    fun buildActiveCodeExpirationTimeDuration(offer: DealsDetailsItem): Duration
    fun <T : DealsListItem> mergeSizableOfferSearchOffers(offers: List<T>): List<T>
    fun <T : DealsListItem> replaceOriginalOffersWithSizable(offers: List<T>, sizableOffers: List<T>): List<T>
}
