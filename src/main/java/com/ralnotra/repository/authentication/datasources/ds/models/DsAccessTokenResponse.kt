/*
 * Describes a decoded authentication reply: a nested payload carrying access and refresh tokens,
 * plus the status required by DsAuthenticationTokenResponse.
 */
package com.ralnotra.repository.authentication.datasources.ds.models

import kotlinx.serialization.Serializable

@Serializable
data class DsAccessTokenResponse(
    val response: Response,
    override val status: DsAuthenticationTokenResponse.Status
) : DsAuthenticationTokenResponse() {

    /**
     * Both tokens lack defaults, so kotlinx.serialization fails decoding when either field is
     * missing.
     */
    @Serializable
    data class Response(
        val accessToken: String,
        val refreshToken: String
    )

}
