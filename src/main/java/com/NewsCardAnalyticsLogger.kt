/*
 * Logs analytics for one news card. When invoked with an event builder, it adds the card's title,
 * its id as content id, the given content type, and the click URL if one is set. For any kind
 * other than 0 it also adds the card's list position. The caller supplies the card, type, URL and
 * kind at construction, so one instance always logs the same parameter set.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.advertisement.models.NewsCard

internal class NewsCardAnalyticsLogger(
    private val card: NewsCard,
    private val contentType: String,
    private val clickUrl: String?,
    private val kind: Int
): (AnalyticsEventData) -> Unit {

    override fun invoke(p1: AnalyticsEventData) {
        with(p1) {
            param(
                key = AnalyticsParameters.ContentName,
                value = card.title.toString()
            )
            // ContentId gets the same value on either branch, so kind does not change this
            // parameter.
            if(kind == 0){
                param(
                    key = AnalyticsParameters.ContentId,
                    value =
                        AnalyticsParameters.ContentId.Value(card.id.toString())
                )
            }
            else{
                param(
                    key = AnalyticsParameters.ContentId,
                    value =
                        AnalyticsParameters.ContentId.Value(card.id.toString())
                )
            }
            param(
                key = AnalyticsParameters.ContentType,
                value =
                    AnalyticsParameters.ContentType.Value(contentType)
            )
            // A null URL leaves ClickUrl out of the event rather than sending an empty value.
            if (clickUrl != null) {
                if(kind ==0) {
                    param(
                        key = AnalyticsParameters.ClickUrl,
                        value = clickUrl
                    )
                }
                else{
                    param(
                        key = AnalyticsParameters.ClickUrl,
                        value = clickUrl
                    )
                }
            }
            // Kind 0 omits ContentListPosition; every other kind sends the card's position as a
            // string.
            if(kind != 0) {
                param(
                    key = AnalyticsParameters.ContentListPosition,
                    value = card.contentPosition.toString()
                )
            }
        }
    }
}
