package com.ralnotra.repository.authentication.datasources.plexure

import com.ralnotra.repository.authentication.models.MfaChallenge

/**
 * Manages the various challenge tokens when initiating the OTP flow and MFA flows
 */
interface PlexureMfaStorageDataSource {
    /**
     * Get the current MFA challenge token without first checking if it exists. Ensure that
     * [hasPendingMfaChallenge] is true first.
     */
    fun getPendingMfaChallenge(): MfaChallenge
    /**
     * Call this before getPendingMfaChallenge, which reads without a null fallback.
     */
    fun hasPendingMfaChallenge(): Boolean
    fun setPendingMfaChallenge(mfaChallenge: MfaChallenge)
    /**
     * This removes only the pending challenge and leaves every token untouched.
     */
    fun clearPendingMfaState()
}
