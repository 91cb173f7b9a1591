/*
 * Drives the screen that waits for a user to confirm sign-in or registration through an emailed
 * activation link, turning UI events into state updates and one-off effects. onViewAppeared has to
 * run first: it sets params, which completeMfa and the not-you handler read, and it builds the
 * C3Mfa content state that the button handlers expect. Completion starts either from an activation
 * code already in the route params or from a deeplink collected while the screen is shown. It then
 * registers MFA, records consent and makes the consent screen the new root. Account errors show an
 * alert over the content state or replace a loading state with a generic error, while other
 * throwables go to the injected handler.
 */
package com.ralnotra.presentation.c3mfa

import com.ConsentPurposeList
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.c3authhandler.C3AuthHandler
import com.ralnotra.presentation.c3authhandler.SignInAnalyticsContext
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.toAnalyticsName
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ComponentType
import com.ralnotra.repository.analytics.generated.ComponentVariation
import com.ralnotra.repository.analytics.generated.ErrorState
import com.ralnotra.repository.analytics.generated.ErrorType
import com.ralnotra.repository.analytics.generated.OrderStatus
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.authentication.models.AccountActivationTokenNotFoundException
import com.ralnotra.repository.authentication.models.AccountErrorException
import com.ralnotra.repository.authentication.models.AccountVerificationCodeExpiredException
import com.ralnotra.repository.c3consent.C3ConsentRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The state starts as Loading, so until ViewAppeared emits the content state, completeMfa returns
 * without doing anything and sendNewLinkPressed throws.
 */
