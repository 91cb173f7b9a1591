/*
 * Declares nine event-logging calls; PlexureAnalyticsImpl sends each one as a named event whose
 * map adds a fixed action_type_code and, for most calls, an item_code.
 */
package com.ralnotra.repository.analytics.generated

interface PlexureAnalytics {
    fun logAdClick(adId: Int, channelCode: String, placementCode: String)
    fun logAdImpression(adId: Int, channelCode: String, placementCode: String)
    fun logInstall()
    fun logLoyaltyCardImpression(loyaltyCardId: Int)
    fun logNotificationClicked(id: Int)
    fun logNotificationReceived(id: Int)
    fun logOfferClick(offerId: Int, offerType: ActivityOfferType)
    fun logOfferImpression(offerId: Int, offerType: ActivityOfferType)
    fun logStart()
}
