/*
 * Builds the presentation model for a video from advertisement news content, copying the text
 * fields and the click-through route and requiring a video URL.
 */
package com.ralnotra.presentation.video.models

import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent

/**
 * Represents an instance of a video.
 */
data class Video(
    val title: String?,
    val contentDescription: String?,
    val videoUrl: String,
    val videoDescription: String?,
    val clickThroughRoute: RouteInstance<*>?
) {
    companion object {

        /**
         * mediaName becomes videoUrl, so a null mediaName throws IllegalStateException;
         * mediaDescription feeds contentDescription, description feeds videoDescription, and other
         * nulls pass through unchanged.
         */
        fun from(newsContent: AdvertisementNewsContent.Video): Video {
            return newsContent.run {
                Video(
                    title,
                    mediaDescription,
                    mediaName ?: throw IllegalStateException("A URL is required for the video to function."),
                    description,
                    clickThroughRoute
                )
            }
        }
    }
}
