/*
 * This authentication error passes the caller's message through unchanged.
 */
package com.aldabex.mobile.auth

data class UnableToRetrieveAttestationChallenge(override val message: String) :
    FTRMobileAuthenticationError(
        message
    )
