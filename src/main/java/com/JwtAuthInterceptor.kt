package com

import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the access token of the request's scope (refreshed first when it is no longer valid) to the
 * requests that need one; an answer 401 refreshes the scope once and sends the request again.
 */
class JwtAuthInterceptor(val policy: JwtTokenManager, private val log: (String) -> Unit) : Interceptor {

    class Headers(val auth: Map<String, String>)

    /** The scope's lock keeps concurrent requests from refreshing the same scope twice. */
    fun headersFor(scopes: ScopeTokens): Single<Headers> = Single.fromCallable {
        scopes.lockForScope.lock()
        try {
            val access = scopes.jwtAccessToken
            val valid = if (access != null && scopes.isTokenValid(access)) scopes else policy.refreshToken(scopes).blockingGet()
            Headers(valid.jwtAccessToken?.let { mapOf(HEADER to it.token) } ?: emptyMap())
        } finally {
            scopes.lockForScope.unlock()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!policy.needsJwt(request.url)) return chain.proceed(request)
        val scopes = policy.scopedTokens(request.url)
        val sent = scopes.jwtAccessToken
        val response = chain.proceed(request.withHeaders(headersFor(scopes).blockingGet()))
        if (response.code != 401) return response
        response.close()
        log("401 on ${request.url}: refreshing ${scopes.name}")
        scopes.lockForScope.lock()
        try {
            // Another request may have refreshed the scope meanwhile.
            if (scopes.jwtAccessToken === sent) policy.refreshToken(scopes).blockingGet()
        } finally {
            scopes.lockForScope.unlock()
        }
        return chain.proceed(request.withHeaders(headersFor(scopes).blockingGet()))
    }

    private fun okhttp3.Request.withHeaders(headers: Headers): okhttp3.Request =
        newBuilder().apply { headers.auth.forEach { (name, value) -> header(name, value) } }.build()

    private companion object {
        const val HEADER = "X-Auth-Token"
    }
}
