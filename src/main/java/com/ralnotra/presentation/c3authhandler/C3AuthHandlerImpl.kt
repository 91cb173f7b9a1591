/*
 * Wraps the authentication repository so that each completed sign-in, by login without MFA or by
 * MFA registration, marks the user signed in for analytics and Braze. Logout clears that state
 * across the repositories.
 */
package com.ralnotra.presentation.c3authhandler

import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.OrderStatus
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.models.DsConsentTokenBundle
import com.ralnotra.repository.c3account.C3AccountRepository
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class C3AuthHandlerImpl(
    private val authenticationRepository: C3AuthenticationRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val accountRepository: C3AccountRepository,
    private val brazeProvider: BrazeProvider
) : C3AuthHandler {
    /**
     * If the repository exposes an external user id, mParticle and Braze both switch to it first.
     * The signed-in flag and the success event are logged either way, and missing route data gives
     * empty screen fields.
     */
    private fun trackSignInSuccess(signInAnalyticsContext: SignInAnalyticsContext) {
        authenticationRepository.externalUserId?.let {
            analyticsRepository.mParticle.loginUser(it)
            brazeProvider.changeUser(it)
        }
        analyticsRepository.mParticle.setIsSignedIn(true)

        analyticsRepository.mParticle.logSignInSuccessful(
            orderStatus = OrderStatus.NotStarted,
            screen = signInAnalyticsContext.route?.mParticleRouteName.orEmpty(),
            screenType = signInAnalyticsContext.route?.mParticleGroupType.orEmpty(),
            signInMethod = signInAnalyticsContext.signInMethod,
            linkName = "sign-in successful",
        )
    }

    override suspend fun login(email: String, password: String?, analytics: SignInAnalyticsContext): Boolean {
        // A true result means an MFA step is still pending. Success is tracked here only when it
        // is false; registerMfa tracks it after the code is accepted.
        val showMfaScreen = authenticationRepository.login(email, password)

        if (!showMfaScreen) {
            trackSignInSuccess(analytics)
        }

        return showMfaScreen
    }

    override suspend fun logout() {
        authenticationRepository.logoutUser()
        analyticsRepository.mParticle.setIsSignedIn(false)
        analyticsRepository.mParticle.logoutUser()
        accountRepository.logoutUser()

        // Braze switches to a fresh random id instead of staying on the signed-out user.
        @OptIn(ExperimentalUuidApi::class)
        brazeProvider.changeUser(Uuid.random().toString())
    }

    override suspend fun registerMfa(code: String, email: String?, analytics: SignInAnalyticsContext): DsConsentTokenBundle {
        // A null bundle from the repository throws IllegalStateException, so tracking runs only
        // when a bundle is returned.
        return checkNotNull(authenticationRepository.registerMfa(code, email))
            .also {
                trackSignInSuccess(analytics)
            }
    }
}
