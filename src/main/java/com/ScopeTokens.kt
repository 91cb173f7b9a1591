package com

import java.util.Date
import java.util.concurrent.locks.ReentrantLock

/**
 * The tokens of one auth scope (device, consumer, activity, MFA) and the lock that keeps one
 * refresh of the scope at a time.
 */
interface ScopeTokens {
    var jwtRefreshToken: JwtToken?
    var jwtAccessToken: JwtToken?
    var jwtAuthorizationToken: JwtToken?
    var lastTimeRefreshed: Date?
    val lockForScope: ReentrantLock
    val name: String?

    fun hasRecentlyRefreshed(): Boolean

    fun isTokenValid(token: JwtToken?): Boolean
}
