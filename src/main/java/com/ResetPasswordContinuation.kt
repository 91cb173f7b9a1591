/*
 * Exposes resetPassword under another name, with @Throws so Java callers see
 * ResetPasswordLockDurationNotExceeded as a checked exception.
 */
@file:Suppress("EXPOSED_RECEIVER_TYPE")

package com

import com.ralnotra.repository.account.AccountRepositoryImpl
import com.ralnotra.repository.account.models.ResetPasswordLockDurationNotExceeded

@Throws(ResetPasswordLockDurationNotExceeded::class)
suspend fun AccountRepositoryImpl.requestPasswordReset(identifier: String, code: String) =
    resetPassword(identifier, code)
