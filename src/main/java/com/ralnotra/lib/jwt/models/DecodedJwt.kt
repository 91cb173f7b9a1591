/*
 * Parsed token that judges validity by its expiry claim alone.
 */
package com.ralnotra.lib.jwt.models

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

data class DecodedJwt<T : JwtPayload>(
    override val jwtString: String,
    override val header: Map<String, String>,
    override val payload: T,
    override val signature: String
) : Jwt<T> {
    override fun isValid(leeway: Duration, clock: Clock): Boolean {
        return isValid(leeway, clock.now())
    }

    /**
     * The leeway is added to now. With exp at 100 s and now at 90 s, a 5 s leeway passes and a 15
     * s leeway fails. A token with no exp always passes.
     */
    internal fun isValid(leeway: Duration = 0.seconds, now: Instant): Boolean {
        val expiresAt = expiresAt
        return if (expiresAt != null) expiresAt.isAfter(now + leeway)
        else true
    }

    override fun toString(): String {
        return payload.toString()
    }
}
