/*
 * Builds the points-and-rewards section of the deals screen: a translated title, the point balance
 * as visible text and as accessibility text, and one reward card per reward. Login state comes
 * from the authentication repository, and the balance is also passed to each card.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.models.DealsListItem

data class DealsPointRewardContent(
    val rewardsSectionTitle: String,
    val totalPointBalance: String?,
    val accessibilityPointsBalance: String?,
    val rewards: List<DealsRewardCard> = emptyList()
) {
    /**
     * Computed once when the object is built. With 4 or more cards it is true; with 3 it is false.
     */
    val showViewAll = rewards.size >= 4

    companion object {
        internal fun from(
            pointsBalance: Int?,
            rewards: List<DealsListItem.Reward>,
            imageUrlBuilder: ImageUrlBuilder,
            remoteStringRepository: RemoteStringRepository,
            authenticationRepository: AuthenticationRepository,
            deviceInfo: DeviceInfo
        ): DealsPointRewardContent {
            // isUserLoggedIn is queried separately for each balance string. Every reward card
            // receives the constant true and the raw balance.
            return DealsPointRewardContent(
                remoteStringRepository.translate(PhraseKeys.DEAL_MY_POINT_TITLE),
                if (authenticationRepository.isUserLoggedIn()) {
                    // Balance text needs both a logged-in user and a non-null balance, and is null
                    // if either is missing. For example, 120 points fills the points placeholder
                    // with 120.
                    pointsBalance?.let { points ->
                        remoteStringRepository.translate(PhraseKeys.DEAL_MY_POINT_TOTAL_POINT,
                            mapOf("points" to points))
                    }
                } else {
                    null
                },
                if (authenticationRepository.isUserLoggedIn()) {
                    // This uses the same null rules as the visible balance, but a different phrase
                    // key and the placeholder pointsValue.
                    pointsBalance?.let {
                        remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_TOTALPOINTS_LABEL,
                            mapOf("pointsValue" to it))
                    }
                } else {
                    null
                },
                rewards.map { reward ->
                    DealsRewardCard.from(
                        reward,
                        imageUrlBuilder,
                        authenticationRepository,
                        remoteStringRepository,
                        deviceInfo,
                        true,
                        pointsBalance
                    )
                }
            )
        }
    }
}
