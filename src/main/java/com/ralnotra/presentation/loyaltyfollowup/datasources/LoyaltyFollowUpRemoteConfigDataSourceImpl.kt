/*
 * Implements the loyalty follow-up flag as a boolean read from RemoteConfig under one fixed key.
 */
package com.ralnotra.presentation.loyaltyfollowup.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

class LoyaltyFollowUpRemoteConfigDataSourceImpl(private val remoteConfig: RemoteConfig) :
    LoyaltyFollowUpRemoteConfigDataSource {
    /**
     * This is a custom getter, so every access queries RemoteConfig again and nothing is cached.
     */
    override val showUpdatedLoyaltyFollowUpUi: Boolean
        get() = remoteConfig.getBoolean(Keys.LOYALTY_FOLLOW_UP_UPDATED_UI)

    object Keys {
        const val LOYALTY_FOLLOW_UP_UPDATED_UI = "loyalty_followup_updated_ui"
    }
}
