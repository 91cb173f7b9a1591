/*
 * Read-only view of a decoded set of authentication tokens, with presence flags for the
 * authorization and legacy access tokens and a check for an MFA response.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaToken

interface DecodedAuthenticationTokens {
    val hasAuthorizationToken: Boolean
    val hasLegacyAccessToken: Boolean

    val authorizationToken: AuthorizationToken
    val mfaToken: MfaToken
    val legacyAccessToken: LegacyAccessToken
    val accessToken: AccessToken
    val activityToken: ActivityToken

    fun isMfaResponse(): Boolean
}
