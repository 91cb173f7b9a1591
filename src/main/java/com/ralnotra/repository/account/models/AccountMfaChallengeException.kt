/*
 * AccountException subtype for an MFA challenge; the message may be omitted.
 */
package com.ralnotra.repository.account.models

class AccountMfaChallengeException(message: String? = null) :
    AccountException(message)
