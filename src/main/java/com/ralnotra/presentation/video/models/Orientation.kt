/*
 * Converts the repository's nullable video orientation type into this presentation enum of three
 * values.
 */
package com.ralnotra.presentation.video.models

import com.ralnotra.repository.advertisement.models.VideoOrientationType

enum class Orientation {
    Portrait,
    Landscape,
    Both;

    companion object {
        /**
         * A null or any other unmatched value falls back to Portrait instead of failing.
         */
        fun from(videoOrientation: VideoOrientationType?): Orientation =
            when (videoOrientation) {
                VideoOrientationType.Portrait -> Portrait
                VideoOrientationType.Landscape -> Landscape
                VideoOrientationType.Both -> Both
                else -> Portrait
            }
    }
}
