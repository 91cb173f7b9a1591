/*
 * Converts DS token responses into DsTokenBundle values and writes them to the DS token storage.
 * Each bundle gets an absolute expiry taken from the injected clock. The device-token response
 * yields only an anonymous token. The MFA response stores an access token, the refresh token as
 * received and the customer id, in that order.
 */
package com.ralnotra.repository.authentication.utils.c3

import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.MfaResponseV1
import com.ralnotra.repository.authentication.datasources.c3.C3DsTokenStorageDataSource
import com.ralnotra.repository.authentication.models.DsTokenBundle
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class C3DsTokenResponseDecoderImpl(
    private val clock: Clock,
    private val dsTokenStorage: C3DsTokenStorageDataSource
) : C3DsTokenResponseDecoder {

    override fun decodeAndStoreResponse(response: DeviceTokenResponseV1.DeviceTokenDsResponse) {
        val anonymousToken = buildDsTokenBundle(
            token = response.anonymousToken,
            expiresIn = response.expiry,
        )
        dsTokenStorage.putAnonymousToken(anonymousToken)
    }

    override fun decodeAndStoreResponse(response: MfaResponseV1.DsTokenResponse) {
        val accessToken = buildDsTokenBundle(
            token = response.accessToken,
            expiresIn = response.expiry,
        )
        dsTokenStorage.putAccessToken(accessToken)
        // The refresh token is passed on as received, without being wrapped in a bundle or given
        // an expiry here.
        dsTokenStorage.putRefreshToken(
            refreshToken = response.refreshToken,
        )
        dsTokenStorage.putCustomerId(response.customerId)
    }

    override fun buildDsTokenBundle(
        token: String,
        expiresIn: Int,
    ): DsTokenBundle {
        // This turns a relative lifetime into an absolute instant at decode time. For example, an
        // expiresIn of 3600 at 10:00:00 gives 11:00:00, and an expiresIn of zero gives the current
        // instant.
        val expirationTime = clock.now().plus(expiresIn.seconds)
        return DsTokenBundle(
            jwtToken = token,
            expirationTime = expirationTime,
        )
    }

}
