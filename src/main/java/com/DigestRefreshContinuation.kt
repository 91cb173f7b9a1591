/*
 * Suspends on the Ktor digest auth provider's refreshToken with the given response and returns its
 * result as Any?.
 */
package com

import io.ktor.client.plugins.auth.providers.DigestAuthProvider
import io.ktor.client.statement.HttpResponse

class DigestRefreshContinuation(private val provider: DigestAuthProvider) {
    public suspend fun invokeSuspend(response: HttpResponse): Any? {
        return this.provider.refreshToken(response)
    }
}
