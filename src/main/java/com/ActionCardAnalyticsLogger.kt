/*
 * Sets an action-card content type and a content id taken from the card on an analytics event; the
 * mode, fixed at construction, picks which form of the id is sent.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.advertisement.models.ActionCard

class ActionCardAnalyticsLogger(
    val card: ActionCard,
    val mode: Int,
) : Function1<AnalyticsEventData, Unit> {

    override fun invoke(data: AnalyticsEventData) {
        when (mode) {
            0 -> {
                val type = AnalyticsParameters.ContentType
                data.param(type, type.ACTION_CARD)
                // Mode 0 sends the raw card id wrapped in a ContentId.Value, while modes 1 and 2
                // pass the card's analyticsString.
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(card.id))
            }
            1 -> {
                val type = AnalyticsParameters.ContentType
                data.param(type, type.ACTION_CARD)
                data.param(AnalyticsParameters.ContentId, card.analyticsString)
            }
            2 -> {
                // Mode 2 sets the same two parameters as mode 1, with the content id set first.
                data.param(AnalyticsParameters.ContentId, card.analyticsString)
                val type = AnalyticsParameters.ContentType
                data.param(type, type.ACTION_CARD)
            }
            else -> {
                val type = AnalyticsParameters.ContentType
                data.param(type, type.ACTION_CARD)
                // Any other mode turns underscores into spaces, so "promo_card_1" is sent as
                // "promo card 1".
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(card.id.replace("_", " ")))
            }
        }
    }
}
