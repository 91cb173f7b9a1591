/*
 * Runs a login screen as an event-driven view model. Each LoginEvent type has a handler that reads
 * or updates the cached form input, then emits either a LoginState to render or a LoginEffect that
 * carries a navigation event. onViewAppeared must run first, because it sets the lateinit params
 * that the login, reset-password and signup handlers read. Field edits pass through onSubmitFields
 * into cachedFields, and onLogin checks those cached values strictly before calling the account
 * repository. Any Throwable that a handler doesn't catch goes to the injected error handler.
 */
package com.ralnotra.presentation.login

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.login.models.LoginFields
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountException
import com.ralnotra.repository.account.models.AccountMfaLockedException
import com.ralnotra.repository.account.utils.FieldEditedEntryValidator
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class LoginViewModel(
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val editedFieldValidator: FieldEditedEntryValidator,
    private val authenticationHandler: AuthenticationHandler,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val strictValidator: FormSubmitEntryValidator,
    private val firebaseAnalytics : FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<LoginState, LoginEffect, Throwable>,
    initialState: LoginState = LoginState.Loading()
) : RevolverViewModel<LoginEvent, LoginState, LoginEffect>(initialState) {

    /**
     * Set only in onViewAppeared, so any handler that reads it before that event throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.Login.Params
    /**
     * Holds the latest email and password across events, since edit events may carry only one
     * field. Cancel and the MFA-locked button replace it with a fresh LoginFields.
     */
    internal var cachedFields = LoginFields()

    init {
        internalEventHandler(LoginEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(LoginEvent.SubmitFields::class, ::onSubmitFields)
        internalEventHandler(LoginEvent.Login::class, ::onLogin)
        internalEventHandler(LoginEvent.Cancel::class, ::onCancel)
        internalEventHandler(LoginEvent.MfaLockedButtonPressed::class, ::onMfaLockedButtonPressed)
        internalEventHandler(LoginEvent.ResetPasswordPressed::class, ::onResetPasswordPressed)
        internalEventHandler(LoginEvent.SignupLinkPressed::class, ::onSignupLinkPressed)

        // Registered for Throwable, so it covers any failure a handler lets escape, such as a
        // loginUser exception that is not an AccountException.
        internalErrorHandler(
            Throwable::class,
            errorHandler::handleError
        )
    }

    private suspend fun onViewAppeared(
        event: LoginEvent.ViewAppeared,
        emitter: Emitter<LoginState, LoginEffect>
    ) {
        params = navigation.deserializeRouteParams(Route.Login, event.params)
        val currentRoute = RouteInstance.from(Route.Login, params)
        navigation.setCurrentRouteOnScreenView(currentRoute)

        // Keep a prefilled email but drop the password
        if (cachedFields.email.isNotNullOrEmpty())
            // If the email is null or empty, nothing is dropped and any cached password stays.
            cachedFields = cachedFields.copy(password = null)

        // Both fields start valid, with no error text and no banner, so nothing is flagged before
        // the user types.
        emitter.state(
            LoginState.Login(
                true,
                true,
                null,
                null,
                null
            )
        )

        navigation.onScreenDataLoaded(Route.Login)
    }

    private suspend fun onLogin(
        event: LoginEvent.Login,
        emitter: Emitter<LoginState, LoginEffect>
    ) {
        val password = cachedFields.password
        val email = cachedFields.email

        // This is the strict check used at submit time, unlike the edit-time validator in
        // onSubmitFields.
        val isEmailValid = strictValidator.isEmailValid(email)
        val isPasswordValid = password.isNotNullOrEmpty()

        // The email == null test also smart-casts email to non-null for the loginUser call below.
        if (!isPasswordValid || !isEmailValid || email == null) {
            val emailErrorText = if (!isEmailValid) {
                when {
                    // A null or "" email gets the empty-field text. Any other invalid value, such
                    // as "abc", gets the invalid-format text.
                    email == null ||
                    email.isEmpty() -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_EMPTY_ERROR)
                    else -> remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_INVALID_ERROR)
                }
            } else {
                null
            }

            val passwordErrorText = if (!isPasswordValid) {
                remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_EMPTY_ERROR)
            } else {
                null
            }

            emitter.state(
                LoginState.Login(
                    isEmailValid,
                    isPasswordValid,
                    emailErrorText,
                    passwordErrorText,
                    Banner.from(
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_MISSING_FIELDS_BANNER_ERROR),
                        Banner.BannerType.ERROR,
                        remoteStringRepository
                    )
                )
            )

            return
        }

        // Loading is shown before the network call. On success the screen navigates away without
        // emitting another state.
        emitter.state(LoginState.Loading())

        firebaseAnalytics.logEvent("select_content") {
            param("content_type", "login")
            param("item_id", "login_action")
        }

        try {
            // The password was already checked to be non-empty, so orEmpty only satisfies the
            // nullable type here.
            val result = accountRepository.loginUser(
                email,
                password.orEmpty(),
                params.plexureClient
            )
            // The before-login update runs before the tokens are applied. The after-login update
            // runs only for a non-MFA result.
            authenticationHandler.updateAffectedDataBeforeLogin()
            authenticationRepository.applyConsumerTokens(result)

            if (result.isMfaResponse()) {
                // An MFA response records a pending MFA login for this email instead of running
                // the after-login update. The screen is dismissed in both cases.
                authenticationRepository.setHasPendingLoginMfa(email)
            } else {
                authenticationHandler.updateAffectedDataAfterLogin()
            }

            val event = navigation.dismiss(true)

            emitter.effect(LoginEffect.Navigation(event))
        } catch (e: AccountMfaLockedException) {
            emitter.state(LoginState.MfaLocked())
            firebaseAnalytics.logEvent("screen_view") {
                param("screen_name", "mfa_recovery_blocking")
                param("screen_class", "mfa_recovery_blocking")
            }
        } catch (e: AccountException) {
            // Both fields are marked invalid with "incorrect" texts, so the user isn't told which
            // of the two was wrong.
            emitter.state(
                LoginState.Login(
                    false,
                    false,
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_INCORRECT_ERROR),
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_INCORRECT_ERROR),
                    Banner.from(
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_INCORRECT_EMAIL_PASSWORD_ERROR),
                        Banner.BannerType.ERROR,
                        remoteStringRepository
                    )
                )
            )
        }
    }

    private fun onSubmitFields(
        event: LoginEvent.SubmitFields,
        emitter: Emitter<LoginState, LoginEffect>
    ) {
        // A null field in the event means that field was not edited, so the cached value is kept.
        val passwordText = event.password ?: cachedFields.password
        val newEmailText = event.email?.trim()
        val emailText = newEmailText ?: cachedFields.email?.trim()
        // The cache is updated in every state. The re-validation below runs only while the state
        // is LoginState.Login, so edits made during Loading or MfaLocked update the cache without
        // emitting anything.
        cachedFields = cachedFields.copy(email = emailText, password = passwordText)

        (state.value as? LoginState.Login)?.let { state ->
            val isEmailValid = editedFieldValidator.isEmailValid(event.email, state.isEmailValid)
            // The validator gets the raw, untrimmed event.email along with the previous validity.
            // Any failure uses the invalid-format text, never the empty-field text.
            val emailErrorText = if (isEmailValid) {
                null
            } else {
                remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_INVALID_ERROR)
            }

            // An unedited password keeps its earlier validity and error text, while any edit, even
            // to an empty string, clears them. The banner is cleared on every edit.
            val isPasswordValid = if (event.password == null) state.isPasswordValid else true
            val passwordErrorText = if (event.password == null) state.passwordErrorText else null

            emitter.state(
                LoginState.Login(
                    isEmailValid,
                    isPasswordValid,
                    emailErrorText,
                    passwordErrorText,
                    null
                )
            )
        }
    }

    private suspend fun onCancel(
        event: LoginEvent.Cancel,
        emitter: Emitter<LoginState, LoginEffect>
    ) {
        // Logs the user out and clears the cached input before dismissing, so a cancelled login
        // leaves no partial session or typed credentials.
        authenticationHandler.logoutUser()
        cachedFields = LoginFields()

        val navigationEvent = navigation.dismiss()

        emitter.effect(LoginEffect.Navigation(navigationEvent))
    }

    private suspend fun onMfaLockedButtonPressed(
        event: LoginEvent.MfaLockedButtonPressed,
        emitter: Emitter<LoginState, LoginEffect>
    ) {
        // Does the same steps as onCancel: log out, clear the cache, dismiss.
        authenticationHandler.logoutUser()
        cachedFields = LoginFields()

        val navigationEvent = navigation.dismiss()

        emitter.effect(LoginEffect.Navigation(navigationEvent))
    }

    private suspend fun onResetPasswordPressed(
        event: LoginEvent.ResetPasswordPressed,
        emitter: Emitter<LoginState, LoginEffect>
    ) {
        val previousEmail = cachedFields.email
        // The email is carried to the reset screen only if it passes the strict check. Otherwise
        // that screen gets null.
        val persistentEmail = if (strictValidator.isEmailValid(previousEmail)) previousEmail else null

        // params.plexureClient is passed along unchanged, as the login call does.
        val routeParams = Route.ResetPassword.Params(persistentEmail, params.plexureClient)
        val navigationEvent = navigation.push(
            Route.ResetPassword,
            routeParams
        )

        emitter.effect(LoginEffect.Navigation(navigationEvent))
    }

    private suspend fun onSignupLinkPressed(
        event: LoginEvent.SignupLinkPressed,
        emitter: Emitter<LoginState, LoginEffect>
    ) {
        // Signup goes through the Consent route with the Registration origin and forwards this
        // screen's success and failure redirect routes.
        val routeParams = Route.Consent.Params(
            Route.Consent.Origin.Registration,
            params.redirectOnSuccessRoute,
            params.redirectOnFailedRoute,
            params.plexureClient
        )
        val navigationEvent = navigation.push(
            Route.Consent,
            routeParams
        )

        emitter.effect(LoginEffect.Navigation(navigationEvent))
    }
}
