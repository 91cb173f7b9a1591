/*
 * Merges five token interfaces, so one non-null tokenType property satisfies all of them at once.
 */
package com.ralnotra.core.authentication.models

interface AuthenticationTokenResponseComponents :
    MfaTokenResponseComponent,
    AccessTokenResponseComponent,
    ActivityTokenResponseComponent,
    AuthorizationTokenResponseComponent,
    LegacyAccessTokenResponseComponent {

    fun isMfaResponse(): Boolean {
        // A null, empty or whitespace-only MFA token gives false here.
        return !this.jwtMfaToken.isNullOrBlank()
    }

    companion object {
        const val BEARER_TOKEN_TYPE = "Bearer"
    }
}
