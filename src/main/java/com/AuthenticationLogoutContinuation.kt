/*
 * Suspends on the repository's DS user logout and returns its result untyped.
 */
package com

import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl

class AuthenticationLogoutContinuation(private val repository: AuthenticationRepositoryImpl) {
    suspend fun logout(): Any? {
        return repository.logoutDsUser()
    }
}
