/*
 * Abstracts the current time, an elapsed-window check and the local time-zone offset for activity
 * code.
 */
package com.ralnotra.repository.activity.utils

import kotlin.time.Instant

interface ActivityTimeHelper {
    fun getCurrentInstant(): Instant
    fun hasReachedTimeThreshold(instant: Instant): Boolean
    fun calculateTimeZoneOffset(): String
}
