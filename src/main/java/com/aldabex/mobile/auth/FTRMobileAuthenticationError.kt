/*
 * This is the sealed root of the authentication errors, each a Throwable with its message fixed at
 * construction.
 */
package com.aldabex.mobile.auth

sealed class FTRMobileAuthenticationError(override val message: String) : Throwable(message) {
    object AttestationDisabled : FTRMobileAuthenticationError("Authentication disabled")
    object InvalidCertificate : FTRMobileAuthenticationError("Invalid certificate")
}
