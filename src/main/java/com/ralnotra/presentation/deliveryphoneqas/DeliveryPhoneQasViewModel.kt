package com.ralnotra.presentation.deliveryphoneqas

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.toList
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.account.models.toAccountUpdateModel
import com.ralnotra.presentation.account.utils.RegistrationFieldHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Backs the delivery phone-number screen: it builds one phone field from route arguments, the
 * selected market and a country-picker result, and it either saves the submitted number or shows
 * validation errors.
 */
internal class DeliveryPhoneQasViewModel(
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val registrationFieldHelper: RegistrationFieldHelper,
    private val marketStateHolder: MarketStateHolder,
    private val accountRepository: AccountRepository,
    private val accountStateHolder: AccountStateHolder,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<DeliveryPhoneQasState, DeliveryPhoneQasEffect, Throwable>,
    initialState: DeliveryPhoneQasState = DeliveryPhoneQasState.Loading(),
): RevolverViewModel<DeliveryPhoneQasEvent, DeliveryPhoneQasState, DeliveryPhoneQasEffect>(initialState) {

    /**
     * Holds the single phone field for the whole screen. It is first set when the view appears,
     * and onSubmit and onCountryPickerPressed read it, so they depend on that appearance having
     * happened. The picker-result branch also reads it before the initialization check.
     */
    internal lateinit var cachedField: AccountRegistrationField.Phone

    /**
     * Each handler is keyed by its event type. Any exception thrown in these handlers is sent to
     * the injected error handler.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onSubmit)
        addEventHandler(::onCountryPickerPressed)

        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: DeliveryPhoneQasEvent.ViewAppeared,
        emitter: Emitter<DeliveryPhoneQasState, DeliveryPhoneQasEffect>,
    ) {
        val route = Route.PhoneNumberQas
        val args = navigation.deserializeRouteParams(
            route = route,
            params = event.params,
        )
        val instance = RouteInstance.from(
            route = route,
            params = args,
        )
        // Screen-view tracking uses the route instance rebuilt from the deserialized parameters.
        navigation.setCurrentRouteOnScreenView(route = instance)

        // This id matches the one registered in onCountryPickerPressed. A result appears only
        // after the user returns from the country picker. The helper then merges the picked phone
        // code into the cached field, which keeps the typed value.
        val result =
            navigation.checkForResult("country_options_list_id") as? Route.CountryOptionsList.CountryOptionsListResult
        if (result != null) {
            val newModel = cachedField.copy(
                phoneCode = result.selectedPhoneCode,
            )
            val result = registrationFieldHelper.applySubmittedFields(
                accountRegistrationFields = cachedField.toList(),
                submittedFields = newModel.toList()
            )
            cachedField = result.filterIsInstance<AccountRegistrationField.Phone>().first()
        }

        // On a reappearance (for example, back from the picker), the cached field is re-emitted
        // and rebuilt no further. This keeps user edits and the picked code, and skips
        // onScreenDataLoaded.
        if (::cachedField.isInitialized && state.value is DeliveryPhoneQasState.PhoneNumberQas) {
            emitter.state(DeliveryPhoneQasState.PhoneNumberQas(cachedField))
            return
        }

        val currentMarketCode = marketStateHolder.selectedMarket.countryCode

        // An empty argument counts as no number, so an empty string gets the market phone code and
        // never triggers validation.
        val phoneNumber = args.phoneNumber?.takeIf { it?.isNotEmpty() == true }

        // The market's phone code is only used when no phone number was passed in
        val phoneCode = (if (phoneNumber.isNullOrBlank()) {
            phoneNumberFormatter.getCountryPhoneDetailsList()
                .find { it.countryCode == currentMarketCode }?.phoneCode
        } else {
            null
        }) ?: phoneNumber?.let { existingPhoneNumber ->
            phoneNumberFormatter.getPhoneCodeFromPhoneNumber(existingPhoneNumber)
        }

        // When the argument was empty, it is used as the value unchanged, so the field shows an
        // empty string rather than null.
        val unformattedPhoneNumber = phoneNumber?.let { existingPhoneNumber ->
            phoneNumberFormatter.getUnformattedNationalNumber(existingPhoneNumber)
        } ?: args.phoneNumber

        // A passed number that fails validation opens the screen already marked invalid, with the
        // translated message.
        val errorMessage = if (phoneNumber != null && !phoneNumberFormatter.isValidNumber(phoneNumber)) {
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_INVALID_MESSAGE)
        } else {
            null
        }
        val phoneIsInvalid = errorMessage != null

        cachedField = AccountRegistrationField.Phone(
            required = true,
            isInvalid = phoneIsInvalid,
            errorMessage = errorMessage,
            value = unformattedPhoneNumber,
            phoneCode = phoneCode,
        )

        emitter.state(DeliveryPhoneQasState.PhoneNumberQas(cachedField))
        navigation.onScreenDataLoaded(route = route)
    }
    private suspend fun onSubmit(
        event: DeliveryPhoneQasEvent.Submit,
        emitter: Emitter<DeliveryPhoneQasState, DeliveryPhoneQasEffect>,
    ) {
        // The submitted field is merged into the cached one, and the first Phone field is kept.
        // first() throws if the helper returns no Phone field.
        cachedField = registrationFieldHelper.applySubmittedFields(
            accountRegistrationFields = cachedField.toList(),
            submittedFields = event.field.toList(),
        ).filterIsInstance<AccountRegistrationField.Phone>().first()

        // An invalid field is shown again with its error, and nothing is saved, reported or
        // dismissed.
        if (cachedField.isInvalid) {
            emitter.state(DeliveryPhoneQasState.PhoneNumberQas(cachedField))
            return
        }

        val fieldValues = registrationFieldHelper.collectFieldValues(
            accountRegistrationFields = cachedField.toList(),
        )

        if (event.saveToAccount) {
            // The account update is built on top of the current account details, so only the
            // phone-related values change.
            val accountDetails = fieldValues.toAccountUpdateModel(
                accountDetails = accountStateHolder.accountDetails,
            )
            accountRepository.updateAccountDetails(accountDetails)
        }
        // The submitted number is reported only when one was collected. The screen is dismissed
        // either way.
        fieldValues.phoneNumber?.let { phoneNumber ->
            emitter.effect(DeliveryPhoneQasEffect.PhoneNumberSubmitted(phoneNumber))
        }
        val navigationEvent = navigation.dismiss()
        emitter.effect(DeliveryPhoneQasEffect.Navigation(navigationEvent))
    }

    private suspend fun onCountryPickerPressed(
        event: DeliveryPhoneQasEvent.CountryPickerPressed,
        emitter: Emitter<DeliveryPhoneQasState, DeliveryPhoneQasEffect>
    ) {
        val resultId = "country_options_list_id"
        // Registering before the push lets the next onViewAppeared pick up the selection through
        // checkForResult.
        navigation.registerForResult(resultId)
        val navigationEvent = navigation.pushAsModal(
            destination = Route.CountryOptionsList,
            params = Route.CountryOptionsList.Params(
                preselectedPhoneCode = cachedField.phoneCode,
            )
        )
        emitter.effect(DeliveryPhoneQasEffect.Navigation(navigationEvent))
    }
}
