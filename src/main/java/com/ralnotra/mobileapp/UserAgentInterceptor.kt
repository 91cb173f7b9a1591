/*
 * Rebuilds each outgoing OkHttp request with a User-Agent header from MopSystemProvider, replacing
 * any earlier value, and passes it down the chain.
 */
package com.ralnotra.mobileapp

import com.ralnotra.presentation.mop.providers.MopSystemProvider
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.scope.Scope

// Intercepts requests and sets our user agent in the header.
class UserAgentInterceptor(private val scope: Scope) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The provider is fetched from the Koin scope on every request, not at construction.
        val request = chain.request().newBuilder()
                   .header("User-Agent", scope.get<MopSystemProvider>().gmalUserAgentHeader)
                   .build()
        return chain.proceed(request)
    }
}
