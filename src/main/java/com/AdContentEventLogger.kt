/*
 * Fills an analytics event with advertisement details when invoked as a builder lambda. The
 * constructor chosen sets kind, and invoke branches on it. Kind 0 writes the title, the id and an
 * optional content type. Any other kind writes the stored value as a click URL, writes the id
 * fields, and maps the splash layout to a content type.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.advertisement.models.AdvertisementSplashType

class AdContentEventLogger : Function1<AnalyticsEventData, Unit> {
    val value: String?
    val kind: Int
    val content: AdvertisementNewsContent

    /**
     * Putting value first gives kind 1, where value is treated as a click URL.
     */
    constructor(value: String?, content: AdvertisementNewsContent) {
        this.kind = 1
        this.value = value
        this.content = content
    }

    /**
     * Putting content first gives kind 0, where value is an optional content type name.
     */
    constructor(content: AdvertisementNewsContent, value: String?) {
        this.kind = 0
        this.content = content
        this.value = value
    }

    override fun invoke(data: AnalyticsEventData) {
        when (this.kind) {
            0 -> {
                data.param(AnalyticsParameters.ContentName, "${content.title}")
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value("${content.id}"))
                val contentTypeValue = this.value
                // A null value leaves the content type parameter out.
                if (contentTypeValue != null) {
                    data.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.Value(contentTypeValue))
                }
            }
            else -> {
                val clickUrl = this.value
                // The string template turns a null URL into the text null rather than skipping the
                // parameter.
                data.param(AnalyticsParameters.ClickUrl, "$clickUrl")
                data.param(AnalyticsParameters.ContentName, "${content.id}")
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value("${content.id}"))
                val contentType = when (this.content.splashContentType) {
                    AdvertisementSplashType.Fullscreen -> AnalyticsParameters.ContentType.SPLASH_FULL_SCREEN
                    AdvertisementSplashType.HalfScreen -> AnalyticsParameters.ContentType.SPLASH_HALF_SCREEN
                    // Splash type None yields no content type, so the parameter is omitted below.
                    AdvertisementSplashType.None -> null
                }
                if (contentType != null) {
                    data.param(AnalyticsParameters.ContentType, contentType)
                }
            }
        }
    }
}
