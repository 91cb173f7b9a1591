/*
 * Turns advertisement news content from the repository layer into presentation NewsCard models.
 * Titles and bodies go through the remote string repository's mustache formatting, and fixed
 * labels come from translated phrase keys. Each converter is a companion extension that receives
 * the content together with its contentPosition, so the caller decides the ordering. The
 * restaurant map converter builds both its cards and its pins from one restaurant list, and its
 * pins come from RestaurantPin.from at the end. The story and video converters derive their
 * redirect button type from the click-through route in the same way.
 */
package com.ralnotra.presentation.advertisement.utils

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.models.NewsCountdownTimer
import com.ralnotra.presentation.advertisement.models.NewsRestaurantMapCard
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder

/**
 * Cards and pins are mapped separately from the same list, so a restaurant dropped by one mapping
 * may still appear in the other. The index given to each card is its position in the original
 * list, not in the filtered result: if restaurant 0 yields no card, the first card still gets
 * index 1.
 */
internal fun NewsCard.RestaurantMap.Companion.from(
    advertisement: AdvertisementNewsContent.RestaurantMap,
    restaurants: List<RestaurantWithOpenState>,
    remoteStringRepository: RemoteStringRepository,
    restaurantContentBuilder: RestaurantContentBuilder,
    orderIsEnabled: Boolean,
    contentPosition: Int
): NewsCard.RestaurantMap {
    return NewsCard.RestaurantMap(
        id = advertisement.id,
        title = advertisement.title?.let { remoteStringRepository.formatMustacheString(it) },
        contentPosition = contentPosition,
        channelCode = advertisement.channelCode,
        placementCode = advertisement.placementCode,
        mapTitle = remoteStringRepository.translate(PhraseKeys.HOME_MAP_SECTION_TITLE),
        linkText = remoteStringRepository.translate(PhraseKeys.HOME_MAP_SECTION_BUTTON_TEXT),
        restaurantCards = restaurants.mapIndexedNotNull { index, restaurant ->
            NewsRestaurantMapCard.from(
                restaurant,
                orderIsEnabled,
                restaurantContentBuilder,
                remoteStringRepository,
                index
            )
        },
        pinList = restaurants.mapNotNull { RestaurantPin.from(it, orderIsEnabled) },
        nextButtonContentDescription = remoteStringRepository.translate(PhraseKeys.HOME_MAP_SECTION_ACCESSIBILITY_NEXT),
        previousButtonContentDescription = remoteStringRepository.translate(PhraseKeys.HOME_MAP_SECTION_ACCESSIBILITY_PREVIOUS)
    )
}

internal fun NewsCard.NewsStory.Companion.from(
    advertisement: AdvertisementNewsContent.NewsStory,
    remoteStringRepository: RemoteStringRepository,
    urlBuilder: ImageUrlBuilder,
    deviceInfo: DeviceInfo,
    contentPosition: Int
): NewsCard.NewsStory {
    // A missing route at any level means no button; an ExternalUrl route gives External; any other
    // route name gives Internal.
    val buttonType = when (advertisement.clickThroughRoute?.route?.name) {
        null -> null
        RouteName.ExternalUrl -> NewsCard.ButtonType.External
        else -> NewsCard.ButtonType.Internal
    }

    // Title and body are formatted first and then discarded by takeIf when their hide flag is set,
    // so a hidden field is null even when the content has text. The countdown timer follows the
    // same pattern with showCountdownTimer. Reduced motion on the device removes the animation
    // overlay. The accessibility text exists only for External buttons: takeIf yields null
    // otherwise, so translate is not called at all.
    return NewsCard.NewsStory(
        id = advertisement.id,
        title = advertisement.title?.let { remoteStringRepository.formatMustacheString(it) }.takeIf { !advertisement.hideTitle },
        contentPosition = contentPosition,
        clickThroughRoute = advertisement.clickThroughRoute,
        channelCode = advertisement.channelCode,
        placementCode = advertisement.placementCode,
        body = advertisement.description?.let { remoteStringRepository.formatMustacheString(it) }.takeIf { !advertisement.hideDescription },
        mediaUrl = urlBuilder.constructImageUrl(advertisement.mediaName),
        mediaDescription = advertisement.mediaDescription,
        countdownTimer = advertisement.countdownTimer
            ?.let { NewsCountdownTimer.from(it) }
            .takeIf { advertisement.showCountdownTimer },
        shouldTintBackground = advertisement.colorize,
        animationOverlay = if (deviceInfo.isReducedMotionEnabled) null else advertisement.animationOverlay,
        redirectButtonType = buttonType,
        redirectButtonAccessibilityText = remoteStringRepository.takeIf { buttonType == NewsCard.ButtonType.External }
            ?.translate(PhraseKeys.HOME_OPEN_EXTERNAL_LINK_ACCESSIBILITY_TEXT),
        redirectUrl = advertisement.redirectUrl
    )
}

