/*
 * Runs the multi-factor authentication screen. On appearance it reads the route params and the
 * pending challenge, then shows code entry and listens for deeplinks that carry a code; if there
 * is no pending challenge it navigates away at once. A submitted code is checked locally, then
 * exchanged for account tokens through the login or market-change call that matches the challenge;
 * app data is refreshed and the screen leaves by a route picked from its origin. All handlers
 * share the lateinit params and mfaChallenge set in onViewAppeared, so ViewAppeared must be
 * handled before the others.
 */
package com.ralnotra.presentation.mfa

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.mfa.models.CodeValidationError
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountMfaLockedException
import com.ralnotra.repository.account.models.InvalidOtpException
import com.ralnotra.repository.account.utils.MfaCodeValidator
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.models.MfaChallenge
import com.ralnotra.repository.initialization.InitializationRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

/**
 * The view model starts in Loading, so handlers that need CoreMfa reject events until
 * onViewAppeared has emitted it.
 */
class MfaViewModel(
    private val accountMerchantIdUpdater: AccountMerchantIdUpdater,
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val initializationRepository: InitializationRepository,
    private val authenticationHandler: AuthenticationHandler,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val validator: MfaCodeValidator,
    errorHandler: RevolverErrorHandler<MfaState, MfaEffect, Throwable>,
    initialState: MfaState = MfaState.Loading(),
) : RevolverViewModel<MfaEvent, MfaState, MfaEffect>(initialState) {

    /**
     * A repeated ViewAppeared cancels the earlier deeplink collector through this job, so
     * collectors do not stack.
     */
    private var mfaJob: Job? = null

    /**
     * Assigned only when a pending challenge exists; buildDescription reads it, so it must not run
     * before that branch.
     */
    internal lateinit var mfaChallenge: MfaChallenge
    /**
     * Assigned on every ViewAppeared before anything else; navigation and logout all read
     * params.origin.
     */
    internal lateinit var params: Route.Mfa.Params

    /**
     * Submit rebuilds CoreMfa with the constructor, not copy, so this field carries the resend
     * visibility across it; without it the button would reappear during the cooldown.
     */
    internal var cachedShowResend = true

    private suspend fun onViewAppeared(
        event: MfaEvent.ViewAppeared,
        emitter: Emitter<MfaState, MfaEffect>,
    ) {
        params = navigation.deserializeRouteParams(Route.Mfa, event.params)
        val routeInstance = RouteInstance.from(Route.Mfa, params)
        navigation.setCurrentRouteOnScreenView(routeInstance)

        // Without a pending challenge there is nothing to verify, so no input is shown and the
        // screen goes to the failure route.
        if (authenticationRepository.hasPendingMfaChallenge()) {
            mfaChallenge = authenticationRepository.getPendingMfaChallenge()
            if (params.origin == Route.Mfa.Origin.Registration) {
                firebaseAnalytics.logEvent("mfa_setup_start")
            }
            // A code passed in the route params prefills the field, and logout is offered only
            // when the screen was opened during initialization.
            emitter.state(
                MfaState.CoreMfa(
                    code = params.code ?: "",
                    showLogout = params.origin == Route.Mfa.Origin.Initialization,
                    mfaSupportText = buildDescription(),
                ),
            )

            navigation.onScreenDataLoaded(Route.Mfa)

            mfaJob?.cancel()
            mfaJob =
                viewModelScope.launch {
                    // Only the code of a deeplink to the MFA route reaches the view model.
                    navigation.deeplinkObservable.collect { routeInstance ->
                        (routeInstance?.params as? Route.Mfa.Params)?.let { emit(MfaEvent.MfaDeeplinkReceived(it.code)) }
                    }
                }
        } else {
            val navigationEvent = buildNavigation(params.redirectOnFailedRoute)
            emitter.effect(MfaEffect.Navigation(navigationEvent))
        }
    }

    private suspend fun onSubmit(
        event: MfaEvent.Submit,
        emitter: Emitter<MfaState, MfaEffect>,
    ) {
        // The check throws IllegalStateException, which reaches the Throwable error handler
        // registered in init.
        check(state.value is MfaState.CoreMfa) {
            "Submission only supported in CoreMfa state."
        }
        val code = event.otpCode

        // Blank or wrong-length codes never reach the network. A null entry falls back to the
        // route code and then to an empty string.
        if (code.isNullOrBlank() || validator.isInvalidLength(event.otpCode)) {
            emitter.state(
                MfaState.CoreMfa(
                    code ?: params.code ?: "",
                    CodeValidationError.InvalidLength,
                    showResend = cachedShowResend,
                    showLogout = params.origin == Route.Mfa.Origin.Initialization,
                    mfaSupportText = buildDescription(),
                ),
            )
            return
        }

        firebaseAnalytics.logEvent("select_content") { param("item_id", "mfa_entry") }
        // Loading replaces CoreMfa, so a second Submit during the request fails the check above.
        emitter.state(MfaState.Loading())
        try {
            // The challenge is read from the repository again, not from the cached field. The when
            // covers both challenge types and picks the matching token call.
            val accountTokens = when (val challenge = authenticationRepository.getPendingMfaChallenge()) {
                is MfaChallenge.Login -> accountRepository.loginUserWithMfa(code, challenge.username)
                is MfaChallenge.ChangeMarket -> accountRepository.changeMarketWithMfa(code)
            }
            authenticationHandler.updateAffectedDataBeforeLogin()
            authenticationRepository.clearPendingMfaChallenge()
            // If accountTokens is null, checkNotNull throws IllegalStateException, which neither
            // catch below handles and which goes to the error handler.
            authenticationRepository.applyConsumerTokens(checkNotNull(accountTokens))
            if (authenticationRepository.isUserLoggedIn()) {
                firebaseAnalytics.logEvent("mfa_done")
            }

            // After initialization, tags, the merchant id and app data are loaded in this order;
            // other origins only refresh the data affected by the login.
            if (params.origin == Route.Mfa.Origin.Initialization) {
                accountRepository.fetchTagValues()
                accountMerchantIdUpdater.ensureAccountHasCorrectMerchantId()

                initializationRepository.loadAppDataAfterMfaChallenge()
            } else {
                authenticationHandler.updateAffectedDataAfterLogin()
            }

            val navigationEvent = buildNavigation(params.redirectOnSuccessRoute)
            emitter.effect(MfaEffect.Navigation(navigationEvent))
        } catch (e: AccountMfaLockedException) {
            // A locked account replaces the input with the locked state, and that screen is logged
            // as a screen view.
            emitter.state(MfaState.MfaLocked())
            firebaseAnalytics.logEvent("screen_view") {
                param("screen_name", "mfa_locked")
                param("screen_class", "MfaLocked")
            }
        } catch (e: InvalidOtpException) {
            // A rejected code keeps what the user typed and marks it Incorrect, keeping the
            // current resend visibility.
            emitter.state(
                MfaState.CoreMfa(
                    code = code,
                    codeValidationError = CodeValidationError.Incorrect,
                    showResend = cachedShowResend,
                    showLogout = params.origin == Route.Mfa.Origin.Initialization,
                    mfaSupportText = buildDescription(),
                ),
            )
        }
    }

    private suspend fun onLogout(
        event: MfaEvent.Logout,
        emitter: Emitter<MfaState, MfaEffect>,
    ) {
        logoutAndLoadAppData()
        val navigationEvent = buildNavigation(params.redirectOnFailedRoute)
        emitter.effect(MfaEffect.Navigation(navigationEvent))
    }

    private suspend fun onResendEmail(event: MfaEvent.ResendEmail, emitter: Emitter<MfaState, MfaEffect>) {
        // Calling this outside CoreMfa throws IllegalStateException, which goes to the error
        // handler.
        val currentState = state.value as? MfaState.CoreMfa ?: error("cannot call resendEmail from this state")

        try {
            firebaseAnalytics.logEvent("select_content") { param("item_id", "resend_email") }
            accountRepository.resendOtpCodeEmail()
            cachedShowResend = false
            emitter.state(currentState.copy(showResend = false))
            viewModelScope.launch {
                // Resend stays hidden for one minute; the state is read after the delay, and
                // nothing changes if it is no longer CoreMfa.
                delay(1.minutes)
                // After one minute the state is read again, so the code or error entered meanwhile
                // is kept; if the screen left CoreMfa, nothing changes.
                val delayedState = state.value as? MfaState.CoreMfa ?: return@launch
                cachedShowResend = true
                emitter.state(delayedState.copy(showResend = true))
            }
        } catch (e: AccountMfaLockedException) {
            emitter.state(MfaState.MfaLocked())
        } catch (e: Exception) {
            cachedShowResend = true
            emitter.state(currentState.copy(showResend = true))
        }
    }

    private suspend fun onMfaDeeplinkReceived(
        event: MfaEvent.MfaDeeplinkReceived,
        emitter: Emitter<MfaState, MfaEffect>,
    ) {
        // A deeplink is ignored outside CoreMfa or without a code. In that case
        // markDeeplinkAsHandled is never called.
        val currentState = state.value as? MfaState.CoreMfa ?: return
        val newState = currentState.copy(code = event.code ?: return)
        emitter.state(newState)
        navigation.markDeeplinkAsHandled()
        // The view gets the code as an effect, so it can fill its input on top of the state
        // update.
        emitter.effect(MfaEffect.AutoFillMfaCode(event.code))
    }

    private suspend fun onMfaLockedButtonPressed(
        event: MfaEvent.MfaLockedButtonPressed,
        emitter: Emitter<MfaState, MfaEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") { param("item_id", "back_btn") }
        logoutAndLoadAppData()

        val navigationEvent = buildNavigation(params.redirectOnFailedRoute)
        emitter.effect(MfaEffect.Navigation(navigationEvent))
    }

    // How to leave the MFA screen depends on where it was opened from
    private suspend fun buildNavigation(redirectRoute: KmmRoute) = when (params.origin) {
        Route.Mfa.Origin.Initialization -> navigation.setRootScreen(redirectRoute)
        Route.Mfa.Origin.ChangeMarket -> navigation.setRootScreen(redirectRoute)
        // Login origin dismisses the screen and ignores redirectRoute.
        Route.Mfa.Origin.Login -> navigation.dismiss(true)
        // Registration pushes the redirect route rather than replacing the root.
        Route.Mfa.Origin.Registration -> navigation.push(redirectRoute, false)
    }

    /**
     * Shared by onLogout and onMfaLockedButtonPressed; both navigate to redirectOnFailedRoute
     * afterwards.
     */
    internal suspend fun logoutAndLoadAppData() {
        // always logout
        authenticationHandler.logoutUser()

        // reload app data if the MFA screen was shown during initialization
        if (params.origin == Route.Mfa.Origin.Initialization) {
            initializationRepository.loadAppDataAfterMfaChallenge()
        }
    }

    internal fun buildDescription() = when (val challenge = mfaChallenge) {
        is MfaChallenge.Login -> remoteStringRepository.translate(
            PhraseKeys.ACCOUNT_MFA_DESCRIPTION,
            mapOf("email" to (challenge.username)),
        )

        is MfaChallenge.ChangeMarket -> remoteStringRepository.translate(
            PhraseKeys.ACCOUNT_MFA_DESCRIPTION_OPTIONAL,
        )
    }

    /**
     * Each handler is bound to its event type. Any Throwable a handler does not catch, such as the
     * check failures above, goes to errorHandler.
     */
    init {
        addEventHandler<MfaEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<MfaEvent.Submit>(::onSubmit)
        addEventHandler<MfaEvent.ResendEmail>(::onResendEmail)
        addEventHandler<MfaEvent.Cancel>(::onCancel)
        addEventHandler<MfaEvent.Logout>(::onLogout)
        addEventHandler<MfaEvent.MfaLockedButtonPressed>(::onMfaLockedButtonPressed)
        addEventHandler<MfaEvent.MfaDeeplinkReceived>(::onMfaDeeplinkReceived)

        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    private fun onCancel(
        cancel: MfaEvent.Cancel,
        emitter: Emitter<MfaState, MfaEffect>,
    ) {
        // Cancel only asks the view for a confirmation dialog; logging out happens only if a
        // Logout event follows.
        emitter.effect(MfaEffect.ShowLogoutDialog)
    }
}
