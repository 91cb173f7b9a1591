/*
 * Pairs a preformatted time string with the timer's current expiration stage.
 */
package com.ralnotra.core.timer

data class TimerContent(
    val formattedTime: String,
    val expirationType: TimerExpirationType
)
