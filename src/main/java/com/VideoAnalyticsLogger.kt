/*
 * Adds video parameters to an analytics event, and type chooses which ones. Type 0 and the
 * fallback type skip a missing title or media URL, while type 1 requires both. Types 0 and 1
 * require a redirect URL and send the duration, and type 1 also sends the current position. The
 * fallback type sends the progress percent instead, with no target URL or duration.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.models.VideoDetails

class VideoAnalyticsLogger(
    val video: NewsCard.Video,
    val details: VideoDetails,
    val type: Int,
) :
    Function1<AnalyticsEventData, Unit> {
    override fun invoke(data: AnalyticsEventData) {
        when (type) {
            0 -> {
                val title = video.title
                if (title != null) {
                    data.param(AnalyticsParameters.VideoTitle, title)
                }
                val url = video.mediaUrl
                if (url != null) {
                    // Media URLs are cut to their first 100 characters, so a 30-character URL
                    // passes whole and a 250-character one keeps only its first 100.
                    data.param(AnalyticsParameters.VideoUrl, url.take(100))
                }
                data.param(AnalyticsParameters.VideoId, video.id)
                data.param(AnalyticsParameters.VideoDuration, details.duration)
                data.param(AnalyticsParameters.VideoAutoStart, details.isAutoStart)
                // requireNotNull throws IllegalArgumentException on a null redirect URL, after the
                // parameters above have already been added to the event.
                data.param(AnalyticsParameters.VideoTargetUrl, requireNotNull(video.redirectUrl))
            }

            1 -> {
                // A null title or media URL throws here rather than being skipped, unlike in the
                // other two types.
                data.param(AnalyticsParameters.VideoTitle, requireNotNull(video.title))
                data.param(AnalyticsParameters.VideoUrl, requireNotNull(video.mediaUrl).take(100))
                data.param(AnalyticsParameters.VideoId, video.id)
                // The millisecond position is converted with toInt() before it is added.
                data.param(AnalyticsParameters.VideoCurrentTime, details.currentPositionInMilli.toInt())
                data.param(AnalyticsParameters.VideoAutoStart, details.isAutoStart)
                data.param(AnalyticsParameters.VideoTargetUrl, requireNotNull(video.redirectUrl))
                data.param(AnalyticsParameters.VideoDuration, details.duration)
            }

            else -> {
                val title = video.title
                if (title != null) {
                    data.param(AnalyticsParameters.VideoTitle, title)
                }
                val url = video.mediaUrl
                if (url != null) {
                    data.param(AnalyticsParameters.VideoUrl, url.take(100))
                }
                data.param(AnalyticsParameters.VideoId, video.id)
                // This progress parameter replaces both the duration and the position used by
                // types 0 and 1.
                data.param(AnalyticsParameters.VideoPercent, details.currentProgressPercent)
                data.param(AnalyticsParameters.VideoAutoStart, details.isAutoStart)
            }
        }
    }
}
