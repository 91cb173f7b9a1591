/*
 * Drives the reset-password screen: init routes each event type to one handler, and each handler
 * pushes a new ResetPasswordState or a navigation effect through the Emitter. ViewAppeared has to
 * arrive first, because it sets the lateinit params that onResetPassword reads. The email field is
 * shared between handlers: it is seeded from the prefilled address, replaced on each SubmitField,
 * and read when the reset is sent. A valid reset calls the account repository, logs a screen view
 * and shows the confirmation text. A lock exception shows a translated lock message instead, and
 * Continue emits the result of navigation.pop().
 */
package com.ralnotra.presentation.resetpassword

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.ResetPasswordLockDurationNotExceeded
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class ResetPasswordViewModel(
    private val accountRepository: AccountRepository,
    private val navigation: Navigation,
    private val remoteStrings: RemoteStringRepository,
    private val analytics: FirebaseAnalytics,
    private val submitEntryValidator: FormSubmitEntryValidator,
    errorHandler: RevolverErrorHandler<ResetPasswordState, ResetPasswordEffect, Throwable>,
    initialState: ResetPasswordState = ResetPasswordState.Loading(),
) : RevolverViewModel<ResetPasswordEvent, ResetPasswordState, ResetPasswordEffect>(initialState) {

    /**
     * Set only in onViewAppeared; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.ResetPassword.Params

    internal var email: String = ""

    init {
        addEventHandler<ResetPasswordEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<ResetPasswordEvent.SubmitField>(::onSubmitField)
        addEventHandler<ResetPasswordEvent.ResetPassword>(::onResetPassword)
        addEventHandler<ResetPasswordEvent.ResetPasswordInformationContinue>(::onResetPasswordInformationContinue)

        // onResetPassword catches only the lock exception, so any other failure from resetPassword
        // is not caught there.
        addErrorHandler<Throwable>(errorHandler)
    }

    private fun onSubmitField(
        field: ResetPasswordEvent.SubmitField,
        emitter: Emitter<ResetPasswordState, ResetPasswordEffect>,
    ) {
        // Stores the text even when it is invalid, so a later ResetPassword validates it again and
        // does not send it.
        email = field.email
        emitter.state(
            ResetPasswordState.ResetPassword(
                submitEntryValidator.isEmailValid(
                    field.email,
                ),
                email,
            ),
        )
    }

    private suspend fun onResetPassword(
        password: ResetPasswordEvent.ResetPassword,
        emitter: Emitter<ResetPasswordState, ResetPasswordEffect>,
    ) {
        // Checks again because SubmitField may never fire, for example when the prefilled address
        // is used unchanged; on failure this returns before params is read or the network call is
        // made.
        if (!submitEntryValidator.isEmailValid(email)) {
            emitter.state(ResetPasswordState.ResetPassword(false, email))
            return
        }
        try {
            accountRepository.resetPassword(
                email,
                params.plexureClient,
            )
        } catch (e: ResetPasswordLockDurationNotExceeded) {
            // Too many attempts: show how long the reset stays locked
            emitter.state(
                ResetPasswordState.ResetPassword(
                    emailAddress = email,
                    resetPasswordLockDurationNotExceeded = true,
                    resetPasswordLockMessage = remoteStrings.translate(
                        key = PhraseKeys.ACCOUNT_RESET_PASSWORD_TOO_MANY_ATTEMPT_ERROR,
                        values = mapOf("value" to accountRepository.resetPasswordLockDuration),
                    ),
                ),
            )
            return
        }

        // Reached only when resetPassword returned without throwing.
        analytics.logEvent(
            "screen_view",
        ) {
            "screen_name" to "password_reset_confirmation"
        }
        // The support label gets the stored address substituted under the "email" key.
        emitter.state(
            ResetPasswordState.ResetPasswordInformation(
                remoteStrings.translate(
                    PhraseKeys.ACCOUNT_RESETPASSWORD_INFORMATION_SUPPORT_LABEL,
                    mapOf("email" to email),
                ),
            ),
        )
    }

    private suspend fun onResetPasswordInformationContinue(
        rpic: ResetPasswordEvent.ResetPasswordInformationContinue,
        emitter: Emitter<ResetPasswordState, ResetPasswordEffect>,
    ) {
        emitter.effect(ResetPasswordEffect.Navigation(navigation.pop()))
    }

    private suspend fun onViewAppeared(
        viewAppeared: ResetPasswordEvent.ViewAppeared,
        emitter: Emitter<ResetPasswordState, ResetPasswordEffect>,
    ) {
        // The serialized params from the event are decoded against the ResetPassword route.
        params = navigation.deserializeRouteParams(
            Route.ResetPassword,
            viewAppeared.params,
        )
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.ResetPassword, params))
        // A missing prefilled email becomes an empty string, so email is never null.
        email = params.prefilledEmail.orEmpty()
        emitter.state(ResetPasswordState.ResetPassword(emailAddress = email))
        // Called only after the first state has been emitted.
        navigation.onScreenDataLoaded(Route.ResetPassword)
    }
}
