/*
 * Turns DS token responses from the MFA and device-token flows into stored tokens, and builds a
 * DsTokenBundle from a raw token and a lifetime in seconds.
 */
package com.ralnotra.repository.authentication.utils.c3

import app.renridex.api.account.v1.models.DeviceTokenResponseV1
import app.renridex.api.account.v1.models.MfaResponseV1
import com.ralnotra.repository.authentication.models.DsTokenBundle

interface C3DsTokenResponseDecoder {

    fun decodeAndStoreResponse(response: MfaResponseV1.DsTokenResponse)

    fun decodeAndStoreResponse(response: DeviceTokenResponseV1.DeviceTokenDsResponse)

    fun buildDsTokenBundle(
        token: String,
        expiresIn: Int
    ): DsTokenBundle
}
