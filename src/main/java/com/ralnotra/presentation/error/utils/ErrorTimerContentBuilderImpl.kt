/*
 * Drives the retry countdown. The end instant is fixed once from the injected clock, then
 * buildTimerContent is called with it repeatedly. Each call recomputes the seconds left and yields
 * either a disabled button with a translated message or default content.
 */
package com.ralnotra.presentation.error.utils

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.presentation.error.models.ErrorTimerContent
import com.ralnotra.presentation.error.models.ErrorTimerContent.ErrorButtonState
import kotlin.math.sign
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

internal class ErrorTimerContentBuilderImpl(
    private val remoteStringRepository: RemoteStringRepository,
    private val clock: Clock
) : ErrorTimerContentBuilder {

    /**
     * Zero becomes DEFAULT_DELAY, so 0 yields now plus 5s and 30 yields now plus 30s. A negative
     * value is kept and gives an instant already past.
     */
    override fun buildTimerExpirationTime(timeoutInSeconds: Int): Instant =
        clock.now().plus(
            // A timeout of 0 falls back to a minimal default delay.
            duration = (
                if (timeoutInSeconds == 0) {
                    DEFAULT_DELAY
                } else {
                    timeoutInSeconds
                }
                ).seconds
        )

    override fun buildTimerContent(expirationTime: Instant): ErrorTimerContent {
        // inWholeSeconds truncates, so 4.9s left shows as 4, and anything under one second counts
        // as 0 and ends the countdown.
        val remainingTime = (expirationTime - clock.now()).inWholeSeconds
        // sign is 1 only for a strictly positive count. Zero or negative falls through to the
        // default, enabled content.
        return if (remainingTime.sign == 1) {
            val timerText = remoteStringRepository.translate(
                key = PhraseKeys.ERROR_SERVER_OVERLOAD_TRY_AGAIN_AFTER_DELAY_LABEL,
                values = mapOf("seconds" to remainingTime)
            )
            ErrorTimerContent(
                startTimer = true,
                formattedTimeMessage = timerText,
                errorButtonState = ErrorButtonState.Disabled
            )
        } else {
            ErrorTimerContent()
        }
    }

    companion object {
        private const val DEFAULT_DELAY = 5
    }
}
