/*
 * Drives a change-password screen: the Revolver base class routes view events to three handlers
 * registered in init, and each handler emits new state or one-off effects through an Emitter.
 * Field edits are stored in cachedPasswords. Submit reads from that cache, not from the submit
 * event, so a field update must arrive before submit for the latest text to be used. Submit
 * validates locally, calls the account repository, applies any returned tokens, then shows a toast
 * and pops navigation. A wrong current password is mapped back into field state. onViewAppeared
 * resets the cache and moves from Loading into the editable ChangePassword state.
 */
package com.ralnotra.presentation.changepassword

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.validation.PasswordValidator
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.changepassword.models.CachedPasswordFields
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.InvalidCurrentPasswordException
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import io.github.aakira.napier.Napier

class ChangePasswordViewModel(
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    private val passwordValidator: PasswordValidator,
    private val remoteStringRepository: RemoteStringRepository,
    private val validator: FormSubmitEntryValidator,
    errorHandler: RevolverErrorHandler<ChangePasswordState, ChangePasswordEffect, Throwable>,
    initialState: ChangePasswordState = ChangePasswordState.Loading()
) : RevolverViewModel<ChangePasswordEvent, ChangePasswordState, ChangePasswordEffect>(initialState) {

    /**
     * Latest field text. It is reset on view appearance, replaced on every field submission, and
     * read by both the submit handler and buildEmptyFieldsBanner.
     */
    internal var cachedPasswords = CachedPasswordFields()

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onSubmitNewPasswordFields)
        addEventHandler(::onNewPasswordSubmitted)
        addErrorHandler(errorHandler)
    }

    /**
     * Caches both fields but re-validates only the new password. The current-password flag is
     * forced back to true, so an earlier error clears while the user edits. Nothing is emitted
     * unless the state is ChangePassword, for example while still Loading, though the cache is
     * still updated.
     */
    private fun onSubmitNewPasswordFields(
        event: ChangePasswordEvent.SubmitNewPasswordFields,
        emitter: Emitter<ChangePasswordState, ChangePasswordEffect>
    ) {
        cachedPasswords = cachedPasswords.copy(
            currentPassword = event.currentPassword,
            newPassword = event.newPassword
        )

        val newPasswordValid = validator.isPasswordValid(event.newPassword)

        (state.value as? ChangePasswordState.ChangePassword)?.let { currentState ->
            emitter.state(
                currentState.copy(
                    isCurrentPasswordValid = true,
                    isNewPasswordValid = newPasswordValid
                )
            )
        }
    }

    private suspend fun onNewPasswordSubmitted(
        event: ChangePasswordEvent.NewPasswordSubmitted,
        emitter: Emitter<ChangePasswordState, ChangePasswordEffect>
    ) {
        firebaseAnalytics.logEvent("select_content") {}

        val newState = (state.value as? ChangePasswordState.ChangePassword)

        // A submit made while Loading or GenericError is dropped with only a debug log.
        if (newState == null) {
            Napier.d("can only submit from ChangePassword state")
            return
        }

        val emptyCurrentPasswordField = cachedPasswords.currentPassword.isBlank()
        val oldPasswordNotEmpty = !emptyCurrentPasswordField
        val newPasswordValid = validator.isPasswordValid(cachedPasswords.newPassword)

        // Example: current "  " with a valid new password gives isCurrentPasswordValid false,
        // isNewPasswordValid true and the EMPTY_OLD banner. A non-empty but invalid new password
        // with a filled current password gets no banner, because buildEmptyFieldsBanner only
        // checks emptiness.
        if (emptyCurrentPasswordField || !newPasswordValid) {
            emitter.state(
                newState.copy(
                    isCurrentPasswordValid = oldPasswordNotEmpty,
                    isNewPasswordValid = newPasswordValid,
                    errorBanner = buildEmptyFieldsBanner(),
                )
            )
            return
        }

        try {
            // isLoading is never cleared on success, since the screen is popped right after.
            emitter.state(
                newState.copy(
                    isLoading = true
                )
            )

            val tokens = accountRepository.changePassword(
                cachedPasswords.currentPassword,
                cachedPasswords.newPassword
            )

            // A null result from changePassword skips applying tokens.
            tokens?.let { authenticationRepository.applyConsumerTokens(it) }

            emitter.effect(
                ChangePasswordEffect.ShowToast(
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_SUCCESS_TOAST)
                )
            )

            emitter.effect(
                ChangePasswordEffect.Navigation(
                    navigation.pop()
                )
            )

            firebaseAnalytics.logEvent("change_password")
        } catch (e: InvalidCurrentPasswordException) {
            emitter.state(
                newState.copy(
                    isCurrentPasswordValid = false,
                    isLoading = false,
                    errorBanner = buildEmptyFieldsBanner(),
                )
            )
        }
    }

    private suspend fun onViewAppeared(
        event: ChangePasswordEvent.ViewAppeared,
        emitter: Emitter<ChangePasswordState, ChangePasswordEffect>
    ) {
        val changePasswordRouteInstance = RouteInstance.from(Route.AccountChangePassword)
        navigation.setCurrentRouteOnScreenView(changePasswordRouteInstance)

        // Clears text left from an earlier visit so it cannot be submitted.
        cachedPasswords = CachedPasswordFields()
        emitter.state(
            ChangePasswordState.ChangePassword(
                isCurrentPasswordValid = true,
                isNewPasswordValid = true,
                isLoading = false,
                passwordValidator = passwordValidator,
                errorBanner = null
            )
        )

        // Called after the editable state is emitted.
        navigation.onScreenDataLoaded(Route.AccountChangePassword)
    }

    /**
     * The current password is tested with isBlank and the new one with isEmpty, so a
     * whitespace-only new password produces no empty-field banner. The both-empty branch comes
     * first so it takes priority over the single-field messages. Example: current "" and new ""
     * yields EMPTY_BOTH, not EMPTY_OLD.
     */
    fun buildEmptyFieldsBanner(): Banner? {
        return when {
            cachedPasswords.currentPassword.isBlank() &&
                    cachedPasswords.newPassword.isEmpty() -> {
                remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_EMPTY_BOTH_ERROR)
            }
            cachedPasswords.currentPassword.isBlank() -> {
                remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_EMPTY_OLD_ERROR)
            }
            cachedPasswords.newPassword.isEmpty() -> {
                remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_EMPTY_NEW_ERROR)
            }
            else -> null
        }?.let { message ->
            Banner.from(
                message,
                Banner.BannerType.ERROR,
                remoteStringRepository
            )
        }
    }
}
