/*
 * Models advertisement content in three shapes: a news story, a video and a restaurant map. All
 * three share an id, a placement code, an optional channel, a splash type and an optional
 * click-through route. Each variant adds its own display flags and media fields, and all are
 * immutable data carriers with no behavior of their own.
 */
package com.ralnotra.repository.advertisement.models

import com.ralnotra.core.models.Animation
import com.ralnotra.core.navigation.models.RouteInstance
import kotlin.time.Instant

/**
 * Because the class is sealed, a when over it can list the three subclasses without an else
 * branch, so adding a variant makes such whens fail to compile until they handle it.
 */
sealed class AdvertisementNewsContent {
    abstract val id: Int
    abstract val title: String?
    abstract val splashContentType: AdvertisementSplashType
    abstract val placementCode: String
    abstract val channelCode: String?
    abstract val clickThroughRoute: RouteInstance<*>?

    data class NewsStory(
        override val channelCode: String?,
        override val clickThroughRoute: RouteInstance<*>?,
        override val id: Int,
        override val splashContentType: AdvertisementSplashType,
        override val title: String?,
        override val placementCode: String,
        val animationOverlay: Animation?,
        val colorize: Boolean,
        val countdownTimer: AdvertisementCountdownTimer? = null,
        val description: String?,
        val endDate: Instant?,
        val hideDescription: Boolean,
        val hideReadMore: Boolean,
        val hideTitle: Boolean,
        val mediaDescription: String?,
        val mediaName: String?,
        val redirectUrl: String?,
        val showCountdownTimer: Boolean,
    ) : AdvertisementNewsContent() {
        // Each show flag independently decides whether its unit appears, and the text color is
        // kept as a raw string.
        data class AdvertisementCountdownTimer(
            val countdownTimestamp: Instant,
            val countdownTextColor: String,
            val showDays: Boolean,
            val showHours: Boolean,
            val showMinutes: Boolean,
            val showSeconds: Boolean,
        )

        // The companion is empty, but it lets extension functions be declared on NewsStory itself.
        companion object
    }

    data class Video(
        override val channelCode: String?,
        override val clickThroughRoute: RouteInstance<*>?,
        override val id: Int,
        override val splashContentType: AdvertisementSplashType,
        override val placementCode: String,
        override val title: String?,
        val description: String?,
        val hideDescription: Boolean,
        val hideTitle: Boolean,
        val isVideoAutoStart: Boolean,
        val isVideoLooped: Boolean,
        val mediaDescription: String?,
        val mediaName: String?,
        val redirectUrl: String?,
    ) : AdvertisementNewsContent() {
        /**
         * The companion is empty, but it lets extension functions be declared on Video itself.
         */
        companion object
    }

    /**
     * This is the only variant without text or media fields, and its route defaults to null so it
     * can be omitted at construction.
     */
    data class RestaurantMap(
        override val channelCode: String?,
        override val clickThroughRoute: RouteInstance<*>? = null,
        override val id: Int,
        override val splashContentType: AdvertisementSplashType,
        override val title: String?,
        override val placementCode: String,
    ) : AdvertisementNewsContent() {
        companion object
    }
}
