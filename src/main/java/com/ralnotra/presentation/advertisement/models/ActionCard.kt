/*
 * Turns repository advertisement records into the ActionCard model a screen shows. The headline
 * and supporting text come from the record, and the button and close labels come from remote
 * string translations. The card type and analytics id both come from the record's tag, and a tag
 * without a mapping yields either null or an exception.
 */
package com.ralnotra.presentation.advertisement.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.analytics.AnalyticsParameters.ContentId
import com.ralnotra.repository.advertisement.models.ActionCardTag
import com.ralnotra.repository.advertisement.models.AdvertisementActionCard

data class ActionCard(
    val id: String,
    val type: Type,
    val headline: String,
    val supportingText: String,
    val primaryButton: Button,
    val accessibilityCloseButtonText: String,
    val analyticsString: ContentId.Value,
    val optionalButton: Button? = null
) {
    data class Button(
        val label: String,
        val selected: Boolean = false
    )

    /**
     * Each entry carries its tag string. Only four entries can be produced from a tag, so Login,
     * PointsExpiry and UserReview must be created directly.
     */
    enum class Type(val value : String) {
        Login(LOGIN_CARD_ID),
        Loyalty("action_card_consent"),
        Deals(DEALS_CARD_ID),
        Notifications("action_card_notification"),
        Location("action_card_location"),
        PointsExpiry("action_card_points_expiry"),
        UserReview(USER_REVIEW_CARD_ID),
        ;
        companion object {
            /**
             * Any string outside the four mapped tags, including the ids of Login, PointsExpiry
             * and UserReview, throws a KmmException rather than returning null.
             */
            internal fun from(tag: String) : Type = when(tag) {
                "action_card_notification" -> Notifications
                "action_card_location" -> Location
                DEALS_CARD_ID -> Deals
                "action_card_consent" -> Loyalty
                else -> throw KmmException("advertisementTag should always be one of ${Type.entries}")
            }
        }
    }

    companion object {

        const val LOGIN_CARD_ID = "action_card_login"
        const val DEALS_CARD_ID = "action_card_deals"
        const val POINTS_CARD_ID = "action_card_points"
        const val USER_REVIEW_CARD_ID = "action_card_user_review"

        /**
         * Returns null when the tag or its value is null. A null title or description becomes an
         * empty string. The primary button label is the translated accept phrase, and no optional
         * button is set.
         */
        fun from(advertisement: AdvertisementActionCard, remoteString: RemoteStringRepository): ActionCard? {

            advertisement.tag?.value?.let { id ->
                advertisement.tag?.let { tag ->
                    ActionCard.Type.from(tag.value).let { type ->
                        return ActionCard(
                            id = id,
                            type = type,
                            headline = advertisement.title ?: "",
                            supportingText = advertisement.description ?: "",
                            primaryButton = ActionCard.Button(
                                remoteString.translate(PhraseKeys.ACTION_CARD_ACCEPT_BUTTON)
                            ),
                            accessibilityCloseButtonText = remoteString.translate(PhraseKeys.SHARED_CLOSE),
                            analyticsString = when (advertisement.tag) {
                                // Only these four tags have an analytics id. Any other tag makes
                                // the whole from call return null through this non-local return.
                                ActionCardTag.CONSENT -> ContentId.ACTION_CARD_CONSENT
                                ActionCardTag.NOTIFICATION -> ContentId.ACTION_CARD_NOTIFICATION
                                ActionCardTag.LOCATION -> ContentId.ACTION_CARD_LOCATION
                                ActionCardTag.DEALS -> ContentId.ACTION_CARD_DEALS
                                else -> return null
                            }
                        )
                    }
                }
            }
            // Reached only when the tag or its value is null.
            return null
        }
    }
}
