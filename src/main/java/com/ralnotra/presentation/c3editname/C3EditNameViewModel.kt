/*
 * Lets the user edit the first and last name of the loaded account profile. onViewAppeared loads
 * the profile, builds both input fields from it and emits the editable state. saveChanges formats
 * and validates the fields one at a time, shows an alert for a failing field and stops; only when
 * both pass does it store the profile, set a result and dismiss. The close handlers compare the
 * submitted values with the loaded profile before dismissing. The lateinit properties are set in
 * onViewAppeared, so the other handlers rely on it having run first.
 */
package com.ralnotra.presentation.c3editname

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.c3account.C3AccountRepository
import com.ralnotra.repository.c3account.models.C3ProfileDetails
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3EditNameViewModel(
    val remoteStringRepository: RemoteStringRepository,
    val navigation: Navigation,
    val accountRepository: C3AccountRepository,
    val analyticsRepository: AnalyticsRepository,
    errorHandler: RevolverErrorHandler<C3EditNameState, C3EditNameEffect, Throwable>,
    initialState: C3EditNameState = C3EditNameState.Loading()
) : RevolverViewModel<C3EditNameEvent, C3EditNameState, C3EditNameEffect>(initialState) {

    /**
     * Each event class is routed to one handler. Any Throwable from a handler goes to the injected
     * error handler, including the IllegalStateException from saveChanges.
     */
    init {
        internalEventHandler(C3EditNameEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(C3EditNameEvent.SaveChanges::class, ::saveChanges)
        internalEventHandler(C3EditNameEvent.CloseButtonPressed::class, ::onCloseButtonPressed)
        internalEventHandler(C3EditNameEvent.CloseButtonConfirmed::class, ::onCloseButtonConfirmed)

        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    /**
     * These hold the fields last built or validated. saveChanges reassigns them and builds the
     * update from their values.
     */
    lateinit var firstnameInputField: C3AccountFields.FirstnameInputField
    lateinit var lastnameInputField: C3AccountFields.LastnameInputField
    /**
     * The stored profile is the base for both the close comparison and the saved copy, so profile
     * data other than the names is written back as loaded.
     */
    lateinit var profile: C3ProfileDetails

    private suspend fun onViewAppeared(
        event: C3EditNameEvent.ViewAppeared,
        emitter: Emitter<C3EditNameState, C3EditNameEffect>
    ) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3EditName))
        profile = accountRepository.getProfile()

        // A null name becomes "", matching the comparison in onCloseButtonPressed. For example, a
        // null firstName with an empty input counts as unchanged.
        firstnameInputField = C3AccountFields.FirstnameInputField(
            remoteStringRepository::translate,
            profile.firstName ?: "",
            true,
            true,
            emptyList()
        )
        lastnameInputField = C3AccountFields.LastnameInputField(
            remoteStringRepository::translate,
            profile.lastName ?: "",
            true,
            false,
            emptyList()
        )

        emitter.state(
            C3EditNameState.C3EditName(
                firstName = firstnameInputField,
                lastName = lastnameInputField,
                saveChangesButton = ButtonState(true, false)
            )
        )

        // This is reported only after the first editable state has been emitted.
        navigation.onScreenDataLoaded(Route.C3EditName)
    }

    private suspend fun saveChanges(
        event: C3EditNameEvent.SaveChanges,
        emitter: Emitter<C3EditNameState, C3EditNameEffect>) {

        // A save arriving before the profile has loaded, or in any other state, throws here.
        val currentState = state.value as? C3EditNameState.C3EditName
            ?: throw IllegalStateException("Cannot save changes if state is not C3EditName")

        // The second button flag is raised for the duration of the save and cleared again on each
        // validation failure.
        emitter.state(currentState.copy(saveChangesButton = ButtonState(true, true)))

        // The first name is checked first. If it fails, the handler returns before the last name
        // is validated, so each save shows at most one error alert.
        firstnameInputField = event.firstName.format().validate().also { showFieldErrorAlert(it, emitter) }
        if (!firstnameInputField.isValid) {
            emitter.state(
                currentState.copy(
                    firstName = firstnameInputField,
                    saveChangesButton = ButtonState(true, false)
                )
            )
            return
        }

        // A failure here emits the validated lastName but keeps firstName from the state read at
        // the start of the save.
        lastnameInputField = event.lastName.format().validate().also { showFieldErrorAlert(it, emitter) }
        if (!lastnameInputField.isValid) {
            emitter.state(
                currentState.copy(
                    lastName = lastnameInputField,
                    saveChangesButton = ButtonState(true, false)
                )
            )
            return
        }

        val updatedProfile = profile.copy(
            firstName = firstnameInputField.value,
            lastName = lastnameInputField.value
        )
        // If this call throws, no result is set and the screen stays open; the error handler takes
        // over.
        accountRepository.updateProfile(updatedProfile)
        // The result is set before dismissing, so the previous screen can see that the name was
        // edited.
        navigation.setResult("EDIT_NAME_REQUEST_ID", Route.C3EditName.EditNameResult)
        emitter.effect(C3EditNameEffect.Navigation(navigation.dismiss()))
    }

    private suspend fun onCloseButtonPressed(
        event: C3EditNameEvent.CloseButtonPressed,
        emitter: Emitter<C3EditNameState, C3EditNameEffect>
    ) {
        // Nothing changed: close right away, otherwise ask before discarding
        if (event.firstName.value == (profile.firstName ?: "") &&
            event.lastName.value == (profile.lastName ?: "")) {
            emitter.effect(C3EditNameEffect.Navigation(navigation.dismiss()))
        } else {
            emitter.effect(
                C3EditNameEffect.ShowConfirmAlert(
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_TITLE),
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_MESSAGE),
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_CONFIRM_BUTTON),
                    remoteStringRepository.translate(PhraseKeys.ACCOUNT_EDIT_NAME_DISCARD_CHANGES_ALERT_CANCEL_BUTTON)
                )
            )
        }
    }

    private suspend fun onCloseButtonConfirmed(
        event: C3EditNameEvent.CloseButtonConfirmed,
        emitter: Emitter<C3EditNameState, C3EditNameEffect>
    ) {
        emitter.effect(C3EditNameEffect.Navigation(navigation.dismiss()))
    }

    fun showFieldErrorAlert(inputField: C3AccountFields<*>, emitter: Emitter<C3EditNameState, C3EditNameEffect>) {
        if (!inputField.isValid) {
            // Only the first message is shown. An invalid field with no messages changes the
            // emitted state but shows no alert. A message without a title falls back to the
            // general error header.
            inputField.messages.firstOrNull()?.let { message ->
                emitter.effect(
                    C3EditNameEffect.ShowErrorInfoAlert(
                        message.title ?: remoteStringRepository.translate(PhraseKeys.ERROR_GENERAL_HEADER),
                        message.text, remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
                    )
                )
            }
        }
    }
}
