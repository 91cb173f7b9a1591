/*
 * Contract for computing an error countdown's end instant and turning it into timer UI state.
 */
package com.ralnotra.presentation.error.utils

import com.ralnotra.presentation.error.models.ErrorTimerContent
import kotlin.time.Instant

interface ErrorTimerContentBuilder {
    fun buildTimerExpirationTime(timeoutInSeconds: Int): Instant
    fun buildTimerContent(expirationTime: Instant): ErrorTimerContent
}
