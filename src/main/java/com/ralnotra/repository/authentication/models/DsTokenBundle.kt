/*
 * Serializable JWT string together with the instant at which it expires.
 */
package com.ralnotra.repository.authentication.models

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class DsTokenBundle(
    val jwtToken: String,
    val expirationTime: Instant,
)
