/*
 * Declares the Kochava facade for starting or stopping it, logging named events with string
 * key-value data and logging deep links, plus constants for event names and keys.
 */
package com.ralnotra.lib.analytics

interface KochavaAnalytics {
    fun initialize(isEnabled: Boolean, guid: String)
    fun logEvent(event: String, keys: Map<String, String>)
    fun logDeepLink(uri: String)

    object Keys {
        const val EVENT_KEY_CATEGORY = "Category"
        const val EVENT_KEY_OFFER_ID = "Offer ID"
    }

    object Events {
        const val EVENT_COMPLETED_REGISTRATION = "Completed_Registration"
        const val EVENT_HOME_SCREEN = "HomeScreen"
        const val EVENT_OFFER_MAIN = "OfferMain"
        const val EVENT_OFFER_DETAILS = "OfferDetails"
        const val EVENT_REDEEMED_OFFER = "Redeemed_Offer"
    }
}
