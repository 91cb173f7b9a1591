/*
 * Drives the email login screen: events from the view go to the handlers registered in init, and
 * those handlers emit C3LoginState values and C3LoginEffect effects. ViewAppeared has to be
 * handled first, because it sets the lateinit params and builds the email field and consent links.
 * Submitting validates the fields, then either shows an inline error or calls the auth handler and
 * navigates to MFA or dismisses. Exceptions of the registered account types go to handlers that
 * show an alert or open registration. lastShownErrorId links the error-showing paths to the
 * analytics logged when an error alert is dismissed.
 */
package com.ralnotra.presentation.c3login

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.core.account.models.LinkType
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.account.models.LoginFieldValues
import com.ralnotra.presentation.c3authhandler.C3AuthHandler
import com.ralnotra.presentation.c3authhandler.SignInAnalyticsContext
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.toAnalyticsName
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ComponentType
import com.ralnotra.repository.analytics.generated.ComponentVariation
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.analytics.generated.DisplayType
import com.ralnotra.repository.analytics.generated.ErrorId
import com.ralnotra.repository.analytics.generated.ErrorState
import com.ralnotra.repository.analytics.generated.ErrorType
import com.ralnotra.repository.analytics.generated.LoginState
import com.ralnotra.repository.analytics.generated.Method
import com.ralnotra.repository.analytics.generated.OrderStatus
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.models.AccountDeviceLimitReachedException
import com.ralnotra.repository.authentication.models.AccountDeviceNotFoundForCustomerException
import com.ralnotra.repository.authentication.models.AccountErrorException
import com.ralnotra.repository.authentication.models.AccountInvalidEmailException
import com.ralnotra.repository.authentication.models.AccountNotActivatedException
import com.ralnotra.repository.authentication.models.AccountNotFoundException
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Holds screen state in the base RevolverViewModel, starting from initialState, which is Loading
 * unless one is passed. params, fields, consentLinks and lastShownErrorId are mutable fields that
 * several handlers share.
 */
