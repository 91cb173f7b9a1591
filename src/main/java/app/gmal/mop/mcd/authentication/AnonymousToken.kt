package app.gmal.mop.mcd.authentication

import com.Timestamp

/**
 * expiresAt is absolute, so generatedAt.time 1000 plus expires 3600 gives 4600; both must use one
 * unit.
 */
data class AnonymousToken(
    override val token: String, override val expiresAt: Long
) : AuthToken {
    companion object {
        // The token expires its reported lifetime after the time it was generated.
        fun of(anonymousTokenResponse: AnonymousTokenResponse, generatedAt: Timestamp) = AnonymousToken(
            anonymousTokenResponse.response.token, generatedAt.time + anonymousTokenResponse.response.expires
        )
    }
}