internal fun NewsCard.Video.Companion.from(
    advertisement: AdvertisementNewsContent.Video,
    remoteStringRepository: RemoteStringRepository,
    contentPosition: Int
): NewsCard.Video {
    // Same route-to-button mapping as the news story converter.
    val buttonType = when (advertisement.clickThroughRoute?.route?.name) {
        null -> null
        RouteName.ExternalUrl -> NewsCard.ButtonType.External
        else -> NewsCard.ButtonType.Internal
    }

    // Unlike the news story, mediaUrl takes mediaName as it is, without passing it through an
    // image URL builder. This card has no countdown timer or animation overlay, and it translates
    // five fixed video accessibility strings on every call.
    return NewsCard.Video(
        id = advertisement.id,
        title = advertisement.title?.let { remoteStringRepository.formatMustacheString(it) }.takeIf { !advertisement.hideTitle },
        contentPosition = contentPosition,
        clickThroughRoute = advertisement.clickThroughRoute,
        channelCode = advertisement.channelCode,
        placementCode = advertisement.placementCode,
        body = advertisement.description?.let { remoteStringRepository.formatMustacheString(it) }.takeIf { !advertisement.hideDescription },
        mediaDescription = advertisement.mediaDescription,
        mediaUrl = advertisement.mediaName,
        redirectButtonType = buttonType,
        redirectButtonAccessibilityText = remoteStringRepository.takeIf { buttonType == NewsCard.ButtonType.External }
            ?.translate(PhraseKeys.HOME_OPEN_EXTERNAL_LINK_ACCESSIBILITY_TEXT),
        redirectUrl = advertisement.redirectUrl,
        isVideoLooped = advertisement.isVideoLooped,
        isVideoAutoStart = advertisement.isVideoAutoStart,
        videoPlayAccessibilityLabel = remoteStringRepository.translate(PhraseKeys.HOME_VIDEO_BANNER_ACCESSIBILITY_PLAY),
        videoPauseAccessibilityLabel = remoteStringRepository.translate(PhraseKeys.HOME_VIDEO_BANNER_ACCESSIBILITY_PAUSE),
        videoStatePlayingAccessibilityText = remoteStringRepository.translate(PhraseKeys.HOME_VIDEO_BANNER_ACCESSIBILITY_PLAYING),
        videoStatePausedAccessibilityText = remoteStringRepository.translate(PhraseKeys.HOME_VIDEO_BANNER_ACCESSIBILITY_PAUSED),
        videoStateLoadingAccessibilityText = remoteStringRepository.translate(PhraseKeys.HOME_VIDEO_BANNER_ACCESSIBILITY_LOADING)
    )
}

internal fun RestaurantPin.Companion.from(
    restaurant: RestaurantWithOpenState,
    isMop: Boolean
): RestaurantPin? {
    // The elvis return runs before the pin is constructed, so a restaurant without an id makes the
    // whole function return null, and the map converter's mapNotNull then drops it. Only the
    // Closed open state disables a pin; every other state leaves it enabled. Every pin gets the
    // same fixed zoom of 10.
    return RestaurantPin(
        id = restaurant.id ?: return null,
        coordinates = RestaurantCoordinates(
            latitude = restaurant.latitude,
            longitude = restaurant.longitude
        ),
        isEnabled = restaurant.openState != RestaurantWithOpenState.OpenState.Closed,
        // Restaurants without mobile ordering are marked only when ordering is enabled
        style = if (isMop && !restaurant.mopEnabled) RestaurantPin.Style.NoMobileOrder else RestaurantPin.Style.Default,
        accessibilityRestaurantName = restaurant.name,
        zoom = 10.0f
    )
}
