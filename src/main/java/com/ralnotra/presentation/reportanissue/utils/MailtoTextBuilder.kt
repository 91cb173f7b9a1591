package com.ralnotra.presentation.reportanissue.utils

/**
 * Platform-specific helper for constructing a mailto: URI string.
 */
interface MailtoTextBuilder {
    /** Returns the new line sequence to use in e-mail bodies on this platform */
    fun getPlatformNewLineForEmail(): String
    /**
     * Combines recipient, subject and body into one mailto: URI string.
     */
    fun buildString(
        recipient: String,
        subject: String,
        body: String,
    ): String
}
