/*
 * Holds a serializable access token and refresh token, built from a token response with an expiry
 * set after generation.
 */
package app.gmal.mop.mcd.authentication

import com.Timestamp
import kotlinx.serialization.Serializable

@Serializable
data class AccessToken (
	override val token: String,
	override val expiresAt: Long,
	val refreshToken: String
) : AuthToken {
	companion object {
		/**
		 * Expiry is the generation time plus 600 in Timestamp's units, so 1000 gives 1600.
		 */
		fun of(tokenResponse: AccessTokenResponse, generatedAt: Timestamp) = AccessToken(
			tokenResponse.response.accessToken,
			generatedAt.value + 600,
			tokenResponse.response.refreshToken
		)
	}
}
