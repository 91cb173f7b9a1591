/*
 * Contract for recording app events such as install, startup, notification, offer, ad and loyalty
 * card activity as suspend calls, plus a call that uploads activities kept for later sending.
 */
package com.ralnotra.repository.activity

import com.ralnotra.repository.activity.models.ActivityOfferType

interface ActivityRepository {

    suspend fun logInstall()
    suspend fun logStartup()
    suspend fun logNotificationReceived(id: Int)
    suspend fun logNotificationClicked(id: Int)
    suspend fun logOfferImpression(offerId: Int, offerType: ActivityOfferType)
    suspend fun logOfferClick(offerId: Int, offerType: ActivityOfferType)
    suspend fun logAdImpression(id: Int, channelCode: String, placementCode: String)
    suspend fun logAdClick(id: Int, channelCode: String, placementCode: String)
    suspend fun logLoyaltyCardImpression(loyaltyCardId: Int)
    suspend fun uploadStoredActivities()

}
