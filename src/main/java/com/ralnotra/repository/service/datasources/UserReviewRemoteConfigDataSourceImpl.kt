package com.ralnotra.repository.service.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

class UserReviewRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : UserReviewRemoteConfigDataSource {

    override fun getEmailAddressForFeedback(): String? {
        return remoteConfig.getStringOrNull(Keys.EMAIL_TO_SEND_FEEDBACK)
    }

    override fun getWebLinkForFeedback(): String? {
        return remoteConfig.getStringOrNull(Keys.URL_TO_SEND_FEEDBACK)
    }

    /**
     * Renaming these strings makes the getters read different remote config entries, so they must
     * match the configured key names.
     */
    object Keys {
        const val EMAIL_TO_SEND_FEEDBACK = "userReview_emailToSendFeedback"
        const val URL_TO_SEND_FEEDBACK = "userReview_urlToSendFeedback"
    }
}
