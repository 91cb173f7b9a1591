/*
 * Supplies the legacy token as an Authorization header in two ways: intercept adds it to each
 * OkHttp request, and headers exposes it as a deferred map.
 */
package mcdonalds.dataprovider.me.auth

import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent

class LegacyAuthInterceptor(
        private val authTokenManager: AuthTokenManager
) : Interceptor, KoinComponent {
    companion object {
        private val legacyAuthHeaderKey = "Authorization"
    }

    /**
     * fromCallable defers the token read to each subscription, not to property access.
     */
    val headers: Single<Map<String,String>>
        get() = Single.fromCallable {
            mapOf(
                    legacyAuthHeaderKey to authTokenManager.getLegacyToken()
            )
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val request = realChain.request()
        val builder = request.newBuilder()

        // addHeader appends rather than replaces, so a request that already has Authorization is
        // sent with two.
        builder.addHeader(
                "Authorization",
                authTokenManager.getLegacyToken()
        )

        return realChain.proceed(builder.build())
    }
}
