/*
 * Suspends on the repository's fetchDsAccessToken and returns its result unchanged, typed as Any?.
 */
package com

import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl

class AuthenticationContinuation(private val repository: AuthenticationRepositoryImpl) {
    public suspend fun invokeSuspend(): Any? {
        return this.repository.fetchDsAccessToken()
    }
}
