package com.ralnotra.repository.account.utils

/**
 * Returns whether the reset password lock duration, which is set in Remote Config, has been
 * exceeded. This will use the last successful request to reset the password and determine if
 * the cool down period has expired.
 */
interface AccountResetPasswordLockDurationHelper {
    /**
     * Returns whether the reset password lock duration, which is set in Remote Config, has been
     * exceeded. This will use the last successful request to reset the password and determine if
     * the cool down period has expired.
     */
    fun isResetPasswordLockDurationExceeded(emailAddress: String): Boolean

    /**
     * This will mark the current time as a timestamp of the last successful attempt to send
     * password request.
     */
    fun setTimestamp(emailAddress: String)
}
