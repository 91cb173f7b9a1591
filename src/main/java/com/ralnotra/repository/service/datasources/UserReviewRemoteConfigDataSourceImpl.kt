/*
 * Exposes the user-review feedback email address and web link. Both are read from remote config
 * through getStringOrNull under the key strings in Keys on every property access, so nothing is
 * cached here.
 */
package com.ralnotra.repository.service.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

class UserReviewRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : UserReviewRemoteConfigDataSource {

    override val emailAddressForFeedback: String?
        get() = remoteConfig.getStringOrNull(Keys.EMAIL_TO_SEND_FEEDBACK)

    override val webLinkForFeedback: String?
        get() = remoteConfig.getStringOrNull(Keys.URL_TO_SEND_FEEDBACK)

    /**
     * Changing these strings changes which remote config entries the two properties read.
     */
    object Keys {
        const val EMAIL_TO_SEND_FEEDBACK = "userReview_emailToSendFeedback"
        const val URL_TO_SEND_FEEDBACK = "userReview_urlToSendFeedback"
    }
}
