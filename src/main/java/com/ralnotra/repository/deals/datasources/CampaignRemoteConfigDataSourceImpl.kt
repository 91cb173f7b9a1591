/*
 * Backs the campaign identifiers with remote config, reading the key again on every property
 * access so no value is cached here.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

internal class CampaignRemoteConfigDataSourceImpl(private val remoteConfig: RemoteConfig) :
    CampaignRemoteConfigDataSource {
    override val campaignId : String?
        get() = remoteConfig.getStringOrNull(Keys.CAMPAIGN_CAMPAIGN_ID)
    override val rewardId : String?
        get() = remoteConfig.getStringOrNull(Keys.CAMPAIGN_REWARD_ID)
    override val loyaltyId : String?
        get() = remoteConfig.getStringOrNull(Keys.CAMPAIGN_LOYALTY_ID)

    /**
     * Remote config key names for the three getters; renaming one changes which remote value its
     * getter reads.
     */
    object Keys {
        const val CAMPAIGN_CAMPAIGN_ID: String = "campaign_campaignId"
        const val CAMPAIGN_LOYALTY_ID: String = "campaign_loyaltyId"
        const val CAMPAIGN_REWARD_ID: String = "campaign_rewardId"
    }
}
