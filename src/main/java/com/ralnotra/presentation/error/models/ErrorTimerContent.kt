/*
 * Holds the error screen's countdown state: whether a timer should start, its message, and whether
 * the retry button is enabled, disabled or hidden; the accessibility hint simply reuses the
 * message.
 */
package com.ralnotra.presentation.error.models

data class ErrorTimerContent(
    val startTimer: Boolean = false,
    val formattedTimeMessage: String? = null,
    val errorButtonState: ErrorButtonState = ErrorButtonState.Default
) {

    val errorButtonAccessibilityHint: String?
        get() = formattedTimeMessage

    enum class ErrorButtonState {
        Default,
        Disabled,
        Hidden
    }
}
