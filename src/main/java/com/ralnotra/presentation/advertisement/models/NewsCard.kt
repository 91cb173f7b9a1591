/*
 * Models the cards in a news and advertisement feed as a closed hierarchy with three variants:
 * video, news story and restaurant map. The base class fixes the fields every card shares, such as
 * identity, position, routing and codes. Each variant adds its own media, display and
 * accessibility text.
 */
package com.ralnotra.presentation.advertisement.models

import com.ralnotra.core.models.Animation
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.restaurant.models.RestaurantPin

/**
 * Being sealed, only the nested classes here can extend it, so a when over a NewsCard that covers
 * Video, NewsStory and RestaurantMap is exhaustive.
 */
sealed class NewsCard {
    abstract val id: Int
    abstract val title: String?
    abstract val contentPosition: Int
    /**
     * Nullable on every variant, and RestaurantMap defaults it to null, as it does redirectUrl.
     */
    abstract val clickThroughRoute: RouteInstance<*>?
    abstract val channelCode: String?
    abstract val placementCode: String
    abstract val redirectUrl: String?

    data class Video(
        override val id: Int,
        override val title: String?,
        override val contentPosition: Int,
        override val clickThroughRoute: RouteInstance<*>?,
        override val channelCode: String?,
        override val placementCode: String,
        val body: String?,
        val mediaDescription: String?,
        val mediaUrl: String?,
        val redirectButtonType: ButtonType?,
        val redirectButtonAccessibilityText: String?,
        override val redirectUrl: String?,
        val isVideoLooped: Boolean,
        val isVideoAutoStart: Boolean,
        val videoPlayAccessibilityLabel: String,
        val videoPauseAccessibilityLabel: String,
        val videoStatePlayingAccessibilityText: String,
        val videoStatePausedAccessibilityText: String,
        val videoStateLoadingAccessibilityText: String
    ) : NewsCard() {
        // The empty companion object gives callers a receiver for extension functions reached
        // through the class name, such as NewsCard.Video.someFactory().
        companion object
    }

    /**
     * Only countdownTimer has a default here, so callers may omit it and get null.
     */
    data class NewsStory(
        override val id: Int,
        override val title: String?,
        override val contentPosition: Int,
        override val clickThroughRoute: RouteInstance<*>?,
        override val channelCode: String?,
        override val placementCode: String,
        val body: String?,
        val mediaUrl: String?,
        val mediaDescription: String?,
        val countdownTimer: NewsCountdownTimer? = null,
        val shouldTintBackground: Boolean,
        val animationOverlay: Animation?,
        val redirectButtonType: ButtonType?,
        val redirectButtonAccessibilityText: String?,
        override val redirectUrl: String?
    ) : NewsCard() {
        companion object
    }

    /**
     * Defaults id to 0, so two maps built without an id compare as equal when their other fields
     * match.
     */
    data class RestaurantMap(
        override val id: Int = 0,
        override val title: String?,
        override val contentPosition: Int,
        override val channelCode: String?,
        override val clickThroughRoute: RouteInstance<*>? = null,
        override val redirectUrl: String? = null,
        override val placementCode: String,

        val mapTitle: String,
        val linkText: String,
        val restaurantCards: List<NewsRestaurantMapCard>,
        val pinList: List<RestaurantPin>,

        val nextButtonContentDescription: String,
        val previousButtonContentDescription: String
    ) : NewsCard() {
        companion object
    }

    /**
     * Video and NewsStory hold this as a nullable redirectButtonType, so a card may carry no
     * button type at all.
     */
    enum class ButtonType {
        Internal,
        External
    }
}
