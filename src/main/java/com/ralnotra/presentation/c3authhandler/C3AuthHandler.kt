/*
 * Declares the sign-in operations: password login reporting whether MFA follows, MFA registration
 * returning consent tokens, and logout.
 */
package com.ralnotra.presentation.c3authhandler

import com.ralnotra.repository.authentication.models.DsConsentTokenBundle

interface C3AuthHandler {
    suspend fun login(email: String, password: String?, analytics: SignInAnalyticsContext): Boolean
    suspend fun registerMfa(code: String, email: String?, analytics: SignInAnalyticsContext): DsConsentTokenBundle
    suspend fun logout()
}
