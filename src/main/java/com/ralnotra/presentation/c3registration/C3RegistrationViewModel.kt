/*
 * Drives the registration form. When the view appears, it decodes the route parameters, builds the
 * account fields and any available consent links, and emits the form state. On Continue it
 * validates the fields, calls the authentication repository, and navigates either to consent or to
 * MFA. Most handlers log GA4 or mParticle analytics before acting. Mutable members carry state
 * between handlers: params must be set by onViewAppeared before registering, and lastShownErrorId
 * ties an error alert to the analytics logged when it is dismissed. Register failures are rethrown
 * to the error handlers added in init.
 */
package com.ralnotra.presentation.c3registration

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.core.account.models.LinkType
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.account.models.RegistrationFieldValues
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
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
import com.ralnotra.repository.analytics.generated.OrderStatus
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.models.AccountActivationTokenNotFoundException
import com.ralnotra.repository.authentication.models.AccountDeviceLimitReachedException
import com.ralnotra.repository.authentication.models.AccountErrorException
import com.ralnotra.repository.authentication.models.AccountInvalidEmailException
import com.ralnotra.repository.authentication.models.AccountVerificationCodeExpiredException
import com.ralnotra.repository.authentication.models.RegistrationRequest
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The initial state defaults to Loading until onViewAppeared emits the form.
 */
