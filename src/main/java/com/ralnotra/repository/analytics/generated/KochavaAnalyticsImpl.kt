/*
 * Turns each KochavaAnalytics call into one adapter.logEvent call with a fixed snake_case event
 * name and a map built from the call's arguments; calls that take no arguments send an empty map.
 */
package com.ralnotra.repository.analytics.generated

import com.ralnotra.repository.analytics.adapters.AnalyticsAdapter

class KochavaAnalyticsImpl(private val adapter: AnalyticsAdapter) : KochavaAnalytics  {
    override fun logCompletedRegistration() {
        // The empty map is still passed to the adapter, so the event is logged with no parameters.
        val map = emptyMap<String, Any>()
        adapter.logEvent("completed_registration", map)
    }

    override fun logDeeplink(uri: String) {
        val map = mapOf(
            "uri" to uri
        )
        adapter.logEvent("deeplink", map)
    }

    override fun logHomeScreen() {
        val map = emptyMap<String, Any>()
        adapter.logEvent("home_screen", map)
    }

    override fun logOfferDetails(offerId: String, category: String) {
        // Offer details and redeemed offer build the same two keys and differ only in event name.
        val map = mapOf(
            "offer_id" to offerId,
            "category" to category
        )
        adapter.logEvent("offer_details", map)
    }

    override fun logOfferMain() {
        val map = emptyMap<String, Any>()
        adapter.logEvent("offer_main", map)
    }

    override fun logRedeemedOffer(offerId: String, category: String) {
        val map = mapOf(
            "offer_id" to offerId,
            "category" to category
        )
        adapter.logEvent("redeemed_offer", map)
    }
}
