/*
 * Sealed base for scope tokens that judges recency from lastTimeRefreshed and validity from a
 * decoded JWT's expiresAt, both against the current clock.
 */
package mcdonalds.dataprovider.me.auth

import com.DecodedJwt
import com.JwtToken
import com.ScopeTokens
import java.util.Date

sealed class AppScopeTokens : ScopeTokens {

    override fun hasRecentlyRefreshed(): Boolean {
        return lastTimeRefreshed?.let {
            val diff = Date().time - it.time
            // 4 minutes is 240000 ms; a null refresh time counts as not recent.
            diff < (4 * 60 * 1000)
        } ?: false
    }

    override fun isTokenValid(token: JwtToken?): Boolean {
        return if (token != null) {
            val now = Date()
            now.before((token as DecodedJwt).payload.expiresAt)
        } else {
            false
        }
    }
}
