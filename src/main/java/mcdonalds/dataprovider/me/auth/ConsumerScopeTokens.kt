/*
 * Holds the consumer-scope credentials: refresh, access and authorization JWTs, a legacy bearer
 * string, the last refresh time, a per-scope lock and a name. The token fields are mutable and
 * default to null, while the lock and name are fixed at construction. toString, equals and
 * hashCode all cover every constructor property, legacyBearerToken included.
 */
package mcdonalds.dataprovider.me.auth

import com.JwtToken
import java.util.Date
import java.util.concurrent.locks.ReentrantLock

class ConsumerScopeTokens(
    override var jwtRefreshToken: JwtToken? = null,
    override var jwtAccessToken: JwtToken? = null,
    var legacyBearerToken: String? = null,
    override var lastTimeRefreshed: Date? = null,
    override var jwtAuthorizationToken: JwtToken? = null,
    override val lockForScope: ReentrantLock = ReentrantLock(),
    override val name: String? = "ConsumerScopeToken"
) : AppScopeTokens() {
    override fun toString(): String {
        return "ConsumerScopeTokens(" +
                "jwtRefreshToken=${jwtRefreshToken}, "+
                "jwtAccessToken=${jwtAccessToken}, "+
                "legacyBearerToken=${legacyBearerToken}, "+
                "lastTimeRefreshed=${lastTimeRefreshed}, "+
                "jwtAuthorizationToken=${jwtAuthorizationToken}, "+
                "lockForScope=${lockForScope}, "+
                "name=${name})"
    }

    /**
     * Compares field by field in the same order hashCode combines them. ReentrantLock keeps
     * identity equality, so two instances with separate default locks are never equal even when
     * all their tokens match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumerScopeTokens) return false
        if (jwtRefreshToken != other.jwtRefreshToken) return false
        if (jwtAccessToken != other.jwtAccessToken) return false
        if (legacyBearerToken != other.legacyBearerToken) return false
        if (lastTimeRefreshed != other.lastTimeRefreshed) return false
        if (jwtAuthorizationToken != other.jwtAuthorizationToken) return false
        if (lockForScope != other.lockForScope) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Folds each field's hash in with the usual 31 multiplier, using 0 for null. Because the token
     * fields are var, the result changes whenever one of them is reassigned.
     */
    override fun hashCode(): Int {
        var result = jwtRefreshToken?.hashCode() ?: 0
        result = 31 * result + (jwtAccessToken?.hashCode() ?: 0)
        result = 31 * result + (legacyBearerToken?.hashCode() ?: 0)
        result = 31 * result + (lastTimeRefreshed?.hashCode() ?: 0)
        result = 31 * result + (jwtAuthorizationToken?.hashCode() ?: 0)
        result = 31 * result + lockForScope.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
