/*
 * Declares how raw Plexure token response parts become typed token models, with one overload of
 * decode per response component type. The combined authentication response yields a
 * DecodedAuthenticationTokens that exposes several tokens at once. The other overloads decode a
 * single kind. The JWT-based token overloads take the AuthType the token is expected to belong to,
 * while the OAuth2 code and legacy access token overloads do not.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.authentication.models.AccessTokenResponseComponent
import com.ralnotra.core.authentication.models.ActivityTokenResponseComponent
import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.core.authentication.models.AuthorizationTokenResponseComponent
import com.ralnotra.core.authentication.models.LegacyAccessTokenResponseComponent
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureOauth2CodeResponse
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.Oauth2Code

interface PlexureTokenResponseDecoder
{
    // Returns a view over every token in a full authentication response, including whether MFA,
    // authorization or legacy tokens are present.
    fun decode(
        response : AuthenticationTokenResponseComponents,
        authType : AuthType
    ) : DecodedAuthenticationTokens

    fun decode(
        response : AccessTokenResponseComponent,
        authType : AuthType
    ) : AccessToken

    fun decode (
        response: ActivityTokenResponseComponent,
        authType: AuthType
    ) : ActivityToken

    fun decode (
        response: AuthorizationTokenResponseComponent,
        authType: AuthType
    ) : AuthorizationToken

    // Turns the code string from an OAuth2 code response into an Oauth2Code.
    fun decode(
        response: PlexureOauth2CodeResponse
    ) : Oauth2Code
    // Wraps the legacy access token string as given, without JWT decoding.
    fun decode(
        response: LegacyAccessTokenResponseComponent
    ) : LegacyAccessToken

}
