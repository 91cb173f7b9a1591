package com

import io.reactivex.Single
import okhttp3.HttpUrl

/**
 * What the JSON web token interceptor asks of the app: which requests carry a token, the scope
 * whose tokens a request carries, and a refresh of that scope.
 */
interface JwtTokenManager {
    fun needsJwt(requestUrl: HttpUrl): Boolean

    fun scopedTokens(requestUrl: HttpUrl): ScopeTokens

    fun refreshToken(refreshScope: ScopeTokens): Single<ScopeTokens>
}
