package com.ralnotra.repository.account.models

import com.ralnotra.core.authentication.models.AuthenticationTokenResponseComponents
import com.ralnotra.repository.account.datasources.models.AccountPlexureResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Account token response object
 */
@Serializable
data class AccountTokenResponse(
    @SerialName("token_type") override val tokenType: String = "Bearer",
    override val jwtAccessToken: String? = null,
    override val jwtRefreshToken: String? = null,
    override val jwtActivityToken: String? = null,
    override val jwtMfaToken: String? = null,
    override val jwtAuthorizationToken: String? = null,
    @SerialName("access_token") override val legacyAccessToken: String? = null,
    internal val consumerInfo: AccountPlexureResponse.DetailsResponse? = null
) : AuthenticationTokenResponseComponents