public class C3LoginViewModel(
    /** The repository that provides remote strings. */
    private val remoteStrings: RemoteStringRepository,
    /** The authentication repository. */
    private val authRepository: C3AuthenticationRepository,
    /** The navigation used to move between routes. */
    private val navigation: Navigation,
    /** The analytics repository. */
    private val analyticsRepository: AnalyticsRepository,
    /** The authentication handler used to perform the login. */
    private val authHandler: C3AuthHandler,
    /** The handler for errors that occur at any time. */
    errorHandler: RevolverErrorHandler<C3LoginState, C3LoginEffect, Throwable>,
    /** The initial state; defaults to [C3LoginState.Loading]. */
    initialState: C3LoginState = C3LoginState.Loading(),
) : RevolverViewModel<C3LoginEvent, C3LoginState, C3LoginEffect>(initialState) {


    /**
     * The input parameters for this route. Lateinit because this is set on screen view and is
     * expected to exist by the time any events are handled.
     */
    internal lateinit var params: Route.C3Login.Params

    /** The links to consent to. Initialized in [onViewAppeared]. */
    private var consentLinks: List<C3ConsentLink> = emptyList()

    /** The validated fields. Initialized in [onViewAppeared]. */
    private var fields: List<C3AccountFields<*>> = emptyList()

    /** The analytics data for this screen. */
    private val analyticsData = Route.C3Login.name.toAnalyticsName()

    // Variable to store the latest Error Id to be fired
    internal var lastShownErrorId: ErrorId? = null

    /**
     * Each event class is bound to exactly one private handler, and error handlers are bound by
     * exception type. Throwable is the catch-all and is delegated to the injected errorHandler.
     */
    init {

        /** Event Handlers */
        internalEventHandler(C3LoginEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(C3LoginEvent.LinkPressed::class, ::onLinkPressed)
        internalEventHandler(C3LoginEvent.SubmitField::class, ::onSubmitField)
        internalEventHandler(C3LoginEvent.BackButtonPressed::class, ::onBackButtonPressed)
        internalEventHandler(C3LoginEvent.GuestButtonPressed::class, ::onGuestButtonPressed)
        internalEventHandler(C3LoginEvent.ErrorAlertDismissed::class, ::onErrorAlertDismissed)

        /** Error Handlers */
        internalErrorHandler(AccountNotFoundException::class, ::onAccountNotFound)
        // AccountErrorException subtypes end up in one alert, built from the message and ErrorId
        // mapping in onAccountLoginError.
        internalErrorHandler(AccountErrorException::class, ::onAccountLoginError)
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    /**
     * Handles [C3LoginEvent.ViewAppeared] by retrieving data required to display the screen.
     */
    private suspend fun onViewAppeared(
        event: C3LoginEvent.ViewAppeared,
        emitter: Emitter<C3LoginState, C3LoginEffect>,
    ) {
        // Set The Params
        params = navigation.deserializeRouteParams(Route.C3Login, event.params)

        // Create instance of the route to be set as current screen
        val currentRoute = RouteInstance.from(Route.C3Login, params)

        // Set the Current Route as the current screen
        navigation.setCurrentRouteOnScreenView(currentRoute)

        // SCREEN-VIEW (CORE ANALYTICS)
        analyticsRepository.mParticle.logScreenView(
            screen = analyticsData?.mParticleGroupName ?: "",
            orderStatus = OrderStatus.NotStarted,
            screenName = analyticsData?.mParticleRouteName ?: "",
            screenType = analyticsData?.mParticleGroupType ?: "",
            screenPrevious = navigation.previousRoute?.route?.name?.toAnalyticsName()?.mParticleRouteName ?: ""
        )

        // Set The Input fields
        val validatedInputFields: List<C3AccountFields<*>> = listOf(
            C3AccountFields.EmailInputField(
                remoteStrings::translate,
                null,
                true,
                true,
                emptyList(),
            )
        )
        // The stored field list is replaced on every submit, and onAccountNotFound reads it to get
        // the entered email.
        fields = validatedInputFields

        // Builds zero, one or two links depending on which URLs the repository returns, with terms
        // always before privacy. For example, a null termsUrl and a set privacyUrl give a single
        // PrivacyPolicy link.
        consentLinks = buildList {
            authRepository.termsUrl?.let { termsUrl ->
                val termsAndConditionLabel = remoteStrings.translate(PhraseKeys.LOGIN_LINK_TERMS_AND_CONDITION)
                val termsAndConditionDescription = "[CURRENTLY NOT DEFINED] This is the freespace that provides markets the ability to add in a summary text the T’s & C’s. This can be turned on and off."

                // The accessibility text is the label, then ". ", then the translated
                // external-link label. The link's route is the terms URL, which onLinkPressed
                // pushes later.
                add(
                    C3ConsentLink(
                        text = termsAndConditionLabel,
                        footerText = termsAndConditionDescription,
                        isExternal = true,
                        accessibilityText = "$termsAndConditionLabel. ${remoteStrings.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL)}",
                        route = termsUrl,
                        type = LinkType.TermsAndConditions,
                    )
                )
            }

            // Built the same way as the terms link, but with the privacy label and
            // LinkType.PrivacyPolicy.
            authRepository.privacyUrl?.let { privacyUrl ->
                val privacyStatementLabel = remoteStrings.translate(PhraseKeys.GMAL_MENU_PRIVACY_POLICY)
                val privacyStatementDescription = "[CURRENTLY NOT DEFINED] This is the freespace that provides markets the ability to add in a summary text the T’s & C’s. This can be turned on and off."

                add(
                    C3ConsentLink(
                        text = privacyStatementLabel,
                        footerText = privacyStatementDescription,
                        isExternal = true,
                        accessibilityText = "$privacyStatementLabel. ${remoteStrings.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL)}",
                        route = privacyUrl,
                        type = LinkType.PrivacyPolicy,
                    )
                )
            }
        }

        // Emit state containing validated fields and list of links
        emitter.state(
            C3LoginState.C3Login(
                heroImageName = authRepository.loginHeroImage ?: "",
                fields = validatedInputFields,
                consentLinks = consentLinks,
                submitButton = ButtonState(isEnabled = true, isLoading = false),
                continueAsGuestButton = ButtonState(isEnabled = true, isLoading = false),
            )
        )

        // Runs after the C3Login state is emitted, so the alert appears over a populated form. Its
        // text is the same generic text whatever errorOnMfa holds. It does not set
        // lastShownErrorId, so dismissing this alert logs nothing.
        if (params.errorOnMfa != null) {
            emitter.effect(
                C3LoginEffect.ShowErrorInfoAlert(
                    title = remoteStrings.translate(PhraseKeys.ERROR_GENERAL_HEADER),
                    message = remoteStrings.translate(PhraseKeys.SCANNER_DEFAULT_ALERT_DESCRIPTION),
                    buttonText = remoteStrings.translate(PhraseKeys.SHARED_CLOSE)
                )
            )
        }

        // Called last, after the state and any MFA error alert have been emitted.
        navigation.onScreenDataLoaded(Route.C3Login)
    }

    /**
     * Handles [C3LoginEvent.LinkPressed] by navigating to the route of the pressed link.
     *
     * @param event The login event containing the consent link.
     */
    private suspend fun onLinkPressed(
        event: C3LoginEvent.LinkPressed,
        emitter: Emitter<C3LoginState, C3LoginEffect>,
    ) {
        // analyticsData is derived once from the route name and may be null. Every screen-name
        // argument below then falls back to an empty string.
        val analyticsData = analyticsData
        // The when over link.type covers both LinkType cases. clickUrl is the route's params only
        // when they are a String, and null otherwise.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Link,
            contentId = when(event.link.type){
                LinkType.PrivacyPolicy -> ContentId.PrivacyStatement
                LinkType.TermsAndConditions -> ContentId.TermsAndConditions
            },
            contentName = event.link.text,
            clickUrl = event.link.route.params as? String
        )
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Link,
            componentVariation = ComponentVariation.LinksWithUnderlineOnly,
            orderStatus = OrderStatus.NotStarted,
            screen = analyticsData?.mParticleRouteName ?: "",
            screenType = analyticsData?.mParticleGroupType ?: "",
            visibleComponentText = event.link.text,
            linkName = when(event.link.type){
                // The same two link types are mapped to fixed lowercase link names for the second
                // logger.
                LinkType.PrivacyPolicy -> "privacy statement"
                LinkType.TermsAndConditions -> "terms and conditions"
            }
        )
        // Pushes the link's own route. The navigation event returned by push is wrapped in an
        // effect for the view to perform.
        emitter.effect(
            C3LoginEffect.Navigation(
                navigationEvent = navigation.push(destination = event.link.route)
            )
        )
    }

    /**
     * Handles [C3LoginEvent.SubmitField] by validating the input fields and logging in when all
     * of them are valid.
     *
     * @param event The login event containing the fields to validate.
     */
    private suspend fun onSubmitField(
        event: C3LoginEvent.SubmitField,
        emitter: Emitter<C3LoginState, C3LoginEffect>,
    ) {
        // Get the current state (if possible).
        val currentState = state.value as? C3LoginState.C3Login ?: throw IllegalStateException("cannot submit login from $state state")

        val analyticsData = analyticsData
        // Logged before validation, so every press counts as a login attempt, including presses
        // with invalid input.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.LoginAttempt
        )
        analyticsRepository.mParticle.logSignInAttempt(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.LargePrimary,
            orderStatus = OrderStatus.NotStarted,
            screen = analyticsData?.mParticleRouteName ?: "",
            screenType = analyticsData?.mParticleGroupType ?: "",
            signInMethod = "email",
            visibleComponentText = remoteStrings.translate(PhraseKeys.SHARED_SUBMIT),
            linkName = "submit",
        )
        // Shows the submit spinner while validating and logging in. The invalid path, the
        // post-login path and both account error handlers each re-emit the button with isLoading
        // false.
        emitter.state(
            currentState.copy(
                submitButton = ButtonState(isEnabled = true, isLoading = true)
            )
        )
        // Replace the fields with their validated versions
        fields = event.fields
            .map { field ->
                field.validate()
            }


        // Validate fields.
        if (fields.any { field -> !field.isValid }) {

            // Only the first invalid field, and only its first message, is reported. If that field
            // has no messages, no alert or analytics fire, but the state below is still emitted.
            val onField  = fields.firstOrNull { field -> !field.isValid }
            onField?.messages?.firstOrNull()?.let { message ->

                val errorId = when {
                    // A null value, or a value that is a blank or non-String, gives BlankFields.
                    // Otherwise an email field gives InvalidEmail and anything else gives
                    // GeneralError. For example, "  " gives BlankFields and "abc" gives
                    // InvalidEmail.
                    onField.value == null -> ErrorId.BlankFields
                    (onField.value as? String).isNullOrBlank() -> ErrorId.BlankFields
                    onField is C3AccountFields.EmailInputField -> ErrorId.InvalidEmail
                    else -> ErrorId.GeneralError
                }

                // Store the Error Shown ID
                lastShownErrorId = errorId

                // Analytics
                analyticsRepository.ga4.logErrorShown(
                    errorId = errorId,
                    errorMessage = message.text,
                    displayType = DisplayType.SystemPrompt
                )
                // The same message is also logged through the shared helper as an inline error,
                // with this method named as the root cause.
                logErrorToAnalytics(
                    errorText = message.text,
                    errorType = ErrorType.InlineError,
                    rootCause = "C3LoginViewModel-onSubmitField"
                )

                // Uses the message's own title when it has one, and the translated general error
                // header otherwise.
                emitter.effect(
                    C3LoginEffect.ShowErrorInfoAlert(
                        title = message.title ?: remoteStrings.translate(PhraseKeys.ERROR_GENERAL_HEADER),
                        message = message.text,
                        buttonText = remoteStrings.translate(PhraseKeys.SHARED_CLOSE)
                    )
                )
            }

            // Emitted whether or not an alert fired. It carries the validated fields and stops the
            // spinner.
            emitter.state(
                currentState.copy(
                    fields = fields,
                    submitButton = ButtonState(isEnabled = true, isLoading = false)
                )
            )

            return // Halt login handler.
        }

        // Attempt to login with the validated field data.
        val values = LoginFieldValues.from(fields = fields)
        // Called only when every field is valid; the email comes from the validated fields. A true
        // result sends the flow to MFA, and false means the login finished here.
        val wasLoginHandled = authHandler.login(
            values.email,
            null,
            SignInAnalyticsContext("email", analyticsData)
        )

        // The spinner is cleared before either navigation branch below.
        emitter.state(
            currentState.copy(
                submitButton = ButtonState(isEnabled = true, isLoading = false)
            )
        )

        // Continue with MFA when the login requires it.
        if (wasLoginHandled) {
            // The email is saved before the MFA route is pushed. redirectOnSuccessRoute is
            // forwarded so the MFA screen can continue to the same destination.
            authRepository.saveEmailForDigitalMfa(email = values.email)
            emitter.effect(
                C3LoginEffect.Navigation(
                    navigationEvent = navigation.push(
                        destination = Route.C3Mfa,
                        params = Route.C3Mfa.Params(
                            redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                            origin = Route.C3Mfa.Origin.Login
                        )
                    )
                )
            )
            // Stops here so the redirect and dismiss below never run when MFA is required.
            return
        }

        // Otherwise open the redirect route (if any) and dismiss the login screen.
        params.redirectOnSuccessRoute?.let { redirectRoute ->
            emitter.effect(
                C3LoginEffect.Navigation(
                    navigationEvent = navigation.push(destination = redirectRoute)
                )
            )
        }

        // Emitted on every non-MFA success, whether or not a redirect was pushed.
        emitter.effect(
            C3LoginEffect.Navigation(
                navigationEvent = navigation.dismiss()
            )
        )
    }

    /**
     * Handles [C3LoginEvent.BackButtonPressed] by dismissing the login screen.
     *
     * @param event The login event containing the back button action.
     */
    private suspend fun onBackButtonPressed(
        event: C3LoginEvent.BackButtonPressed,
        emitter: Emitter<C3LoginState, C3LoginEffect>,
    ) {
        // Logs the close to both loggers, then dismisses. The state is left unchanged.
        val analyticsData = analyticsData
        // GA4
        analyticsRepository.ga4.logDismissContent(contentType = ContentType.Button, contentId = ContentId.LoginAndSignUp)
        // m-Particle
        analyticsRepository.mParticle.logComponentClick(
            visibleComponentText = "[X]",
            componentType = ComponentType.Button,
            linkName = "x close",
            componentVariation = ComponentVariation.Small,
            screen = analyticsData?.mParticleRouteName ?: "",
            screenType = analyticsData?.mParticleGroupType ?: "",
            orderStatus = OrderStatus.NotStarted
        )
        // Dismisses without checking the current state, so this also works while Loading.
        emitter.effect(
            C3LoginEffect.Navigation(
                navigationEvent = navigation.dismiss()
            )
        )
    }

    /**
     * Handles [C3LoginEvent.ErrorAlertDismissed] by reporting the dismissal of the last shown
     * error to analytics.
     *
     * @param event The login event containing the dismiss action.
     */
    private suspend fun onErrorAlertDismissed(
        event: C3LoginEvent.ErrorAlertDismissed,
        emitter: Emitter<C3LoginState, C3LoginEffect>,
    ) {

        // Returns early without logging when no error is recorded. This happens after the MFA
        // alert from onViewAppeared or a second dismissal. Only the most recently shown error is
        // reported.
        val errorId = lastShownErrorId ?: return
        // ga4
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = when(errorId)
            {
                // Only these three IDs have their own ContentId. AccountLimitReached can only come
                // from onAccountLoginError, and every other ID maps to GeneralError.
                ErrorId.BlankFields -> ContentId.BlankFields
                ErrorId.AccountLimitReached -> ContentId.AccountLimitReached
                ErrorId.InvalidEmail -> ContentId.InvalidEmail
                else -> ContentId.GeneralError
            },
        )

        // m-Particle
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.MediumSecondary,
            orderStatus = OrderStatus.NotStarted,
            screen = analyticsData?.mParticleRouteName ?: "",
            screenType = analyticsData?.mParticleGroupType ?: "",
            visibleComponentText = remoteStrings.translate(PhraseKeys.SHARED_CLOSE),
            linkName = "close",
        )

        // Clear the last shown error id after it has been reported via analytics so we don't
        // accidentally report it again.
        lastShownErrorId = null
    }

    /**
     * Handles [C3LoginEvent.GuestButtonPressed] by continuing as guest and dismissing the login
     * screen.
     *
     * @param event The login event containing the guest button action.
     */
    private suspend fun onGuestButtonPressed(
        event: C3LoginEvent.GuestButtonPressed,
        emitter: Emitter<C3LoginState, C3LoginEffect>,
    ) {
        // Guest flow: logs the select, a guest login and the guest login state, then the click,
        // and dismisses without calling the auth repository.
        val analyticsData = analyticsData
        // GA4
        analyticsRepository.ga4.logSelectContent(contentType = ContentType.Button, contentId = ContentId.ContinueAsGuest)
        analyticsRepository.ga4.logLogin(method = Method.Guest)
        analyticsRepository.ga4.setLoginState(LoginState.Guest)

        // Mparticle
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.LargeSecondary,
            orderStatus = OrderStatus.NotStarted,
            screen = analyticsData?.mParticleRouteName ?: "",
            screenType = analyticsData?.mParticleGroupType ?: "",
            visibleComponentText = remoteStrings.translate(PhraseKeys.LOGIN_GUEST_BUTTON_TEXT),
            linkName = "continue as guest",
        )

        // Dismissal is the only effect, and no state is emitted.
        emitter.effect(
            C3LoginEffect.Navigation(
                navigationEvent = navigation.dismiss()
            )
        )
    }

    /**
     * Shows a backend error alert for AccountErrorException. Like submit, it requires the C3Login
     * state and throws IllegalStateException otherwise, so the spinner reset below runs only on
     * that screen state.
     */
    internal suspend fun onAccountLoginError(
        exception: AccountErrorException,
        emitter: Emitter<C3LoginState, C3LoginEffect>,
    ) {

        // Get the current state (if possible).
        val currentState = state.value as? C3LoginState.C3Login ?: throw IllegalStateException("cannot show account login error from $state state")
        emitter.state(
            currentState.copy(
                submitButton = ButtonState(isEnabled = true, isLoading = false)
            )
        )

        // Only the title is translated. The messages below are fixed English strings.
        val title: String=remoteStrings.translate(PhraseKeys.ERROR_GENERAL_HEADER)
        // Stays "Unknown error" for any AccountErrorException subtype not listed below.
        var message = "Unknown error"
        when(exception){
            is AccountNotActivatedException -> {
                message = "Account not activated"
            }

            is AccountDeviceLimitReachedException -> {
                message = "Device limit reached"
            }

            is AccountDeviceNotFoundForCustomerException -> {
                message = "Device not found for customer"
            }
            is AccountInvalidEmailException -> {
                message = "Invalid email"
            }
            else -> {}
        }

        // Mapped separately from the message. Not-activated and device-not-found get their own
        // messages but share GeneralError. For example, AccountDeviceLimitReachedException gives
        // the message "Device limit reached" and the ID AccountLimitReached.
        val errorID = when(exception){
            is AccountDeviceLimitReachedException -> ErrorId.AccountLimitReached
            is AccountInvalidEmailException -> ErrorId.InvalidEmail
            else -> ErrorId.GeneralError
        }

        // Store the Error Shown ID
        lastShownErrorId = errorID

        // Ga4 Analytics
        analyticsRepository.ga4.logErrorShown(
            errorId = errorID,
            errorMessage = message,
            displayType = DisplayType.SystemPrompt
        )

        // Logged as a Backend error, unlike the InlineError logged for validation failures.
        logErrorToAnalytics(
            errorText = message,
            errorType = ErrorType.Backend,
            rootCause = "C3LoginViewModel-onAccountLoginError"
        )

        // The alert shown for these exceptions always has a Close button.
        emitter.effect(
            C3LoginEffect.ShowErrorInfoAlert(
                title = title,
                message = message,
                buttonText = remoteStrings.translate(PhraseKeys.SHARED_CLOSE)
            )
        )
    }

    /**
     * For an unknown account, no alert is shown. The spinner stops and the registration route is
     * pushed, prefilled with the entered email.
     */
    internal suspend fun onAccountNotFound(
        exception: AccountNotFoundException,
        emitter: Emitter<C3LoginState, C3LoginEffect>,
    ) {

        // Get the current state (if possible).
        val currentState = state.value as? C3LoginState.C3Login ?: throw IllegalStateException("cannot show account not found error from $state state")
        emitter.state(
            currentState.copy(
                submitButton = ButtonState(isEnabled = true, isLoading = false)
            )
        )

        // Reads the fields stored by the last submit, so the email is the validated one that was
        // sent to login.
        val userInput = LoginFieldValues.from(fields = fields)

        // redirectOnSuccessRoute is forwarded so registration can finish at the same destination
        // as a login would.
        emitter.effect(
            C3LoginEffect.Navigation(
                navigationEvent = navigation.push(
                    destination = Route.C3Registration,
                    params = Route.C3Registration.Params(
                        redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                        email = userInput.email
                    )
                )
            )
        )
    }

    // Utility Functions
    fun logErrorToAnalytics(
        errorText: String,
        errorType: ErrorType,
        rootCause: String,
    )
    {
        // Logs a page-level critical error with positional arguments. errorText is passed in two
        // positions, and the screen names fall back to empty strings when analyticsData is null.
        analyticsRepository.mParticle.logError(
            ComponentType.PageLevelAlerts,
            ComponentVariation.CriticalError,
            "error",
            0,
            errorText,
            errorType,
            OrderStatus.NotStarted,
            analyticsData?.mParticleRouteName ?: "",
            analyticsData?.mParticleGroupType ?: "",
            errorText,
            rootCause,
            ErrorState.Error,
        )
    }

}
