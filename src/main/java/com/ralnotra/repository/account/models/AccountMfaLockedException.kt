/*
 * AccountException subtype for a locked MFA state; the message defaults to null.
 */
package com.ralnotra.repository.account.models

class AccountMfaLockedException(message: String? = null) : AccountException(message)
