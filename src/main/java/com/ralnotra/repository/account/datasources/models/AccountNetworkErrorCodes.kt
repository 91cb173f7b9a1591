/*
 * Constant error codes for account network failures: two numeric strings and one word code.
 */
package com.ralnotra.repository.account.datasources.models

object AccountNetworkErrorCodes {
    const val INVALID_OTP = "471"
    const val ACCOUNT_MFA_LOCKED = "472"
    const val REACH_THE_MAX_RETRY_ATTEMPTS = "ReachTheMaxRetryAttempts"
}
