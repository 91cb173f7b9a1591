/*
 * Builds the restaurant map, news story and video advertisement models from one backend
 * advertisement response, each through a from extension on the model's companion. All three copy
 * the shared fields, trim the title, pick one splash type from the two splash flags, and turn the
 * click-through URL into a route with the supplied link mapper. News stories and videos also read
 * display switches from the advertisement's content tag codes, so the presence of a tag is what
 * turns a switch on.
 */
package com.ralnotra.repository.advertisement.utils

import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.advertisement.models.AdvertisementSplashType
import io.github.aakira.napier.Napier

/**
 *  Converters from backend advertisements to news content models.
 */
fun AdvertisementNewsContent.RestaurantMap.Companion.from(
    advertisement: AdvertisementApiResponse,
    linkMapper: NavigationLinkMapper,
) = AdvertisementNewsContent.RestaurantMap(
    channelCode = advertisement.channelCode,
    clickThroughRoute = advertisement.clickThroughUrl?.let { linkMapper.translateLinkToKmmRoute(it) },
    id = advertisement.id,
    splashContentType = if (advertisement.isFullSplashScreen) {
        // Full splash wins over half splash: if both flags are true the result is Fullscreen, and
        // if neither is true it is None.
        AdvertisementSplashType.Fullscreen
    } else if (advertisement.isHalfSplashScreen) {
        AdvertisementSplashType.HalfScreen
    } else {
        AdvertisementSplashType.None
    },
    title = advertisement.title?.trim(),
    placementCode = advertisement.placementCode.serialName
)

/**
 * Each recognised tag code becomes a boolean switch. For example, the codes hide_title and
 * card_colorize give hideTitle = true and colorize = true, and every other switch is false.
 * redirectUrl keeps the raw click-through URL alongside the translated route.
 */
fun AdvertisementNewsContent.NewsStory.Companion.from(
    advertisement: AdvertisementApiResponse,
    linkMapper: NavigationLinkMapper,
) = AdvertisementNewsContent.NewsStory(
    channelCode = advertisement.channelCode,
    id = advertisement.id,
    splashContentType = if (advertisement.isFullSplashScreen) {
        AdvertisementSplashType.Fullscreen
    } else if (advertisement.isHalfSplashScreen) {
        AdvertisementSplashType.HalfScreen
    } else {
        AdvertisementSplashType.None
    },
    title = advertisement.title?.trim(),
    placementCode = advertisement.placementCode.serialName,
    description = advertisement.description?.trim(),
    hideTitle = advertisement.contentTagReferenceCodes.contains("hide_title"),
    hideDescription = advertisement.contentTagReferenceCodes.contains("hide_body"),
    hideReadMore = advertisement.contentTagReferenceCodes.contains("hide_read_more"),
    colorize = advertisement.contentTagReferenceCodes.contains("card_colorize"),
    redirectUrl = advertisement.clickThroughUrl,
    mediaDescription = advertisement.imageDescription,
    endDate = advertisement.endDate,
    mediaName = advertisement.image,
    clickThroughRoute = try {
        // An exception from the mapper is caught here, logged at debug level with the raw URL, and
        // turned into a null route, so a story whose link cannot be translated is still built. A
        // null URL skips the mapper and also gives null.
        advertisement.clickThroughUrl?.let { linkMapper.translateLinkToKmmRoute(it) }
    } catch (e: Exception) {
    Napier.d("The news story link cannot be translated to KmmRoute: ${advertisement.clickThroughUrl}")
    null
    },
    showCountdownTimer = advertisement.contentTagReferenceCodes.contains("show_countdown_timer"),
    animationOverlay = advertisement.animationOverlay,
)

fun AdvertisementNewsContent.Video.Companion.from(
    advertisement: AdvertisementApiResponse,
    linkMapper: NavigationLinkMapper
) =
    AdvertisementNewsContent.Video(
        channelCode = advertisement.channelCode,
        clickThroughRoute = advertisement.clickThroughUrl?.let { linkMapper.translateLinkToKmmRoute(it) },
        id = advertisement.id,
        splashContentType = if (advertisement.isFullSplashScreen) {
            AdvertisementSplashType.Fullscreen
        } else if (advertisement.isHalfSplashScreen) {
            AdvertisementSplashType.HalfScreen
        } else {
            AdvertisementSplashType.None
        },
        placementCode = advertisement.placementCode.serialName,
        title = advertisement.title?.trim(),
        description = advertisement.description?.trim(),
        hideTitle = advertisement.contentTagReferenceCodes.contains("hide_title"),
        hideDescription = advertisement.contentTagReferenceCodes.contains("hide_body"),
        isVideoAutoStart = advertisement.isVideoAutoStart,
        isVideoLooped = advertisement.isVideoLooped,
        redirectUrl = advertisement.clickThroughUrl,
        mediaName = if (advertisement.isVideo) {
            // Video adverts use the content URL as their media, and all others use the image name,
            // so this one field can hold either kind of media.
            advertisement.contentUrl
        } else {
            advertisement.image
        },
        mediaDescription = advertisement.imageDescription,
    )
