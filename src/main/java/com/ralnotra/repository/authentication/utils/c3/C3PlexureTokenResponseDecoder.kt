/*
 * Declares decoders that turn each Plexure login, registration, MFA and device-token response into
 * stored tokens, plus builders for individual token models. Login and registration each have both
 * a tokens response and an MFA-required response. The MFA and device-token flows only deliver
 * tokens. Every builder takes an AuthType except those for the MFA token and the DS bundle.
 */
package com.ralnotra.repository.authentication.utils.c3

import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.LoginResponseV1
import app.renridex.api.account.v1.models.MfaResponseV1
import app.renridex.api.account.v1.models.RegisterResponseV1
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.MfaToken

interface C3PlexureTokenResponseDecoder {

    fun decodeAndStoreResponse(response: LoginResponseV1.PlexureMfaResponse)

    fun decodeAndStoreResponse(response: LoginResponseV1.PlexureTokensResponse)

    fun decodeAndStoreResponse(response: RegisterResponseV1.PlexureTokensResponse)

    fun decodeAndStoreResponse(response: RegisterResponseV1.PlexureMfaRequiredResponse)

    fun decodeAndStoreResponse(response: MfaResponseV1.PlexureTokensResponse)

    fun decodeAndStoreResponse(response: DeviceTokenResponseV1.DeviceTokenPlexureResponse)

    /**
     * Pairs the refresh token with the access token in one model, which is where the validator
     * reads both from.
     */
    fun buildAccessToken(
        authType: AuthType,
        refreshToken: String,
        accessToken: String
    ): AccessToken

    fun buildAuthorizationToken(
        authType: AuthType,
        authorizationToken: String
    ): AuthorizationToken

    fun buildActivityToken(
        authType: AuthType,
        activityToken: String
    ): ActivityToken

    fun buildMfaToken(mfaToken: String): MfaToken

    fun buildDsTokenBundle(
        token: String,
        expiresIn: Int
    ): DsTokenBundle
}
