/*
 * Turns each PlexureAnalytics call into one adapter.logEvent call that pairs a snake_case event
 * name with the call's arguments plus constant codes. Every map carries an integer
 * action_type_code that is different for each event. Events about an ad, loyalty card,
 * notification or offer also carry a one-letter item_code shared within that group. Offer events
 * add action_code "Normal" and the offer type's key.
 */
package com.ralnotra.repository.analytics.generated

import com.ralnotra.repository.analytics.adapters.AnalyticsAdapter

class PlexureAnalyticsImpl(private val adapter: AnalyticsAdapter) : PlexureAnalytics  {
    override fun logAdClick(adId: Int, channelCode: String, placementCode: String) {
        // Builds the same keys as logAdImpression; only action_type_code and the event name
        // differ.
        val map = mapOf(
            "ad_id" to adId,
            "channel_code" to channelCode,
            "placement_code" to placementCode,
            "action_type_code" to 13,
            "item_code" to "A"
        )
        adapter.logEvent("ad_click", map)
    }

    override fun logAdImpression(adId: Int, channelCode: String, placementCode: String) {
        val map = mapOf(
            "ad_id" to adId,
            "channel_code" to channelCode,
            "placement_code" to placementCode,
            "action_type_code" to 12,
            "item_code" to "A"
        )
        adapter.logEvent("ad_impression", map)
    }

    override fun logInstall() {
        // Install and start send no item_code, only their action_type_code.
        val map = mapOf(
            "action_type_code" to 14
        )
        adapter.logEvent("install", map)
    }

    override fun logLoyaltyCardImpression(loyaltyCardId: Int) {
        val map = mapOf(
            "loyalty_card_id" to loyaltyCardId,
            "action_type_code" to 20,
            "item_code" to "L"
        )
        adapter.logEvent("loyalty_card_impression", map)
    }

    override fun logNotificationClicked(id: Int) {
        // Notification events use the plain key "id" instead of a prefixed one, with item_code
        // "M".
        val map = mapOf(
            "id" to id,
            "action_type_code" to 30,
            "item_code" to "M"
        )
        adapter.logEvent("notification_clicked", map)
    }

    override fun logNotificationReceived(id: Int) {
        val map = mapOf(
            "id" to id,
            "action_type_code" to 29,
            "item_code" to "M"
        )
        adapter.logEvent("notification_received", map)
    }

    override fun logOfferClick(offerId: Int, offerType: ActivityOfferType) {
        // offerType contributes its key property rather than the enum constant itself.
        val map = mapOf(
            "offer_id" to offerId,
            "offer_type" to offerType.key,
            "action_type_code" to 5,
            "action_code" to "Normal",
            "item_code" to "O"
        )
        adapter.logEvent("offer_click", map)
    }

    override fun logOfferImpression(offerId: Int, offerType: ActivityOfferType) {
        val map = mapOf(
            "offer_id" to offerId,
            "offer_type" to offerType.key,
            "action_type_code" to 3,
            "action_code" to "Normal",
            "item_code" to "O"
        )
        adapter.logEvent("offer_impression", map)
    }

    override fun logStart() {
        // Mirrors logInstall and differs only in action_type_code and event name.
        val map = mapOf(
            "action_type_code" to 7
        )
        adapter.logEvent("start", map)
    }
}
