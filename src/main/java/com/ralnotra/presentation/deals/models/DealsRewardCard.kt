/*
 * Builds the card model for one reward in the deals list from a repository reward, the user's
 * login state, the points balance and device settings. from derives the status first, and that
 * status drives the overlay message, isLocked and the locked suffix on the spoken points badge.
 * Both cost texts fall back to the unburnt label when points are not charged or no cost is given.
 * The card takes part in deals filtering through its status, content tags and costsPoints.
 */
package com.ralnotra.presentation.deals.models

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.models.Animation
import com.ralnotra.presentation.deals.utils.isTooExpensive
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.models.DealsListItem
import com.ralnotra.repository.deals.utils.animationOverlay

data class DealsRewardCard(
    val title: String,
    val image: String,
    val imageDescription: String?,
    val overlayMessage: String? = null,
    val pointsText: String,
    val accessibilityPointsDescription: String?,
    val offerKey: DealsOfferKey,
    val label: DealsLabel?,
    override val status: DealsStatus,
    override val contentTagReferenceCodes: List<String>,
    override val costsPoints: Boolean,
    val animationOverlay: Animation?
) : TranslationComponent(), DealsFilterable {
    // Points description, followed by the locked label when the reward is locked
    val accessibilityPointsBadgeDescription = if (status == DealsStatus.UnavailablePoints) {
        "$accessibilityPointsDescription, ${
            remoteStringRepository.translate(
                PhraseKeys.DEAL_REWARD_LOCKED_ACCESSIBILITY_LABEL
            ) ?: ""
        }"
    } else {
        "$accessibilityPointsDescription"
    }

    /**
     * Locked uses the same condition that appends the locked label to
     * accessibilityPointsBadgeDescription.
     */
    fun isLocked() : Boolean {
        return status == DealsStatus.UnavailablePoints
    }
    companion object {
        fun from(reward: DealsListItem.Reward,
                 imageUrlBuilder: ImageUrlBuilder,
                 authenticationRepository: AuthenticationRepository,
                 remoteStringRepository: RemoteStringRepository,
                 deviceInfo: DeviceInfo,
                 costsPoints: Boolean,
                 pointsBalance: Int?) : DealsRewardCard {

            // The too-expensive flag is forced to false when costsPoints is false, whatever the
            // balance; the reward status and login state are passed in alongside it.
            val status = DealsStatus.fromReward(reward.status, costsPoints && reward.isTooExpensive(pointsBalance), authenticationRepository.isUserLoggedIn())
            val pointsRequired = reward.pointsToRedeem

            // The visible cost includes the number only when points are charged and a cost is
            // present; otherwise the unburnt label is shown.
            val pointsText = if(costsPoints && pointsRequired != null) {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_REWARD_COST_LABEL,
                    mapOf("points" to pointsRequired)
                )
            } else {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_UNBURNT_REWARD_COST_LABEL
                )
            }

            // The spoken cost uses the total-points phrase with the same cost, falling back to the
            // same unburnt label.
            val accessibilityPointsDescription = if(costsPoints && pointsRequired != null) {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_MYPOINTS_TOTALPOINTS_LABEL,
                    mapOf("pointsValue" to pointsRequired)
                )
            } else {
                remoteStringRepository.translate(
                    PhraseKeys.DEAL_UNBURNT_REWARD_COST_LABEL
                )
            }

            // The card's costsPoints is narrower than the argument: a null cost counts as 0, so a
            // cost of null or 0 gives false even when the argument was true, while pointsText can
            // still show a cost of 0. The animation overlay taken from the content tags is dropped
            // when reduced motion is enabled.
            return DealsRewardCard(
                title = reward.title,
                image = imageUrlBuilder.constructImageUrl(reward.image),
                imageDescription = reward.imageAccessibilityText,
                overlayMessage = status.buildOverlayMessage(remoteStringRepository = remoteStringRepository),
                pointsText = pointsText,
                accessibilityPointsDescription = accessibilityPointsDescription,
                offerKey = reward.offerKey,
                label = if (reward.isAboutToExpire) {
                    // The expiring-soon label appears only when the reward is about to expire.
                    DealsLabel(
                        icon = DealsLabel.Icon.ExpiringSoon,
                        text = remoteStringRepository.translate(PhraseKeys.DEAL_DETAIL_EXPIRE_SOON_BANNER)
                    )
                    } else {
                        // A card that is not about to expire gets no label.
                        null
                    },
                status = status,
                contentTagReferenceCodes = reward.contentTags,
                costsPoints = costsPoints && (pointsRequired ?: 0) > 0,
                animationOverlay = reward.contentTags.animationOverlay.takeUnless { deviceInfo.isReducedMotionEnabled }
            )
        }
    }
}
