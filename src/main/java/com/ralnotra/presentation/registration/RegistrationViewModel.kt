/*
 * Drives the account registration screen: each RegistrationEvent is routed to one of the handlers
 * registered in init, which emits a new RegistrationState or a navigation RegistrationEffect.
 * onViewAppeared has to run before the others, because it sets params and fills cachedFields, and
 * the other handlers read both. Edits are merged into cachedFields and checked leniently by the
 * edited-entry validator, while Register checks email and password again with the strict validator
 * before submitting. A successful submission applies the returned tokens and then either marks a
 * pending MFA login or finishes post-login updates; a duplicate user becomes an email error plus
 * its own banner.
 */
package com.ralnotra.presentation.registration

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.errors.DuplicateUserException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.validation.PasswordValidator
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.account.models.getRegistrationFields
import com.ralnotra.presentation.account.models.toAccountRegistrationModel
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.error.utils.ErrorCodeMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountRegistrationModel
import com.ralnotra.repository.account.models.AccountTokenResponse
import com.ralnotra.repository.account.utils.FieldEditedEntryValidator
import com.ralnotra.repository.account.utils.FormSubmitEntryValidator
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import io.github.aakira.napier.Napier

/**
 * errorHandler is not stored; it is only handed to addErrorHandler in init, and initialState stays
 * Loading until onViewAppeared emits the fields.
 */