class C3RegistrationViewModel(
    private val remoteStrings: RemoteStringRepository,
    private val authenticationRepository: C3AuthenticationRepository,
    private val navigation: Navigation,
    private val analyticsRepository: AnalyticsRepository,
    errorHandler: RevolverErrorHandler<C3RegistrationState, C3RegistrationEffect, Throwable>,
    initialState: C3RegistrationState = C3RegistrationState.Loading(),
) : RevolverViewModel<C3RegistrationEvent, C3RegistrationState, C3RegistrationEffect>(initialState) {
    /**
     * Set only by onViewAppeared, and read for the email and redirect route when registering.
     * Continue pressed before the view appeared throws UninitializedPropertyAccessException.
     */
    private lateinit var params: Route.C3Registration.Params
    /**
     * Error id of the alert currently shown, or null. It is written when an alert is raised and
     * consumed by onErrorAlertDismissed to pick the analytics content id.
     */
    internal var lastShownErrorId: ErrorId? = null

    /**
     * The latest field list: the blank initial fields from onViewAppeared, replaced by the
     * validated copies on each Continue.
     */
    internal var cachedFields: List<C3AccountFields<*>> = listOf()
    private var consentLinks: List<C3ConsentLink> = listOf()
    /**
     * Resolved once at construction. It is null when the route name has no analytics mapping, and
     * then the mParticle screen values become empty strings.
     */
    private val routeAnalyticsData: RouteAnalyticsData? = Route.C3Registration.name.toAnalyticsName()

    init {
        addEventHandler(this::onViewAppeared)
        addEventHandler(this::onLinkPressed)
        addEventHandler(this::onRegisterPressed)
        addEventHandler(this::onConsentUpdated)
        addEventHandler(this::onBackButtonPressed)
        addEventHandler(this::onErrorAlertDismissed)
        // The account-specific error handler is registered ahead of the injected general handler.
        addErrorHandler(this::onAccountRegistrationError)
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * Turns an account error into an alert. The title is always the translated general error
     * header. The message is fixed English text for device limit and invalid email, and "Unknown
     * error" otherwise. Token-not-found and expired-code errors share the InvalidVerificationCode
     * analytics id but still show "Unknown error".
     */
    internal suspend fun onAccountRegistrationError(e: AccountErrorException, emitter: Emitter<C3RegistrationState, C3RegistrationEffect>) {
        val isLimitReached = e is AccountDeviceLimitReachedException
        val (title, message) = when {
            isLimitReached -> remoteStrings.translate(PhraseKeys.ERROR_GENERAL_HEADER) to "Device limit reached"
            e is AccountInvalidEmailException -> remoteStrings.translate(PhraseKeys.ERROR_GENERAL_HEADER) to "Invalid email"
            else -> remoteStrings.translate(PhraseKeys.ERROR_GENERAL_HEADER) to "Unknown error"
        }

        val errorId = when {
            isLimitReached -> ErrorId.AccountLimitReached
            e is AccountInvalidEmailException -> ErrorId.InvalidEmail
            e is AccountActivationTokenNotFoundException ->
                ErrorId.InvalidVerificationCode
            e is AccountVerificationCodeExpiredException ->
                ErrorId.InvalidVerificationCode
            else -> ErrorId.GeneralError
        }

        // Remembered so that dismissing this alert logs a matching content id.
        lastShownErrorId = errorId

        analyticsRepository.ga4.logErrorShown(
            errorId = errorId,
            errorMessage = message,
            displayType = DisplayType.SystemPrompt,
        )

        // The Backend error type separates these server-side failures from the inline validation
        // errors that onRegisterPressed logs.
        logPageLevelError(message, ErrorType.Backend,"C3RegistrationViewModel-onAccountRegistrationError")

        emitter.effect(
            C3RegistrationEffect.ShowErrorInfoAlert(
                title = title,
                message = message,
                buttonText = remoteStrings.translate(PhraseKeys.SHARED_CLOSE),
            )
        )
    }

    /**
     * Logs the close tap only when an alert id was recorded; a dismissal without one does nothing.
     */
    private suspend fun onErrorAlertDismissed(pressed: C3RegistrationEvent.ErrorAlertDismissed, emitter: Emitter<C3RegistrationState, C3RegistrationEffect>) {
        val errorId = lastShownErrorId ?: return
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.MediumSecondary,
            orderStatus = OrderStatus.NotStarted,
            screen = mParticleRouteName,
            screenType = mParticleGroupType,
            visibleComponentText = remoteStrings.translate(PhraseKeys.SHARED_CLOSE),
            linkName = "close",
        )
        // The GA4 content id mirrors the stored error id. Ids outside the four listed, such as
        // GeneralError, fall back to ContentId.GeneralError.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = when (errorId) {
                ErrorId.BlankFields -> ContentId.BlankFields
                ErrorId.AccountLimitReached -> ContentId.AccountLimitReached
                ErrorId.InvalidEmail -> ContentId.InvalidEmail
                ErrorId.InvalidVerificationCode -> ContentId.InvalidVerificationCode
                else -> ContentId.GeneralError
            }
        )
        // Cleared so that a repeated dismissal logs nothing more.
        lastShownErrorId = null
    }

    private suspend fun onBackButtonPressed(pressed: C3RegistrationEvent.BackButtonPressed, emitter: Emitter<C3RegistrationState, C3RegistrationEffect>) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Back,
        )
        // The event returned by pop() is sent to the view as an effect rather than acted on here.
        emitter.effect(C3RegistrationEffect.Navigation(navigation.pop()))
    }

    /**
     * Only the age and terms checkboxes are expected here. Any other field type makes error()
     * throw IllegalStateException.
     */
    private suspend fun onConsentUpdated(updated: C3RegistrationEvent.ConsentUpdated, emitter: Emitter<C3RegistrationState, C3RegistrationEffect>) {
        when (updated.field) {
            is C3AccountFields.AgeVerificationCheckbox -> {
                analyticsRepository.ga4.logSelectContent(
                    contentType = ContentType.Checkbox,
                    contentId = ContentId.AgeConfirmation,
                )
                logConsentUpdate(updated.field)
            }
            is C3AccountFields.TermsAndConditionsCheckbox -> {
                analyticsRepository.ga4.logSelectContent(
                    contentType = ContentType.Checkbox,
                    contentId = ContentId.TermsAndConditions,
                )
                logConsentUpdate(updated.field)
            }
            else -> error("Unsupported consent field updated: ${updated.field}")
        }

    }

    /**
     * componentState reads selected only when value is exactly true. Both false and null, the
     * initial value set in onViewAppeared, log unselected.
     */
    fun logConsentUpdate(field: C3AccountFields<*>) {
        analyticsRepository.mParticle.logUserConsentUpdate(
            componentType = ComponentType.PageLevelAlerts,
            componentVariation = ComponentVariation.Text,
            componentState = if (field.value == true) "text selected" else "text unselected",
            orderStatus = OrderStatus.NotStarted,
            screen = mParticleRouteName,
            screenType = mParticleGroupType,
            visibleComponentText = field.labelText,
        )
    }

    private suspend fun onLinkPressed(pressed: C3RegistrationEvent.LinkPressed, emitter: Emitter<C3RegistrationState, C3RegistrationEffect>) {

        // Neither when over link.type has an else branch, so both compile only while they cover
        // every LinkType; a new type needs a case in each. clickUrl is sent only when the route
        // params are a String, and is null otherwise.
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Link,
            contentId = when (pressed.link.type) {
                LinkType.PrivacyPolicy -> ContentId.PrivacyStatement
                LinkType.TermsAndConditions -> ContentId.TermsAndConditions
            },
            contentName = pressed.link.text,
            clickUrl = (pressed.link.route.params as? String)
        )
        val link = pressed.link
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Link,
            orderStatus = OrderStatus.NotStarted,
            screen = mParticleRouteName,
            screenType = mParticleGroupType,
            visibleComponentText = link.text,
            linkName = when(link.type) {
                LinkType.PrivacyPolicy -> "privacy statement"
                LinkType.TermsAndConditions -> "terms and conditions"
            },
            componentVariation = ComponentVariation.LinksWithUnderlineOnly
        )
        // The link's route is pushed rather than set as root, so the form stays beneath it.
        val navigationEvent = navigation.push(pressed.link.route)
        emitter.effect(C3RegistrationEffect.Navigation(navigationEvent))
    }

    /**
     * Throws unless the form state is showing. Every later state.copy starts from the snapshot
     * taken here, so only the invalid branch writes the validated fields back into the state.
     */
    private suspend fun onRegisterPressed(pressed: C3RegistrationEvent.RegisterPressed, emitter: Emitter<C3RegistrationState, C3RegistrationEffect>) {
        val state = state.value as? C3RegistrationState.C3Registration
            ?: error("cannot register from ${this.state} state")

        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Continue,
        )
        analyticsRepository.mParticle.logRegistrationAttempt(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.LargePrimary,
            orderStatus = OrderStatus.NotStarted,
            screen = mParticleRouteName,
            screenType = mParticleGroupType,
            signInMethod = "email",
            visibleComponentText = remoteStrings.translate(PhraseKeys.SHARED_CONTINUE),
            linkName = "continue",
        )
        // show loading state on continue button
        emitter.state(
            state.copy(
                continueButton = ButtonState(
                    isEnabled = true,
                    isLoading = true
                )
            )
        )

        // validate all input fields
        cachedFields = pressed.fields.map { it.validate() }

        // The alert uses the first message of the first invalid field in list order. If both the
        // first-name and terms fields fail, only the first-name message is shown.
        if (cachedFields.any { !it.isValid }) {
            val error = cachedFields.firstOrNull { !it.isValid }?.messages?.firstOrNull()

            // An invalid field with no messages raises no alert, but the fields and the button are
            // still updated below.
            if (error != null) {
                // Every validation alert is tracked as BlankFields, whatever its message says.
                lastShownErrorId = ErrorId.BlankFields
                analyticsRepository.ga4.logErrorShown(
                    errorId = ErrorId.BlankFields,
                    errorMessage = error.text,
                    displayType = DisplayType.SystemPrompt,
                )

                logPageLevelError(error.text, ErrorType.InlineError,"C3RegistrationViewModel-onRegisterPressed")

                emitter.effect(
                    C3RegistrationEffect.ShowErrorInfoAlert(
                        title = error.title ?: remoteStrings.translate(PhraseKeys.ERROR_GENERAL_HEADER),
                        message = error.text,
                        buttonText = remoteStrings.translate(PhraseKeys.SHARED_CLOSE),
                    )
                )
            }
            // Writes the validated fields, with their validity and messages, back into the form
            // and stops the spinner.
            emitter.state(
                state.copy(
                    fields = cachedFields,
                    continueButton = ButtonState(
                        isEnabled = true,
                        isLoading = false
                    )
                )
            )
        } else {
            // All fields are valid, so their values are collected and sent along with the email
            // from the route params.
            val values = RegistrationFieldValues.from(cachedFields)

            // Any failure first resets the spinner and is then rethrown for the registered error
            // handlers. Without the reset, the button would keep its loading state behind the
            // alert.
            val requestResult = try {
                authenticationRepository.register(
                    request = RegistrationRequest.DsRegistrationRequest(
                        params.email, values.firstName, values.lastName
                    )
                )
            } catch (e: Exception) {
                // Clear the button spinner before the error handlers run.
                emitter.state(
                    state.copy(
                        continueButton = ButtonState(
                            isEnabled = true,
                            isLoading = false
                        )
                    )
                )
                throw e
            }

            // On success the spinner is cleared before navigating, and the boolean result then
            // picks the next screen.
            emitter.state(
                state.copy(
                    continueButton = ButtonState(
                        isEnabled = true,
                        isLoading = false
                    )
                )
            )

            // no 2FA needed: continue straight to consent
            if (!requestResult) {
                // Registration that needs no MFA step is logged to mParticle as a successful
                // sign-in.
                analyticsRepository.mParticle.logSignInSuccessful(
                    orderStatus = OrderStatus.NotStarted,
                    screen = mParticleRouteName,
                    screenType = mParticleGroupType,
                    signInMethod = "email",
                    linkName = "sign-in successful",
                )
                // Consent is set as the root screen rather than pushed, and the redirect route is
                // passed on unchanged.
                val navigationEvent = navigation.setRootScreen(
                    destination = Route.C3Consent,
                    params = Route.C3Consent.Params(redirectOnSuccessRoute = params.redirectOnSuccessRoute)
                )

                emitter.effect(C3RegistrationEffect.Navigation(navigationEvent))
            } else {
                // When the result is true, the email is saved for the MFA step before that screen
                // is pushed, marked with Registration as its origin.
                authenticationRepository.saveEmailForDigitalMfa(params.email)

                val navigationEvent = navigation.push(
                    Route.C3Mfa,
                    Route.C3Mfa.Params(
                        redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                        origin = Route.C3Mfa.Origin.Registration
                    )
                )

                emitter.effect(C3RegistrationEffect.Navigation(navigationEvent))
            }
        }
    }

    /**
     * Must run before the other handlers, because it sets params and the field list they depend
     * on. All four fields start with a null value and as valid; only last name is not required.
     */
    private suspend fun onViewAppeared(viewAppeared: C3RegistrationEvent.ViewAppeared, emitter: Emitter<C3RegistrationState, C3RegistrationEffect>) {
        // Decodes the serialized params string into the route's Params type. If this throws,
        // params stays unset.
        params = navigation.deserializeRouteParams<Route.C3Registration.Params>(
            Route.C3Registration,
            viewAppeared.params
        )

        val routeInstance = RouteInstance.from(Route.C3Registration, params)

        navigation.setCurrentRouteOnScreenView(routeInstance)

        // screenPrevious is empty when there is no previous route or it has no analytics mapping.
        analyticsRepository.mParticle.logScreenView(
            screenName = routeAnalyticsData?.mParticleGroupName.orEmpty(),
            orderStatus = OrderStatus.NotStarted,
            screen = mParticleRouteName,
            screenType = mParticleGroupType,
            screenPrevious = navigation.previousRoute?.route?.name
                ?.toAnalyticsName()
                ?.mParticleRouteName.orEmpty(),
        )

        // initialize input fields
        cachedFields = listOf(
            C3AccountFields.FirstnameInputField(
                translate = remoteStrings::translate,
                value = null,
                isValid = true,
                required = true,
                messages = listOf()
            ),
            C3AccountFields.LastnameInputField(
                translate = remoteStrings::translate,
                value = null,
                isValid = true,
                required = false,
                messages = listOf()
            ),
            C3AccountFields.AgeVerificationCheckbox(
                translate = remoteStrings::translate,
                value = null,
                isValid = true,
                required = true,
                messages = listOf()
            ),
            C3AccountFields.TermsAndConditionsCheckbox(
                translate = remoteStrings::translate,
                value = null,
                isValid = true,
                required = true,
                messages = listOf()
            )
        )

        // Links are added only for URLs the repository provides, terms first and then privacy;
        // with neither, the list is empty. Each accessibility text joins the link label and the
        // external-link label with ". ".
        consentLinks = buildList {
            val termsUrl = authenticationRepository.termsUrl
            if (termsUrl != null) {
                add(
                    C3ConsentLink(
                        text = remoteStrings.translate(PhraseKeys.LOGIN_LINK_TERMS_AND_CONDITION),
                        footerText = "[CURRENTLY NOT DEFINED] This is the freespace that provides markets the ability to add in a summary text the T’s & C’s. This can be turned on and off.",
                        isExternal = true,
                        accessibilityText = remoteStrings.translate(PhraseKeys.LOGIN_LINK_TERMS_AND_CONDITION) +
                                ". " +
                                remoteStrings.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL),
                        route = termsUrl,
                        type = LinkType.TermsAndConditions,
                    )
                )
            }
            val privacyUrl = authenticationRepository.privacyUrl
            if (privacyUrl != null) {
                add(
                    C3ConsentLink(
                        text = remoteStrings.translate(PhraseKeys.GMAL_MENU_PRIVACY_POLICY),
                        footerText = "[CURRENTLY NOT DEFINED] This is the freespace that provides markets the ability to add in a summary text the T’s & C’s. This can be turned on and off.",
                        isExternal = true,
                        accessibilityText = remoteStrings.translate(PhraseKeys.GMAL_MENU_PRIVACY_POLICY) +
                                ". " +
                                remoteStrings.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL),
                        route = privacyUrl,
                        type = LinkType.PrivacyPolicy
                    )
                )
            }
        }


        // The form state is emitted before onScreenDataLoaded is called, so that call follows the
        // first real content.
        emitter.state(
            C3RegistrationState.C3Registration(
                fields = cachedFields,
                links = consentLinks,
                continueButton = ButtonState(
                    isEnabled = true,
                    isLoading = false,
                )
            )
        )

        navigation.onScreenDataLoaded(Route.C3Registration)
    }

    /**
     * Empty string when the route has no analytics mapping.
     */
    private val mParticleRouteName: String
        get() = routeAnalyticsData?.mParticleRouteName.orEmpty()

    private val mParticleGroupType: String
        get() = routeAnalyticsData?.mParticleGroupType.orEmpty()

    /**
     * Passes positional arguments, so their order must match logError's parameters. The title is
     * passed twice, and screen carries a caller tag rather than a route name.
     */
    fun logPageLevelError(title: String, errorType: ErrorType, screen: String) {
        analyticsRepository.mParticle.logError(
            ComponentType.PageLevelAlerts,
            ComponentVariation.Form,
            "error",
            0,
            title,
            errorType,
            OrderStatus.NotStarted,
            mParticleRouteName,
            mParticleGroupType,
            title,
            screen,
            ErrorState.Error
        )
    }
}
