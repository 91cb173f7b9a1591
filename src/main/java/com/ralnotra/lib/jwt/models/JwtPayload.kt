/*
 * Reserved claims that every payload type must expose. Times are Instants, and the audience is a
 * non-null list.
 */
package com.ralnotra.lib.jwt.models

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
interface JwtPayload {
    //Reserved Claims
    val iss: String?
    val sub: String?
    val aud: List<String>
    val exp: Instant?
    val nbf: Instant?
    val iat: Instant?
    val jti: String?
}
