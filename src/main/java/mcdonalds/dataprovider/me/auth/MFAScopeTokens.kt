/*
 * Holds the MFA scope's JWT refresh, access and authorization tokens, a legacy bearer string and
 * the last refresh time; copy() reuses the same ReentrantLock unless a new one is passed.
 */
package mcdonalds.dataprovider.me.auth

import com.JwtToken
import java.util.Date
import java.util.concurrent.locks.ReentrantLock

data class MFAScopeTokens(
        override var jwtRefreshToken: JwtToken? = null,
        override var jwtAccessToken: JwtToken? = null,
        var legacyBearerToken: String? = null,
        override var lastTimeRefreshed: Date? = null,
        override var jwtAuthorizationToken: JwtToken? = null,
        override val lockForScope: ReentrantLock = ReentrantLock(),
        override val name: String? = "MFAScopeToken"
) : AppScopeTokens()
