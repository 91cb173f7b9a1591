/*
 * Holds the activity scope's parsed JWTs, legacy bearer string and last refresh time in mutable
 * fields, with one lock per instance; the expiry and recency checks come from AppScopeTokens.
 */
package mcdonalds.dataprovider.me.auth

import com.JwtToken
import java.util.Date
import java.util.concurrent.locks.ReentrantLock

data class ActivityScopeTokens(
    override var jwtRefreshToken: JwtToken? = null,
    override var jwtAccessToken: JwtToken? = null,
    var legacyBearerToken: String? = null,
    override var lastTimeRefreshed: Date? = null,
    override var jwtAuthorizationToken: JwtToken? = null,
    override val lockForScope: ReentrantLock = ReentrantLock(),
    override val name: String? = "ActivityScopeToken"
) : AppScopeTokens()
