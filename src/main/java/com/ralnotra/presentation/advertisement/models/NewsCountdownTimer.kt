/*
 * Copies a news story's countdown timer settings from the repository into a presentation model.
 * The model holds the target instant, the text colour string and four flags for whether days,
 * hours, minutes and seconds are shown.
 */
package com.ralnotra.presentation.advertisement.models

import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent

import kotlin.time.Instant

data class NewsCountdownTimer(
    val countdownTimestamp: Instant,
    val countdownTextColor: String,
    val showDays: Boolean,
    val showHours: Boolean,
    val showMinutes: Boolean,
    val showSeconds: Boolean
) {
    companion object{
        /**
         * Copies each field one for one, with no conversion and no validation.
         */
        fun from(advertisement : AdvertisementNewsContent.NewsStory.AdvertisementCountdownTimer) : NewsCountdownTimer {
            return NewsCountdownTimer(
                countdownTimestamp = advertisement.countdownTimestamp,
                countdownTextColor = advertisement.countdownTextColor,
                showDays = advertisement.showDays,
                showHours = advertisement.showHours,
                showMinutes = advertisement.showMinutes,
                showSeconds = advertisement.showSeconds
            )
        }
    }
}
