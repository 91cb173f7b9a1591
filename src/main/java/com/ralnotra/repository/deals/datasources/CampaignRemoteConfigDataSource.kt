/*
 * Exposes the campaign, reward and loyalty identifiers, each possibly absent.
 */
package com.ralnotra.repository.deals.datasources

internal interface CampaignRemoteConfigDataSource {
    val campaignId: String?
    val rewardId: String?
    val loyaltyId: String?
}
