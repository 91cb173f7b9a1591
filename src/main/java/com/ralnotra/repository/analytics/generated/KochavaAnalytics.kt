/*
 * Declares the event-logging calls that KochavaAnalyticsImpl turns into named events with
 * parameter maps.
 */
package com.ralnotra.repository.analytics.generated

interface KochavaAnalytics {
    fun logCompletedRegistration()
    fun logDeeplink(uri: String)
    fun logHomeScreen()
    fun logOfferDetails(offerId: String, category: String)
    fun logOfferMain()
    fun logRedeemedOffer(offerId: String, category: String)
}