class C3MfaViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val authenticationRepository: C3AuthenticationRepository,
    private val c3ConsentRepository: C3ConsentRepository,
    private val navigation: Navigation,
    private val analyticsRepository: AnalyticsRepository,
    private val c3AuthHandler: C3AuthHandler,
    errorHandler: RevolverErrorHandler<C3MfaState, C3MfaEffect, Throwable>,
    initialState: C3MfaState = C3MfaState.Loading()
) : RevolverViewModel<C3MfaEvent, C3MfaState, C3MfaEffect>(
    initialState = initialState
) {
    /**
     * Collector of incoming deeplinks that onViewAppeared starts. Its null check keeps a repeated
     * ViewAppeared from starting a second collector, and the back and not-you paths cancel it
     * before leaving the screen.
     */
    private var deeplinkJob: Job? = null
    /**
     * Assigned only in onViewAppeared. Any handler that reads it before then throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var params: Route.C3Mfa.Params
    /**
     * Computed once per view model. Every read uses a safe call followed by orEmpty, so a null
     * lookup sends empty strings to analytics instead of failing.
     */
    private val analyticsData = Route.C3Mfa.name.toAnalyticsName()

    init {
        // Adapts handleNotYouPressed into a local function that is passed by reference as the
        // NotYouPressed handler.
        suspend fun onNotYouPressed(
            pressed: C3MfaEvent.NotYouPressed,
            emitter: Emitter<C3MfaState, C3MfaEffect>
        ) {
            handleNotYouPressed(pressed, emitter)
        }

        addEventHandler<C3MfaEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<C3MfaEvent.BackButtonPressed>(::backButtonPressed)
        addEventHandler<C3MfaEvent.NotYouPressed>(::onNotYouPressed)
        addEventHandler<C3MfaEvent.OpenMailAppPressed>(::openMailAppPressed)
        addEventHandler<C3MfaEvent.SendNewLinkPressed>(::sendNewLinkPressed)
        // AccountErrorException gets its own handler and is registered ahead of the catch-all
        // Throwable handler, which forwards to the injected errorHandler.
        addErrorHandler<AccountErrorException>(::onAccountMfaError)
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    private suspend fun backButtonPressed(event: C3MfaEvent.BackButtonPressed, emitter: Emitter<C3MfaState, C3MfaEffect>) {
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.Small,
            orderStatus = OrderStatus.NotStarted,
            screen = analyticsData?.mParticleRouteName.orEmpty(),
            screenType = analyticsData?.mParticleGroupType.orEmpty(),
            visibleComponentText = "<",
            linkName = "back"
        )
        // Cancelling the collector first stops a link that arrives late from starting completeMfa
        // after the screen has been dismissed.
        deeplinkJob?.cancel()
        emitter.effect(
            C3MfaEffect.Navigation(
                navigationEvent = navigation.dismiss()
            )
        )
    }

    internal suspend fun onAccountMfaError(
        error: AccountErrorException,
        emitter: Emitter<C3MfaState, C3MfaEffect>
    ) {
        // The title is always the translated general error header, and only the message depends on
        // the subtype. An expired code and a missing activation token each get fixed English text,
        // and any other AccountErrorException gets "Unknown error". None of the messages are
        // translated.
        val (title, message) = if (error is AccountVerificationCodeExpiredException) {
            Pair(
                remoteStringRepository.translate(PhraseKeys.ERROR_GENERAL_HEADER),
                "Verification code has expired. Please try again."
            )
        } else if (error is AccountActivationTokenNotFoundException) {
            Pair(
                remoteStringRepository.translate(PhraseKeys.ERROR_GENERAL_HEADER),
                "MFA activation failed"
            )
        } else {
            Pair(
                remoteStringRepository.translate(PhraseKeys.ERROR_GENERAL_HEADER),
                "Unknown error"
            )
        }
        // On the content screen, both buttons are re-enabled, which undoes the loading flags set
        // by completeMfa or sendNewLinkPressed, so the user can retry. The same message is then
        // logged and shown in an alert. In the Loading or GenericError states, the screen is
        // replaced by a GenericError that wraps the exception, and no alert is shown.
        when (val currentState = state.value) {
            is C3MfaState.C3Mfa -> {
                emitter.state(
                    currentState.copy(
                        openMailAppButton = ButtonState(isEnabled = true, isLoading = false),
                        sendANewLinkButton = ButtonState(isEnabled = true, isLoading = false)
                    )
                )
                analyticsRepository.mParticle.logError(
                    ComponentType.PageLevelAlerts,
                    ComponentVariation.Form,
                    "error",
                    0,
                    message,
                    ErrorType.Backend,
                    OrderStatus.NotStarted,
                    analyticsData?.mParticleRouteName.orEmpty(),
                    analyticsData?.mParticleGroupType.orEmpty(),
                    message,
                    "C3MfaViewModel-onAccountMfaError",
                    ErrorState.Error
                )
                emitter.effect(
                    C3MfaEffect.ShowErrorInfoAlert(
                        title = title,
                        message = message,
                        buttonText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
                    )
                )
            }

            is C3MfaState.Loading,
            is C3MfaState.GenericError -> emitter.state(
                C3MfaState.GenericError(CommonErrorState.UnknownError(error))
            )
        }
    }

    private suspend fun onViewAppeared(
        appeared: C3MfaEvent.ViewAppeared,
        emitter: Emitter<C3MfaState, C3MfaEffect>
    ) {
        // This step must come before everything else, because the route registration below and
        // every later handler read params.
        params = navigation.deserializeRouteParams(
            route = Route.C3Mfa,
            params = appeared.params
        )

        navigation.setCurrentRouteOnScreenView(
            route = RouteInstance.from(
                route = Route.C3Mfa,
                params = params
            )
        )

        analyticsRepository.mParticle.logScreenView(
            screen = analyticsData?.mParticleGroupName.orEmpty(),
            orderStatus = OrderStatus.NotStarted,
            screenName = analyticsData?.mParticleRouteName.orEmpty(),
            screenType = analyticsData?.mParticleGroupType.orEmpty(),
            screenPrevious = navigation.previousRoute?.route?.name?.toAnalyticsName()?.mParticleRouteName.orEmpty()
        )

        // A missing hero image becomes an empty name instead of null.
        val heroImage = authenticationRepository.getMfaHeroImage() ?: ""
        val activationCode = params.activationCode

        // The screen is reported as loaded before the email check, so the redirect-to-login path
        // also counts as loaded.
        navigation.onScreenDataLoaded(Route.C3Mfa)
        // With no stored email, the user goes to login with the MissingEmailOnMfa error, and the
        // method returns without emitting a content state or starting a deeplink collector.
        val email = authenticationRepository.getEmailForDigitalMfa() ?: run {
            navigateToLogin(emitter)
            return
        }

        emitter.state(
            C3MfaState.C3Mfa(
                openMailAppButton = ButtonState(isEnabled = true, isLoading = false),
                sendANewLinkButton = ButtonState(isEnabled = true, isLoading = false),
                userEmail = email,
                heroImageName = heroImage,
                mfaProgressBarPercent = when (params.origin) {
                    // The progress bar appears only for the registration flow, at 40 percent with
                    // "Step 2 of 5". For login, both values are null.
                    Route.C3Mfa.Origin.Login -> null
                    Route.C3Mfa.Origin.Registration -> 40
                },
                mfaProgressBarAccessibilityText = when (params.origin) {
                    Route.C3Mfa.Origin.Login -> null
                    Route.C3Mfa.Origin.Registration -> "Step 2 of 5"
                }
            )
        )
        // A code in the params completes MFA right away. Otherwise a collector starts, at most
        // once. A deeplink whose params are not C3Mfa params, or whose code is null or empty, is
        // ignored.
        if (!activationCode.isNullOrEmpty()) {
            completeMfa(activationCode, emitter)
        } else if (deeplinkJob == null) {
            // Waits for the activation link to be opened while the screen is shown
            deeplinkJob = navigation
                .deeplinkObservable
                .onEach { deeplink ->
                    val deeplinkActivationCode = (deeplink?.params as? Route.C3Mfa.Params)?.activationCode
                    if (!deeplinkActivationCode.isNullOrEmpty()) {
                        completeMfa(deeplinkActivationCode, emitter)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    private suspend fun openMailAppPressed(
        pressed: C3MfaEvent.OpenMailAppPressed,
        emitter: Emitter<C3MfaState, C3MfaEffect>
    ) {
        // This only logs the click and hands the translated chooser and no-mail-app texts to the
        // UI. The state does not change.
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.LargePrimary,
            orderStatus = OrderStatus.NotStarted,
            screen = analyticsData?.mParticleRouteName.orEmpty(),
            screenType = analyticsData?.mParticleGroupType.orEmpty(),
            visibleComponentText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_OPEN_MAIL_APP),
            linkName = "open mail app",
        )
        emitter.effect(
            C3MfaEffect.ShowMailAppSelector(
                title = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_CHOOSE_MAIL_APP),
                errorMessageTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_NO_MAIL_APP_ERROR_TITLE),
                errorMessageText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_NO_MAIL_APP_ERROR_TEXT),
                errorButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
            )
        )
    }

    private suspend fun sendNewLinkPressed(
        pressed: C3MfaEvent.SendNewLinkPressed,
        emitter: Emitter<C3MfaState, C3MfaEffect>
    ) {
        // Any state other than C3Mfa makes error() throw IllegalStateException before anything is
        // logged or sent.
        val currentState = state.value as? C3MfaState.C3Mfa
            ?: error("Current state is not C3MfaState.C3Mfa")

        analyticsRepository.mParticle.logSignInAttempt(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.LargeSecondary,
            orderStatus = OrderStatus.NotStarted,
            screen = analyticsData?.mParticleRouteName.orEmpty(),
            screenType = analyticsData?.mParticleGroupType.orEmpty(),
            signInMethod = "email",
            visibleComponentText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_SEND_NEW_LINK),
            linkName = "send a new link"
        )

        // All three emissions copy the snapshot taken at the start. For example, if completeMfa
        // set the open-mail button to loading in the meantime, the final emission brings it back
        // to the snapshot's value.
        emitter.state(
            currentState.copy(
                sendANewLinkButton = ButtonState(isEnabled = false, isLoading = true)
            )
        )
        // If resendMfa throws, the snackbar and the re-enable step are skipped. For an
        // AccountErrorException, onAccountMfaError re-enables both buttons on the content state.
        authenticationRepository.resendMfa(currentState.userEmail)
        emitter.effect(
            C3MfaEffect.ShowSnackBar(
                text = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_NEW_LINK_TEXT)
            )
        )
        emitter.state(
            currentState.copy(
                sendANewLinkButton = ButtonState(isEnabled = true, isLoading = false)
            )
        )
    }

    /**
     * For each name in ConsentPurposeList, the method finds the mapping entry with that name, then
     * the first purpose whose subscriptionId equals that entry's id, and grants it. For example, a
     * name mapped to id 7, with a purpose of id 12 and subscriptionId 7, leads to
     * updatePurposeConsent(12, true). Names without a mapping or without a matching purpose are
     * skipped silently.
     */
    private suspend fun syncConsentPurposes() {
        val mapping = c3ConsentRepository.getConsentMapping()
        val purposes = c3ConsentRepository.getPurposes()
        ConsentPurposeList.forEach { name ->
            val rootId = mapping.firstOrNull { it.name == name }?.id ?: return@forEach
            val subPurpose = purposes.firstOrNull { it.subscriptionId == rootId } ?: return@forEach
            c3ConsentRepository.updatePurposeConsent(subPurpose.id, true)
        }
    }

    internal suspend fun completeMfa(
        activationCode: String,
        emitter: Emitter<C3MfaState, C3MfaEffect>
    ) {
        // The method returns silently unless the content state is showing, for example before
        // onViewAppeared has emitted it or after an error has replaced it. The open-mail button
        // shows loading but stays enabled.
        val currentState = state.value as? C3MfaState.C3Mfa ?: return
        emitter.state(
            currentState.copy(
                openMailAppButton = ButtonState(isEnabled = true, isLoading = true)
            )
        )

        // Consent for a known user is recorded only when registerMfa returns a bundle, using its
        // customerId and consentToken. A null result skips that step, but the flow continues.
        c3AuthHandler.registerMfa(
            activationCode,
            null,
            SignInAnalyticsContext(
                signInMethod = "email",
                route = analyticsData
            )
        )?.let { bundle ->
            c3ConsentRepository.consentForKnownUser(
                userIdentifier = bundle.customerId,
                consentToken = bundle.consentToken
            )
        }
        // This clears the stored email that onViewAppeared reads to decide whether to show this
        // screen or redirect to login.
        authenticationRepository.clearEmailForDigitalMfa()

        // Consents are only synced and saved for users coming from registration
        if (params.origin == Route.C3Mfa.Origin.Registration) {
            // Sync runs before saveConsent, so the granted purposes are part of what gets saved.
            syncConsentPurposes()
            c3ConsentRepository.saveConsent()
        }
        // The consent screen replaces the navigation root with the MFA origin and receives the
        // redirect route from this screen's params.
        emitter.effect(
            C3MfaEffect.Navigation(
                navigationEvent = navigation.setRootScreen(
                    destination = Route.C3Consent,
                    params = Route.C3Consent.Params(
                        origin = Route.C3Consent.Params.Origin.MFA,
                        redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                    )
                )
            )
        )
    }

    /**
     * Login becomes the root with the MissingEmailOnMfa error. The redirect route is set to null,
     * so it is not carried over.
     */
    internal suspend fun navigateToLogin(emitter: Emitter<C3MfaState, C3MfaEffect>) {
        emitter.effect(
            C3MfaEffect.Navigation(
                navigationEvent = navigation.setRootScreen(
                    destination = Route.C3Login,
                    params = Route.C3Login.Params(
                        errorOnMfa = Route.C3Login.LoginError.MissingEmailOnMfa,
                        redirectOnSuccessRoute = null
                    )
                )
            )
        )
    }


    private suspend fun handleNotYouPressed(
        pressed: C3MfaEvent.NotYouPressed,
        emitter: Emitter<C3MfaState, C3MfaEffect>
    ) {
        // When the screen was not opened from a deeplink, the collector stops and navigation pops
        // to the root. When it was opened from a deeplink, the screen is dismissed and login is
        // then pushed as a modal that keeps the redirect route. The two navigation effects are
        // emitted in that order.
        if (!params.isFromDeeplink) {
            deeplinkJob?.cancel()
            val navigationEvent = navigation.popToRoot()
            emitter.effect(
                C3MfaEffect.Navigation(
                    navigationEvent = navigationEvent
                )
            )
            return
        }
        deeplinkJob?.cancel()
        navigation.dismiss().also {
            emitter.effect(
                C3MfaEffect.Navigation(
                    navigationEvent = it
                )
            )
        }
        val redirect = params.redirectOnSuccessRoute
        navigation.pushAsModal(
            destination = Route.C3Login,
            params = Route.C3Login.Params(
                redirectOnSuccessRoute = redirect
            )
        ).also {
            emitter.effect(
                C3MfaEffect.Navigation(
                    navigationEvent = it
                )
            )
        }
    }

}
