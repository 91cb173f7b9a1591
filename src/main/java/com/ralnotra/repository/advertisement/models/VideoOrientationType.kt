/*
 * Maps the response's VideoOrientation onto this enum, keeping the model separate from the
 * response type.
 */
package com.ralnotra.repository.advertisement.models

import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse.VideoOrientation

enum class VideoOrientationType {
    Portrait,
    Landscape,
    Both;

    companion object {

        // Unknown orientations fall back to portrait
        internal fun from(videoOrientation: VideoOrientation): VideoOrientationType {
            // The when has no else branch, so a new VideoOrientation value fails compilation until
            // it is mapped here.
            return when (videoOrientation) {
                VideoOrientation.Portrait,
                VideoOrientation.Unknown -> Portrait
                VideoOrientation.Landscape -> Landscape
                VideoOrientation.Both -> Both
            }
        }

    }

}
