/*
 * Drives the personal information screen. On appearing, it loads the profile, builds name, email
 * and birthday rows and emits them as state. Button taps become navigation effects. Each handler
 * is a suspend function registered in init by event class and gets an emitter for state and
 * effects. Every button handler logs an analytics select-content event before navigating. The name
 * and birthday taps register a result request ID before pushing their modal, and the next
 * ViewAppeared checks those same ID strings to emit a saved snackbar, so the keys must match in
 * both places.
 */
package com.ralnotra.presentation.c3personalinformation

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3personalinformation.models.PersonalInformation
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.c3account.C3AccountRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Starts in Loading by default, so the screen stays in that state until onViewAppeared emits the
 * item list.
 */
class C3PersonalInformationViewModel(
    private val accountRepository: C3AccountRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<C3PersonalInformationState, C3PersonalInformationEffect, Throwable>,
    initialState: C3PersonalInformationState = C3PersonalInformationState.Loading()
) : RevolverViewModel<C3PersonalInformationEvent, C3PersonalInformationState, C3PersonalInformationEffect>(
    initialState = initialState
) {
    /**
     * Maps each event class to one handler; any Throwable raised while handling goes to the
     * injected errorHandler.
     */
    init {
        internalEventHandler(C3PersonalInformationEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(C3PersonalInformationEvent.Navigation::class, ::onNavigation)
        internalEventHandler(C3PersonalInformationEvent.ButtonPressed::class, ::onButtonPressed)
        internalEventHandler(C3PersonalInformationEvent.DeleteAccountButtonPressed::class, ::onDeleteAccountButtonPressed)
        internalEventHandler(C3PersonalInformationEvent.BackButtonPressed::class, ::onBackButtonPressed)
        internalEventHandler(C3PersonalInformationEvent.SnackBarDismissed::class, ::onSnackBarDismissed)
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    /**
     * Same pop effect as onNavigation, but it also logs the close tap for analytics.
     */
    private suspend fun onBackButtonPressed(event: C3PersonalInformationEvent.BackButtonPressed, emitter: Emitter<C3PersonalInformationState, C3PersonalInformationEffect>) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentName = "close personal information"
        )
        emitter.effect(C3PersonalInformationEffect.Navigation(navigationEvent = navigation.pop()))
    }

    private suspend fun onButtonPressed(event: C3PersonalInformationEvent.ButtonPressed, emitter: Emitter<C3PersonalInformationState, C3PersonalInformationEffect>) {
        // Only the name and birthday branches set this; the email branch returns first, so the
        // effect below always carries a pushed modal.
        var nextEvent: NavigationEvent? = null

        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentName = when (event.id) {
                PersonalInformation.Id.FirstAndLastName -> "name"
                PersonalInformation.Id.Email -> "email"
                PersonalInformation.Id.Birthday -> "birthday"
            }
        )

        when (event.id) {
            PersonalInformation.Id.FirstAndLastName -> {
                // Registers the request ID before pushing, so onViewAppeared can find the
                // edit-name result under the same string when the modal closes.
                navigation.registerForResult("EDIT_NAME_REQUEST_ID")
                nextEvent = navigation.pushAsModal(Route.C3EditName)
            }

            PersonalInformation.Id.Email -> {
                // Returning here skips the effect emission, so tapping email only produces the
                // analytics event.
                return
            }

            PersonalInformation.Id.Birthday -> {
                // Same registration pattern as the name row, with the key checked later in
                // onViewAppeared.
                navigation.registerForResult("ADD_BIRTHDAY_REQUEST_ID")
                nextEvent = navigation.pushAsModal(Route.C3AddBirthday)
            }
        }
        emitter.effect(C3PersonalInformationEffect.Navigation(navigationEvent = nextEvent))
    }

    private suspend fun onDeleteAccountButtonPressed(event: C3PersonalInformationEvent.DeleteAccountButtonPressed, emitter: Emitter<C3PersonalInformationState, C3PersonalInformationEffect>) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentName = "delete account"
        )
        // Unlike the other pushes, this wraps the route in a RouteInstance and requests a
        // full-screen modal type.
        emitter.effect(C3PersonalInformationEffect.Navigation(navigationEvent = navigation.pushAsModal(RouteInstance.from(Route.C3DeleteAccount), NavigationEvent.PushAsModal.ModalType.FullScreenModal)))
    }

    private suspend fun onNavigation(event: C3PersonalInformationEvent.Navigation, emitter: Emitter<C3PersonalInformationState, C3PersonalInformationEffect>) {
        // Pop the current screen off of the navigation stack
        emitter.effect(C3PersonalInformationEffect.Navigation(navigationEvent = navigation.pop()))
    }

    /**
     * Only logs the dismissal, with a null content name; it emits no state or effect.
     */
    private suspend fun onSnackBarDismissed(event: C3PersonalInformationEvent.SnackBarDismissed, emitter: Emitter<C3PersonalInformationState, C3PersonalInformationEffect>) {
        analyticsRepository.ga4.logDismissContent(
            null,
            ContentType.InlineMessage
        )
    }

    /**
     * Order matters: route and screen-view logging come first, then the profile fetch and row
     * building, then any saved snackbars, then the state, and finally onScreenDataLoaded.
     */
    private suspend fun onViewAppeared(event: C3PersonalInformationEvent.ViewAppeared, emitter: Emitter<C3PersonalInformationState, C3PersonalInformationEffect>) {
        // Navigation Initialization
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3PersonalInformation))
        // Screen View Analytics
        analyticsRepository.ga4.logScreenView(
            screenName = "personal information",
            contentGroup = "account"
        )
        // Get user information from the account repository
        val userInformation = accountRepository.getProfile()
        // User's Name Information
        val fullName = listOfNotNull(userInformation.firstName, userInformation.lastName).joinToString(separator = " ")
        // fullName drops null parts, e.g. "Ana" and null give "Ana", and both null give an empty
        // string.
        val nameInformation = PersonalInformation(
            id = PersonalInformation.Id.FirstAndLastName,
            text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PERSONAL_INFORMATION_NAME_TEXT),
            value = fullName,
            icon = "pencil",
            isEnabled = true
        )
        // User's Email Address Information
        val emailInformation = PersonalInformation(
            id = PersonalInformation.Id.Email,
            text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PERSONAL_INFORMATION_EMAIL_TEXT),
            value = userInformation.email,
            icon = null,
            isEnabled = true
        )
        // User's Birth Day Information
        val birthDay = userInformation.dateOfBirth
        // With no birthday, the row shows the add-birthday text and a plus icon and is enabled.
        // With a date, it shows the date's toString, has no icon and has isEnabled false.
        val birthdayInformation = PersonalInformation(
            id = PersonalInformation.Id.Birthday,
            text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PERSONAL_INFORMATION_BIRTHDAY_TEXT),
            value = birthDay?.toString() ?: remoteStringRepository.translate(PhraseKeys.ACCOUNT_PERSONAL_INFORMATION_ADD_BIRTHDAY_TEXT),
            icon = if (birthDay == null) "plus" else null,
            isEnabled = birthDay == null
        )
        // Preparing the screen's viewData
        val viewData = listOf(nameInformation, emailInformation, birthdayInformation)
        // Use the data from the result to show the name saved snackbar
        navigation.checkForResult("EDIT_NAME_REQUEST_ID")?.let { result ->
            if (result is Route.C3EditName.EditNameResult) {
                // The snackbar is emitted only when the stored result has the expected type; a
                // null or other result shows nothing.
                emitter.effect(C3PersonalInformationEffect.ShowSnackBar(text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PERSONAL_INFORMATION_NAME_SAVED_SNACKBAR)))
            }
        }
        // Use the data from the result to show the birthday saved snackbar
        navigation.checkForResult("ADD_BIRTHDAY_REQUEST_ID")?.let { result ->
            if (result is Route.C3AddBirthday.AddBirthdayResult) {
                // Both checks run independently, so two snackbar effects can be emitted in one
                // appearance if both results are present.
                emitter.effect(C3PersonalInformationEffect.ShowSnackBar(text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PERSONAL_INFORMATION_BIRTHDAY_SAVED_SNACKBAR)))
            }
        }
        // Emitted after any snackbar effects, replacing Loading with the three rows in name,
        // email, birthday order.
        emitter.state(C3PersonalInformationState.C3PersonalInformation(items = viewData))
        // Called last, after the state has been emitted.
        navigation.onScreenDataLoaded(Route.C3PersonalInformation)
    }
}
