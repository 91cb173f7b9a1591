/*
 * Read view of a parsed token. Every claim accessor reads straight from the typed payload, so
 * implementations supply only the raw string, header, payload, signature and validity check.
 */
package com.ralnotra.lib.jwt.models

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
interface Jwt<T : JwtPayload> {
    val jwtString: String
    val header: Map<String, String>

    val payload: T
    val signature: String

    val subject: String?
        get() = payload.sub
    val audience: List<String>?
        get() = payload.aud
    val issuer: String?
        get() = payload.iss

    val notBefore: Instant?
        get() = payload.nbf
    val expiresAt: Instant?
        get() = payload.exp
    val issuedAt: Instant?
        get() = payload.iat
    val id: String?
        get() = payload.jti

    /**
     * Implementations decide what valid means against the given clock.
     */
    fun isValid(leeway: Duration = 0.seconds, clock: Clock): Boolean
}
