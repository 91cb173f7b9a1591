/*
 * Builds the home header's display model from a nullable points balance, a loyalty visibility flag
 * and a RemoteStringRepository. The companion factory runs every shown text through the
 * repository, so the model holds only finished strings. The loyalty block is either built in full
 * with all four strings or left out entirely.
 */
package com.ralnotra.presentation.home.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

/**
 * Home header component model
 *
 * @property logoAccessibilityDescription accessibility label
 * @property loyalty loyalty data, null when loyalty is not shown
 */
public data class HomeHeaderComponent(
    val logoAccessibilityDescription: String,
    val loyalty: Loyalty?,
) {
    /**
     * Loyalty
     *
     * @property points total points text
     * @property accessibilityCollectDescription collect points accessibility description
     * @property accessibilityPointsButtonDescription points button description
     * @property accessibilityPointsBalance points balance description
     */
    public data class Loyalty(
        val points: String,
        val accessibilityCollectDescription: String,
        val accessibilityPointsButtonDescription: String,
        val accessibilityPointsBalance: String,
    )

    public companion object {

        /**
         * The annotation silences a static-analysis rule about the if/else expression that picks
         * the loyalty value below.
         */
        @Suppress("TernaryBooleanExpressionEasierToRead")
        fun from(
            pointsBalance: Int?,
            shouldShowLoyalty: Boolean,
            remoteStringRepository: RemoteStringRepository,
        ): HomeHeaderComponent {
            // The logo label is always translated, but loyalty is null whenever shouldShowLoyalty
            // is false, whatever the balance. A null balance becomes 0 in both formatted strings,
            // so loyalty shown with no balance gives the texts for 0 points. The two placeholder
            // names differ, "points" and "pointsValue", and each must match its own phrase key.
            // For example, passing false with a balance of 500 makes a single translate call and
            // drops the 500.
            return HomeHeaderComponent(
                logoAccessibilityDescription =
                    remoteStringRepository.translate(
                        PhraseKeys.HOME_HEADER_COMPONENT_M_LOGO_ACCESSIBILITY_LABEL,
                    ),
                loyalty = if (shouldShowLoyalty)
                    Loyalty(
                        points = remoteStringRepository.translate(
                            PhraseKeys.DEAL_MY_POINT_TOTAL_POINT,
                            mapOf("points" to (pointsBalance ?: 0)),
                        ),
                        accessibilityCollectDescription =
                            remoteStringRepository.translate(
                                PhraseKeys.DEAL_LIST_LOYALTY_CARD_COLLECT_POINT_ACCESSIBILITY,
                            ),
                        accessibilityPointsButtonDescription =
                            remoteStringRepository.translate(
                                PhraseKeys.DEAL_LIST_LOYALTY_CARD_MY_POINT_BUTTON_ACCESSIBILITY,
                            ),
                        accessibilityPointsBalance =
                            remoteStringRepository.translate(
                                PhraseKeys.DEAL_MYPOINTS_TOTALPOINTS_LABEL,
                                mapOf("pointsValue" to (pointsBalance ?: 0)),
                            )
                    )
                else null
            )
        }
    }
}
