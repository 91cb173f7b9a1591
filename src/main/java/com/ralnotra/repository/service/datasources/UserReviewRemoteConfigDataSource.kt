/*
 * Remote feedback contacts; a null email makes the repository report report-an-issue as disabled.
 */
package com.ralnotra.repository.service.datasources

internal interface UserReviewRemoteConfigDataSource {

    val emailAddressForFeedback: String?
    val webLinkForFeedback: String?
}
