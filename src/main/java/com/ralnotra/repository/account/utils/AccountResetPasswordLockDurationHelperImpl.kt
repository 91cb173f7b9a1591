/*
 * Keeps in memory, per email address, the time setTimestamp was last called for it. The lock
 * counts as exceeded once that time plus the minute count from the remote config data source is
 * reached. An address that was never stamped always counts as exceeded, and the minute count is
 * re-read on every check.
 */
package com.ralnotra.repository.account.utils

import com.ralnotra.repository.account.datasources.AccountRemoteConfigDataSource
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

internal class AccountResetPasswordLockDurationHelperImpl(
    private val clock: Clock,
    private val remoteConfigDataSource: AccountRemoteConfigDataSource,
) : AccountResetPasswordLockDurationHelper {
    internal val resetPasswordLockTimestamps = mutableMapOf<String, Instant>()

    override fun isResetPasswordLockDurationExceeded(emailAddress: String): Boolean {
        val lockDurationMinutes = remoteConfigDataSource.resetPasswordLockDuration

        val lastSuccessfulResetPasswordTimestamp = resetPasswordLockTimestamps[emailAddress]

        return if (lastSuccessfulResetPasswordTimestamp == null) {
            true
        } else {
            // The comparison is inclusive: stamped at 10:00 with 15 minutes, this returns true
            // from exactly 10:15, and a duration of 0 is exceeded at once.
            clock.now() >= lastSuccessfulResetPasswordTimestamp +
                lockDurationMinutes.toDuration(DurationUnit.MINUTES)
        }
    }

    override fun setTimestamp(emailAddress: String) {
        resetPasswordLockTimestamps[emailAddress] = clock.now()
    }
}