class RegistrationViewModel(
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val editedFieldValidator: FieldEditedEntryValidator,
    private val authenticationHandler: AuthenticationHandler,
    private val navigation: Navigation,
    private val passwordValidator: PasswordValidator,
    private val registrationFieldHelper: RegistrationFieldHelper,
    private val remoteStringRepository: RemoteStringRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val strictValidator: FormSubmitEntryValidator,
    private val crashlytics: Crashlytics,
    private val errorCodeMapper: ErrorCodeMapper,
    errorHandler: RevolverErrorHandler<RegistrationState, RegistrationEffect, Throwable>,
    initialState: RegistrationState = RegistrationState.Loading()
) : RevolverViewModel<RegistrationEvent, RegistrationState, RegistrationEffect>(initialState) {

    /**
     * Set only in onViewAppeared and overwritten on each appearance, so onRegister, onGoToLogin
     * and onAnimationComplete need ViewAppeared to have been handled first.
     */
    internal lateinit var params: Route.Registration.Params
    /**
     * Holds the field values across state emissions; empty means not built yet or cleared by
     * onCancel. onRegister calls first() on its Email and Password entries, so once built it has
     * to contain one of each.
     */
    internal var cachedFields: List<AccountRegistrationField> = emptyList()

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onSubmitFields)
        addEventHandler(::onRegister)
        addEventHandler(::onCancel)
        addEventHandler(::onGoToLogin)
        addEventHandler(
            ::onAnimationComplete
        )
        // Exceptions from onRegister other than DuplicateUserException are not caught in this
        // class and leave the handler.
        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: RegistrationEvent.ViewAppeared,
        emitter: Emitter<RegistrationState, RegistrationEffect>
    ) {
        // Raw params from the event are deserialized again on every appearance, replacing any
        // earlier value.
        params = navigation.deserializeRouteParams(Route.Registration, event.params)
        navigation.setCurrentRouteOnScreenView(
            RouteInstance.from(
                Route.Registration,
                params
            )
        )

        // Fields are built only the first time the view model presents them, during subsequent presentations
        // we use the cached fields list.
        if (cachedFields.isEmpty()) {
            // Only fields flagged as main registration fields are shown here, and the prefill data
            // supplies their starting values.
            val mainFieldsData = accountRepository.registrationFields
                .filter { it.isMainRegistrationField }
            cachedFields =
                registrationFieldHelper.fieldDataToAccountRegistrationFields(
                    fields = mainFieldsData,
                    accountDetails = accountRepository.prefillRegistrationData,
                    passwordValidator = passwordValidator
                )
        }

        // Built from the cache, so a user returning to this screen sees the values already entered
        // rather than fresh prefill.
        emitter.state(
            RegistrationState.RegistrationFields.initialStateUsingFields(
                cachedFields.getRegistrationFields()
            )
        )

        // Called after the state emission, so the screen counts as loaded only once its fields are
        // in state.
        navigation.onScreenDataLoaded(Route.Registration)
    }

    private fun onSubmitFields(
        event: RegistrationEvent.SubmitField,
        emitter: Emitter<RegistrationState, RegistrationEffect>
    ) {
        // Edits are merged only while the fields are shown; in any other state they are dropped
        // and the warning below is logged.
        if (state.value is RegistrationState.RegistrationFields) {
            cachedFields = registrationFieldHelper.applySubmittedFields(
                accountRegistrationFields = cachedFields,
                submittedFields = event.fields
            )
        }

        when (val state = state.value) {
            is RegistrationState.RegistrationFields -> {
                // Only the first Email field in this batch counts. If the batch has none, this is
                // null and isEmailValid falls back to state.isEmailValid; for example, editing
                // only the password keeps an earlier email error in place.
                val submittedEmail: String? = event.fields
                    .filterIsInstance<AccountRegistrationField.Email>()
                    .firstOrNull()?.value
                val submittedPassword: String? = event.fields
                    .filterIsInstance<AccountRegistrationField.Password>()
                    .firstOrNull()?.value
                val emailIsValid = editedFieldValidator.isEmailValid(
                    email = submittedEmail,
                    valueIfNull = state.isEmailValid
                )

                // Taken from the merged cache, not from event.fields, so fields that were not
                // edited keep their earlier values.
                val updatedFields = cachedFields.getRegistrationFields()

                // To determine if the password fields should show an error or not we simply trust the output of the
                // validator
                val passwordIsValid =
                    editedFieldValidator.isPasswordValid(
                        password = submittedPassword,
                        valueIfNull = state.isPasswordValid
                    )

                // The message is translated only when the email fails; a valid email clears the
                // text.
                val emailErrorText: String? =
                    if (emailIsValid) {
                        null
                    } else {
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_INVALID_ERROR)
                    }

                // Both banners are reset to null on any edit, so an earlier invalid-fields or
                // duplicate-account banner disappears once the user types.
                emitter.state(
                    RegistrationState.RegistrationFields(
                        fields = updatedFields,
                        isEmailValid = emailIsValid,
                        isPasswordValid = passwordIsValid,
                        emailErrorText = emailErrorText,
                        invalidFieldsErrorBanner = null,
                        accountAlreadyExistsErrorBanner = null
                    )
                )
            }
            else -> Napier.w("Ignoring event of type SubmitField since the current state does not support field submission")
        }
    }

    private suspend fun onRegister(
        event: RegistrationEvent.Register,
        emitter: Emitter<RegistrationState, RegistrationEffect>
    ) {
        // Values come from cachedFields, so they include every edit merged by onSubmitFields.
        val emailAddress =
            cachedFields.filterIsInstance<AccountRegistrationField.Email>().first().value
        val password =
            cachedFields.filterIsInstance<AccountRegistrationField.Password>().first().value
        // Unlike the edited-entry validator, no fallback value is passed here; the current value
        // alone decides the result.
        val emailIsValid = strictValidator.isEmailValid(emailAddress)
        val passwordIsValid = strictValidator.isPasswordValid(password)

        // Ensure the state is valid for submit before making the actual call
        if (!emailIsValid || !passwordIsValid) {
            val updatedFields = cachedFields.getRegistrationFields()
            // To determine if the password fields should show an error or not we simply trust the output of the
            // validator
            val emailErrorText = if (emailIsValid) {
                null
            } else {
                if (!emailAddress.isNullOrEmpty()) {
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_INVALID_ERROR)
                } else {
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_EMAIL_EMPTY_ERROR)
                }
            }
            // The same invalid-fields banner is shown whether the email, the password or both
            // failed.
            val bannerState =
                Banner.from(
                    text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_INVALID_FIELDS_BANNER_ERROR),
                    type = Banner.BannerType.ERROR,
                    remoteStringRepository = remoteStringRepository
                )

            emitter.state(
                RegistrationState.RegistrationFields(
                    fields = updatedFields,
                    isEmailValid = emailIsValid,
                    isPasswordValid = passwordIsValid,
                    emailErrorText = emailErrorText,
                    invalidFieldsErrorBanner = bannerState,
                    accountAlreadyExistsErrorBanner = null
                )
            )
            // Returning here keeps the analytics event and the registration request from running
            // for invalid input.
            return
        }

        firebaseAnalytics.logEvent(key = "select_content") {
            param("content_type", "button")
            param("item_id", "registrationTapped")
        }

        // Shows the loading state with both flags forced valid before the network call, so no
        // error text stays visible while it runs.
        emitter.state(
            RegistrationState.RegistrationFields(
                fields = cachedFields.getRegistrationFields(),
                // Just assume email and password are valid when submitting
                isEmailValid = true,
                isPasswordValid = true,
                emailErrorText = null,
                invalidFieldsErrorBanner = null,
                accountAlreadyExistsErrorBanner = null,
                isLoading = true
            )
        )

        try {
            // The request body is built from cachedFields, not from the current state.
            val accountDetails: AccountRegistrationModel =
                registrationFieldHelper.collectFieldValues(cachedFields).toAccountRegistrationModel()
            val authTokens: AccountTokenResponse =
                accountRepository.submitRegistration(accountDetails, params.plexureClient)

            // Order matters: pre-login updates run before the tokens are applied, and the tokens
            // are applied before the MFA check decides which path follows.
            authenticationHandler.updateAffectedDataBeforeLogin()
            authenticationRepository.applyConsumerTokens(authTokens)
            // An MFA response stores the email as a pending MFA login and skips the post-login
            // updates; any other response completes them at once.
            if (authTokens.isMfaResponse()) {
                authenticationRepository.setHasPendingLoginMfa(accountDetails.emailAddress)
            } else {
                authenticationHandler.updateAffectedDataAfterLogin()
            }

            firebaseAnalytics.logEvent(key = "sign_up")
            // AccountCreated is emitted after sign_up is logged and before the screen_view event.
            emitter.state(RegistrationState.AccountCreated())
            firebaseAnalytics.logEvent(key = "screen_view") {
                param("screen_name", "Default:externalLoginPage")
                param("screen_path", "RegistrationContainerView")
            }
        } catch (exception: DuplicateUserException) {
            // The mapped error code goes to crashlytics alongside the exception before the user
            // sees the error.
            val errorCode = errorCodeMapper.generateErrorCode(exception)
            crashlytics.logException(exception, errorCode)
            val emailErrorText =
                remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_EMAIL_EXISTS_ERROR)
            val bannerState =
                Banner.from(
                    text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_ACCOUNT_ALREADY_EXISTS_BANNER_ERROR),
                    type = Banner.BannerType.ERROR,
                    remoteStringRepository = remoteStringRepository
                )

            // The duplicate-user banner goes into accountAlreadyExistsErrorBanner, not invalidFieldsErrorBanner. Only the email is
            // flagged, because the password already passed strict validation.
            emitter.state(
                RegistrationState.RegistrationFields(
                    fields = cachedFields.getRegistrationFields(),
                    isEmailValid = false,
                    isPasswordValid = true,
                    emailErrorText = emailErrorText,
                    invalidFieldsErrorBanner = null,
                    accountAlreadyExistsErrorBanner = bannerState
                )
            )
        }
    }

    private suspend fun onCancel(
        event: RegistrationEvent.Cancel,
        emitter: Emitter<RegistrationState, RegistrationEffect>
    ) {
        // Logs out, then empties the cache so the next appearance rebuilds the fields from the
        // repository and prefill data.
        authenticationHandler.logoutUser()
        cachedFields = emptyList()
        val navigationEvent = navigation.dismiss()
        emitter.effect(RegistrationEffect.Navigation(navigationEvent))
    }

    private suspend fun onGoToLogin(
        event: RegistrationEvent.LoginPressed,
        emitter: Emitter<RegistrationState, RegistrationEffect>
    ) {
        // Both redirect routes and the client value from this screen's params are passed on, so
        // login can continue the same flow.
        val loginParams: Route.Login.Params =
            Route.Login.Params(
                redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                params.redirectOnFailedRoute,
                params.plexureClient
            )
        val navigationEvent = navigation.push(
            Route.Login,
            loginParams
        )
        emitter.effect(RegistrationEffect.Navigation(navigationEvent))
    }

    private suspend fun onAnimationComplete(
        event: RegistrationEvent.AnimationComplete,
        emitter: Emitter<RegistrationState, RegistrationEffect>
    ) {
        // Reached after the success animation; only the success route and client value are carried
        // over, since these params take no failure route.
        val navigationEvent = navigation.push(
            Route.RegistrationAdditionalInformation,
            Route.RegistrationAdditionalInformation.Params(
                redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                params.plexureClient
            )
        )
        emitter.effect(RegistrationEffect.Navigation(navigationEvent))
    }
}
