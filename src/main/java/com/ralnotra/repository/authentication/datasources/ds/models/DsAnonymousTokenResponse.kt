/*
 * Models an anonymous token reply as a serializable subtype of DsAuthenticationTokenResponse,
 * pairing a nested token-and-expiry payload with the shared status block.
 */
package com.ralnotra.repository.authentication.datasources.ds.models

import kotlinx.serialization.Serializable

@Serializable
data class DsAnonymousTokenResponse(
    val response: Response,
    override val status: DsAuthenticationTokenResponse.Status
) : DsAuthenticationTokenResponse() {

    @Serializable
    data class Response(
        val token: String,
        val expires: Int
    )
}
