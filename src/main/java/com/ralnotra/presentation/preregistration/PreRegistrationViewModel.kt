/*
 * Drives a pre-registration form screen: the init block routes each view event to a handler, and
 * the handlers read and replace one shared list of form fields, then emit screen states or
 * navigation effects. onViewAppeared must run before onContinue, because it decodes the route
 * params that onContinue reads. It also builds the field list from account repository data, but
 * keeps any list already cached. Submitted fields are merged into that list. Continuing validates
 * the list, stores the collected values in the account repository and pushes the registration
 * route. The phone country picker opens as a modal, and its result is read back on the next view
 * appearance to set the phone code.
 */
package com.ralnotra.presentation.preregistration

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.toList
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.account.models.getPreRegistrationFields
import com.ralnotra.presentation.account.models.setErrorMessageIfValueIsMissing
import com.ralnotra.presentation.account.models.toAccountPreRegistrationModel
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

internal class PreRegistrationViewModel(
    private val accountRepository: AccountRepository,
    private val navigation: Navigation,
    private val registrationFieldHelper: RegistrationFieldHelper,
    private val remoteStringRepository: RemoteStringRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val crashlytics: Crashlytics,
    errorHandler: RevolverErrorHandler<PreRegistrationState, PreRegistrationEffect, Throwable>,
    initialState: PreRegistrationState = PreRegistrationState.Loading()
) : RevolverViewModel<
    PreRegistrationEvent,
    PreRegistrationState,
    PreRegistrationEffect>(
    initialState = initialState
) {

    /**
     * Set only in onViewAppeared; reading it in onContinue before any ViewAppeared event throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    internal lateinit var params: Route.PreRegistration.Params

    /**
     * Field state shared by every handler. It is empty until the first onViewAppeared, and once
     * filled it is reused rather than rebuilt, so values typed before opening the country modal
     * survive the screen reappearing.
     */
    internal var cachedFields: List<AccountRegistrationField> = listOf()

    init {
        addEventHandler(PreRegistrationEvent.ViewAppeared::class, ::onViewAppeared)
        addEventHandler(PreRegistrationEvent.SubmitField::class, ::onSubmitFields)
        addEventHandler(PreRegistrationEvent.Continue::class, ::onContinue)
        addEventHandler(PreRegistrationEvent.PhoneFieldCountryPressed::class, ::onPhoneFieldCountryPressed)
        // Any Throwable escaping a handler goes to the injected error handler rather than to the
        // caller.
        addErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private fun onSubmitFields(
        event: PreRegistrationEvent.SubmitField,
        emitter: Emitter<PreRegistrationState, PreRegistrationEffect>
    ) {
        val mergedValues = registrationFieldHelper.applySubmittedFields(cachedFields, event.fields)

        // Reads the cached list before the merge so the log pair shows the first-name value before
        // and after this submission.
        val isFirstNameEmpty = cachedFields.firstOrNull { it is AccountRegistrationField.FirstName }?.hasValue ?: false
        crashlytics.log("PreRegistration -> onSubmitFields (cached) -> doesFirstNameHaveValue: $isFirstNameEmpty")
        val isFirstNameEmptyNew = mergedValues.firstOrNull { it is AccountRegistrationField.FirstName }?.hasValue ?: false
        crashlytics.log("PreRegistration -> onSubmitFields (new Input) -> doesFirstNameHaveValue:  $isFirstNameEmptyNew")

        // The cache is replaced before validation, so invalid input is kept and later checked
        // again by onContinue.
        cachedFields = mergedValues

        val containsError = mergedValues.any { it.isInvalid }

        // When no merged field is invalid, no state is emitted at all; the view keeps whatever it
        // already shows.
        if (containsError) {
            emitter.state(
                PreRegistrationState.PreRegistrationFields(
                    fields = mergedValues.setErrorMessageIfValueIsMissing(remoteStringRepository.translate(PhraseKeys.ACCOUNT_REQUIRED_FIELD_EMPTY_ERROR)),
                    invalidFieldsErrorBannerText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_INVALID_FIELDS_BANNER_ERROR)
                )
            )
        }
    }

    @SuppressWarnings("ReturnCount")
    private suspend fun onContinue(
        event: PreRegistrationEvent.Continue,
        emitter: Emitter<PreRegistrationState, PreRegistrationEffect>
    ) {
        // Logged on every press, including presses that then fail validation.
        firebaseAnalytics.logEvent(TRACK_EVENT_NAME) { }

        val isFirstNameEmpty = cachedFields.firstOrNull { it is AccountRegistrationField.FirstName }?.hasValue ?: false
        crashlytics.log("PreRegistration -> onContinue -> doesFirstNameHaveValue:  $isFirstNameEmpty")

        // The first invalid field emits the whole list once with missing-value messages and
        // returns, skipping storage and navigation; with three fields where only the second is
        // invalid, one state is emitted and nothing is stored.
        cachedFields.forEach {
            if (it.isInvalid) {
                emitter.state(
                    PreRegistrationState.PreRegistrationFields(
                        fields = cachedFields.setErrorMessageIfValueIsMissing(remoteStringRepository.translate(PhraseKeys.ACCOUNT_REQUIRED_FIELD_EMPTY_ERROR)),
                        invalidFieldsErrorBannerText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_INVALID_FIELDS_BANNER_ERROR)
                    )
                )
                return
            }
        }

        val fieldValueMap = registrationFieldHelper.collectFieldValues(cachedFields)

        // If storing throws, execution stops here and goes to the error handler, so no navigation
        // effect is emitted.
        accountRepository.storePreRegistrationData(fieldValueMap.toAccountPreRegistrationModel())

        // The redirect routes and client from this screen's params are passed through unchanged to
        // the registration route.
        val nextNavigation = navigation.push(
            destination = Route.Registration,
            params = Route.Registration.Params(
                redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                redirectOnFailedRoute = params.redirectOnFailedRoute,
                plexureClient = params.plexureClient
            )
        )

        emitter.effect(PreRegistrationEffect.Navigation(nextNavigation))
    }

    private suspend fun onPhoneFieldCountryPressed(
        event: PreRegistrationEvent.PhoneFieldCountryPressed,
        emitter: Emitter<PreRegistrationState, PreRegistrationEffect>
    ) {
        val phoneField = cachedFields.filterIsInstance<AccountRegistrationField.Phone>().firstOrNull()

        // The key registered here is the same one checkForResult reads in onViewAppeared, which is
        // how the chosen phone code gets back into the form.
        navigation.registerForResult("country_options_list_id")

        val modal = navigation.pushAsModal(
            destination = Route.CountryOptionsList,
            params = Route.CountryOptionsList.Params(
                preselectedPhoneCode = phoneField?.phoneCode
            )
        )

        emitter.effect(PreRegistrationEffect.Navigation(modal))
    }

    @SuppressWarnings("LongMethod")
    private suspend fun onViewAppeared(
        event: PreRegistrationEvent.ViewAppeared,
        emitter: Emitter<PreRegistrationState, PreRegistrationEffect>
    ) {
        params = navigation.deserializeRouteParams(Route.PreRegistration, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.PreRegistration, params))

        // Built from repository data only on the first appearance; later appearances keep the
        // cached list.
        cachedFields = when (cachedFields.isEmpty()) {
            true -> {
                registrationFieldHelper.fieldDataToAccountRegistrationFields(
                    fields = accountRepository.registrationFields,
                    accountDetails = accountRepository.prefillRegistrationData
                ).getPreRegistrationFields()
            }
            else -> {
                cachedFields
            }
        }

        // The safe cast yields null when there is no result or it has another type, leaving the
        // phone code unchanged.
        val countryOptionsList = navigation.checkForResult("country_options_list_id") as? Route.CountryOptionsList.CountryOptionsListResult

        countryOptionsList?.let { countryOptions ->
            val phoneField = cachedFields.filterIsInstance<AccountRegistrationField.Phone>().firstOrNull()
            if (phoneField != null) {
                val phoneFieldWithNewPhoneCode = phoneField.copy(
                    phoneCode = countryOptions.selectedPhoneCode
                )

                // The single updated phone field is wrapped in a list and merged through the same
                // helper used for submissions, replacing only that field's phone code.
                cachedFields = registrationFieldHelper.applySubmittedFields(cachedFields, phoneFieldWithNewPhoneCode.toList())
            }
        }

        val isFirstNameEmpty = cachedFields.firstOrNull { it is AccountRegistrationField.FirstName }?.hasValue
        crashlytics.log("PreRegistration -> onViewAppeared -> isFirstNameEmpty: $isFirstNameEmpty")

        // The banner is null on appearance, so errors from earlier validation are not shown again
        // until the next submit or continue.
        emitter.state(
            PreRegistrationState.PreRegistrationFields(fields = cachedFields, invalidFieldsErrorBannerText = null)
        )

        // Called after the state is emitted, so the screen is reported as loaded only once its
        // fields are available.
        navigation.onScreenDataLoaded(route = Route.PreRegistration)
    }

    private companion object {
        /**
         * Analytics event name logged by onContinue.
         */
        const val TRACK_EVENT_NAME = "select_content"
    }
}
