/*
 * Converts an advertisement API response into a bonus banner, rejecting entries without a title
 * and filling defaults for the rest. The caller supplies a date formatter, a navigation link
 * mapper and a time zone. The click-through link becomes a route, and the end instant becomes a
 * formatted local date.
 */
package com.ralnotra.repository.advertisement.models

import com.ralnotra.core.models.Animation
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse
import io.github.aakira.napier.Napier
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

data class AdvertisementBonusBanner(
    /**Asset information*/
    val title: String,
    val imageName: String?,
    val imageDescription: String,
    /**Timing information*/
    val goodThru: String?,
    val contentTagReferenceCodes: List<String>,
    val animationOverlay: Animation?,
    val id: Int,

    val clickThroughRoute: RouteInstance<*>?,
    val channelCode: String?
) {
    companion object {
        internal fun from(
            advertisement: AdvertisementApiResponse,
            formatter: LocalDateFormatterWithRC,
            linkMapper: NavigationLinkMapper,
            timeZone: TimeZone
        ): AdvertisementBonusBanner? {
            // A missing title drops the whole banner by returning null.
            val title = advertisement.title ?: return null
            val imageName = advertisement.image
            // A missing image description becomes an empty string because the field is non-null.
            val imageDescription = advertisement.imageDescription ?: ""
            // Any exception from the link mapper is logged at debug level and becomes a null
            // route, so a bad link does not fail the banner.
            val clickThroughRoute = try {
                advertisement.clickThroughUrl?.run(linkMapper::translateLinkToKmmRoute)
            } catch (exception: Exception) {
                Napier.d("The bonus banner link cannot be translated to KmmRoute: ${advertisement.clickThroughUrl}")
                null
            }

            val contentTagReferenceCodes = advertisement.contentTagReferenceCodes
            // The end instant is turned into a calendar date in the given zone, so the shown day
            // depends on that zone; a null end date leaves goodThru null.
            val goodThruDate = advertisement.endDate?.toLocalDateTime(timeZone)?.date?.let {
                formatter.format(it)
            }

            return AdvertisementBonusBanner(
                title = title,
                imageName = imageName,
                imageDescription = imageDescription,
                goodThru = goodThruDate,
                contentTagReferenceCodes = contentTagReferenceCodes,
                animationOverlay = advertisement.animationOverlay,
                id = advertisement.id,
                clickThroughRoute = clickThroughRoute,
                channelCode = advertisement.channelCode
            )
        }
    }
}
