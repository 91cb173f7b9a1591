/*
 * Runs the consent screen: when the view appears it deserializes the route params, loads consent
 * fields from the account repository once, optionally strips their URLs, builds the terms, privacy
 * and third links, and emits a ConsentSelection state. Toggle events replace one field in
 * consentFields and re-emit that state. Continue checks required fields, submits or caches
 * consents depending on the origin, then emits a navigation effect. The handlers share params and
 * consentFields, and params is assigned only in onViewAppeared, so ViewAppeared must come before
 * any event that reads params.
 */
package com.ralnotra.presentation.consent

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.replace
import io.ktor.http.Url
import io.ktor.http.protocolWithAuthority
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.account.models.extractConsentData
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.consent.models.ConsentLink
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.initialization.InitializationRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The screen starts in ConsentState.Loading unless another initial state is passed, and it stays
 * there until onViewAppeared emits the selection state.
 */
class ConsentViewModel(
    private val accountConsentsHelper: AccountConsentFieldHelper,
    private val accountRepository: AccountRepository,
    private val initializationRepository: InitializationRepository,
    private val authenticationHandler: AuthenticationHandler,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val linkMapper: NavigationLinkMapper,
    errorHandler: RevolverErrorHandler<ConsentState, ConsentEffect, Throwable>,
    initialState: ConsentState = ConsentState.Loading()
    ): RevolverViewModel<ConsentEvent, ConsentState, ConsentEffect>(initialState) {

    /**
     * This is a lateinit property set only by onViewAppeared. Reading it earlier, for example in
     * onCancel, throws UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.Consent.Params

    // Required fields first; among equals the loyalty consent comes first
    internal var consentFields: List<AccountConsentField> = listOf()
        get() = field
            .sortedByDescending { it is AccountConsentField.LoyaltyConsentItem }
            .sortedByDescending { it.required }

    /**
     * Each event type is routed to one handler. The supplied error handler is registered with the
     * base view model alongside them.
     */
    init {
        addEventHandler<ConsentEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<ConsentEvent.SubmitConsent>(::onSubmit)
        addEventHandler<ConsentEvent.ConsentContinue>(::onConsentContinue)
        addEventHandler<ConsentEvent.LinkPressed>(::onLinkPressed)
        addEventHandler<ConsentEvent.Cancel>(::onCancel)
        addEventHandler<ConsentEvent.Logout>(::onLogout)
        addEventHandler<ConsentEvent.ConsentLinkPressed>(::onConsentLinkPressed)
        addErrorHandler(errorHandler)
    }

    private suspend fun onViewAppeared(
        event: ConsentEvent.ViewAppeared,
        emitter: Emitter<ConsentState, ConsentEffect>
    ) {
        // The route params arrive serialized in the event and are decoded here before anything
        // else uses params.
        params = navigation.deserializeRouteParams(Route.Consent, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Consent, params))

        // Fields are loaded and converted only while the list is empty. If the view appears again,
        // it keeps the user's toggles and any error messages.
        if (consentFields.isEmpty()) {
            val consentItems = accountRepository.consentFields
            consentFields = accountConsentsHelper.accountFieldResponseItemsToAccountConsentFields(consentItems)
        }

        // This runs on every appearance. When the repository disallows consent URLs, each field's
        // URL data is cleared, so onConsentLinkPressed finds no URL for it later.
        if (!accountRepository.shouldDisplayConsentUrls()) {
            consentFields = consentFields.map { it.clearConsentUrlData() }
        }

        // The getter re-sorts on each read. Taking a single snapshot means the emitted state holds
        // a sorted list.
        val fields = consentFields

        // Logout is offered only for the Initialization and Login origins. For Registration it is
        // false.
        val showLogout =
            params.origin == Route.Consent.Origin.Initialization || params.origin == Route.Consent.Origin.Login

        // A link is added only when its repository URL is non-null, and links keep the order
        // terms, privacy, third. ConsentLink holds only texts and an id, because onLinkPressed
        // reads the URL again from the repository by that id.
        val links = buildList {
            accountRepository.termsUrl?.also {
                add(
                    ConsentLink(
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_TERMS_AND_CONDITION_HEADER),
                        remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL),
                        ConsentLink.Id.TermsAndConditions
                    )
                )
            }
            accountRepository.privacyUrl?.also {
                add(
                    ConsentLink(
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_PRIVACY_STATEMENT_HEADER),
                        remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL),
                        ConsentLink.Id.PrivacyPolicy
                    )
                )
            }
            accountRepository.thirdConsentUrl?.also {
                add(
                    ConsentLink(
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_TERMS_THIRD_LINK_HEADER),
                        remoteStringRepository.translate(PhraseKeys.OPEN_IN_EXTERNAL_APP_LINK_ICON_ACCESSIBILITY_LABEL),
                        ConsentLink.Id.ThirdLink
                    )
                )
            }
        }
        // These repository flags only shape layout in the state. isCheckboxes is also read again
        // in onSubmit to choose the analytics content type.
        val isLinkPositionFirst = accountRepository.shouldPositionLinkSectionFirst()
        val isCheckboxes = accountRepository.shouldDisplayConsentCheckboxes()

        emitter.state(
            ConsentState.ConsentSelection(
                consents = fields,
                showLogout = showLogout,
                links = links,
                isLinkPositionFirst = isLinkPositionFirst,
                isCheckboxes = isCheckboxes
            )
        )
        // The screen is reported as loaded only after the selection state has been emitted.
        navigation.onScreenDataLoaded(Route.Consent)
    }

    /**
     * This handles a single toggle and is not suspending. If no field has the event's id, the
     * whole block is skipped: nothing is logged, updated or emitted.
     */
    private fun onSubmit(
        event: ConsentEvent.SubmitConsent,
        emitter: Emitter<ConsentState, ConsentEffect>
    ) {
        // The analytics id uses the field's accepted value from before the update. For example, a
        // loyalty field that is currently accepted and is being switched off logs
        // LOYALTY_DEACTIVATE.
        consentFields.firstOrNull { it.consentFieldId == event.consentFieldId }?.also { fieldAnalytic ->

            val contentValueId =  if (fieldAnalytic is AccountConsentField.LoyaltyConsentItem && fieldAnalytic.accepted){
                AnalyticsParameters.ContentId.LOYALTY_DEACTIVATE
            } else if (fieldAnalytic is AccountConsentField.LoyaltyConsentItem && !fieldAnalytic.accepted) {
                AnalyticsParameters.ContentId.LOYALTY_ACTIVATE
            } else if(fieldAnalytic.accepted) {
                // For ordinary consents, the field's id is combined with the activate or
                // deactivate suffix, so each consent is reported separately.
                AnalyticsParameters.ContentId.Value(fieldAnalytic.consentFieldId) +
                        AnalyticsParameters.ContentId.CONSENT_DEACTIVATE.value
            } else if (!fieldAnalytic.accepted) {
                AnalyticsParameters.ContentId.Value(fieldAnalytic.consentFieldId) +
                        AnalyticsParameters.ContentId.CONSENT_ACTIVATE.value
            } else {
                AnalyticsParameters.ContentId.UNDEFINED_CONSENT_CLICKED
            }

            // The content type follows how consents are shown: CHECKBOX when checkboxes are
            // displayed, otherwise TOGGLE.
            val contentValueType = if (accountRepository.shouldDisplayConsentCheckboxes()) AnalyticsParameters.ContentType.CHECKBOX
            else AnalyticsParameters.ContentType.TOGGLE

            firebaseAnalytics.logEvent("select_content"){
                param(AnalyticsParameters.ContentType, contentValueType)
                param(AnalyticsParameters.ContentId, contentValueId)
            }


            // This lookup repeats the one above. It always finds a match because this block runs
            // only when firstOrNull matched the same id.
            val consentField = consentFields.first { it.consentFieldId == event.consentFieldId }

            // The new accepted value is applied and any earlier validation error is cleared. The
            // updated copy then replaces the old field in the list. Accepting the loyalty consent
            // is logged here and again on continue.
            consentField.update(accepted = event.accepted, errorMessage = null)
                .also { updatedField ->
                    consentFields = consentFields.replace(consentField, updatedField)
                    if (updatedField is AccountConsentField.LoyaltyConsentItem && updatedField.accepted) {
                        firebaseAnalytics.logEvent("accept_loyalty_consent")
                    }
                }

            (state.value as? ConsentState.ConsentSelection)?.let {
                // consentFields has already been changed at this point. If the current state is
                // not ConsentSelection, the exception is thrown after that change.
                emitter.state(it.copy(consents = consentFields))
            } ?: throw IllegalStateException("Can only submit consents from ConsentState.ConsentSelection")
        }
    }

    /**
     * This validates, submits and then navigates. It throws if the current state is not
     * ConsentSelection.
     */
    private suspend fun onConsentContinue(
        event: ConsentEvent.ConsentContinue,
        emitter: Emitter<ConsentState, ConsentEffect>
    ) {
        (state.value as? ConsentState.ConsentSelection)?.also { viewModel ->
            consentFields.forEach { consent ->
                if (consent.isInvalid) {
                    // On the first invalid field, every invalid field gets the same translated
                    // error, the state is emitted, and the handler returns. Nothing is submitted
                    // and no navigation happens. For example, with two required unaccepted fields,
                    // both show the error.
                    val accountUpdateRequiredFieldNotAcceptedErrorMessage =
                        remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_UPDATE_REQUIRED_FIELD_NOT_ACCEPTED_ERROR)

                    consentFields = consentFields.map {
                        if (it.isInvalid) {
                            it.update(errorMessage = accountUpdateRequiredFieldNotAcceptedErrorMessage)
                        } else it
                    }

                    emitter.state(viewModel.copy(consents = consentFields))
                    return
                }
            }

            // The continue click is logged only after validation passes.
            firebaseAnalytics.logEvent("select_content"){
                param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
                param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.CONTINUE)
            }

            // The loading flag is set before the submit calls. It is not reset before the
            // navigation effect is emitted.
            emitter.state(viewModel.copy(isLoading = true))

            // This may call the repository or only cache the consents, depending on params.origin.
            // See submitConsents.
            submitConsents()

            // Only the first loyalty field counts. Its accepted value decides the route below.
            val loyaltyConsent = consentFields.filterIsInstance<AccountConsentField.LoyaltyConsentItem>().firstOrNull()
            if (loyaltyConsent?.accepted == true) {
                firebaseAnalytics.logEvent("accept_loyalty_consent")
            }

            // With no loyalty field, or with it accepted, the route depends on the origin. When a
            // loyalty field exists but is declined, LoyaltyFollowUp is pushed with the same origin
            // and redirect routes.
            val route = when {
                loyaltyConsent == null || loyaltyConsent.accepted ->
                    when (params.origin) {
                        // App data is loaded before the root is replaced with the success route.
                        // The suspending load finishes before the navigation call is made.
                        Route.Consent.Origin.Initialization -> {
                            initializationRepository.loadAppDataAfterConsentVerification()
                            navigation.setRootScreen(params.redirectOnSuccessRoute)
                        }
                        // The Login flow is dismissed with true.
                        Route.Consent.Origin.Login -> navigation.dismiss(true)
                        // Registration moves on to pre-registration when the repository has
                        // pre-registration fields, and to registration otherwise. Both carry the
                        // redirect routes and plexureClient from params.
                        Route.Consent.Origin.Registration -> {
                            val routeInstance = if (accountRepository.hasPreRegistrationsFields()) {
                                RouteInstance.from(
                                    route = Route.PreRegistration,
                                    params = Route.PreRegistration.Params(
                                        redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                                        redirectOnFailedRoute = params.redirectOnFailedRoute,
                                        plexureClient = params.plexureClient
                                    )
                                )
                            } else {
                                RouteInstance.from(
                                    route = Route.Registration,
                                    params = Route.Registration.Params(
                                        redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                                        redirectOnFailedRoute = params.redirectOnFailedRoute,
                                        plexureClient = params.plexureClient
                                    )
                                )
                            }

                            // The route instance is first converted with buildKmmRoute and then
                            // pushed. The push result becomes this branch's route.
                            val kmmRoute = navigation.buildKmmRoute(routeInstance)
                            navigation.push(kmmRoute)
                        }
                    }
                else -> navigation.push(
                    Route.LoyaltyFollowUp,
                    Route.LoyaltyFollowUp.Params(
                        origin = params.origin,
                        redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                        redirectOnFailedRoute = params.redirectOnFailedRoute
                    )
                )
            }

            // Whichever navigation result was chosen above is sent as a single effect.
            emitter.effect(ConsentEffect.Navigation(route))
        } ?: throw IllegalStateException("Event was called during ${state.value}, which does not match the expected state")
    }

    /**
     * This logs the consent-link click and opens the field's own URL when the link mapper can map
     * it.
     */
    private suspend fun onConsentLinkPressed(
        event: ConsentEvent.ConsentLinkPressed,
        emitter: Emitter<ConsentState, ConsentEffect>
    ) {
        val field = consentFields.firstOrNull { it.consentFieldId == event.consentFieldId }

        firebaseAnalytics.logEvent("select_content"){
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.CONSENT_LINK)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(event.consentFieldId))
            param(AnalyticsParameters.ClickUrl, field?.consentUrl?.let { Url(it) }?.protocolWithAuthority.orEmpty())
        }

        // Navigation happens only when the field has a URL, the mapper returns a route, and push
        // returns a non-null result. Otherwise no effect is emitted.
        field?.consentUrl?.also { consentUrl ->
            linkMapper.translateLinkToKmmRoute(consentUrl)?.also { route ->
                navigation.push(route)?.also { effect ->
                    emitter.effect(ConsentEffect.Navigation(effect))
                }
            }
        }
    }

    private suspend fun onLinkPressed(
        event: ConsentEvent.LinkPressed,
        emitter: Emitter<ConsentState, ConsentEffect>
    ) {

        // The analytics id is chosen from the link id. The when covers all three ids.
        val contentValue = when (event.link.id) {
            ConsentLink.Id.TermsAndConditions -> AnalyticsParameters.ContentId.TERMS_AND_CONDITIONS
            ConsentLink.Id.PrivacyPolicy -> AnalyticsParameters.ContentId.PRIVACY_STATEMENT
            ConsentLink.Id.ThirdLink -> AnalyticsParameters.ContentId.THIRD_CONSENT_LINK
        }

        firebaseAnalytics.logEvent("select_content"){
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
            param(AnalyticsParameters.ContentId, contentValue)
        }

        // The URL is read again from the repository at click time rather than taken from the
        // ConsentLink. If it is now null, only the analytics event is sent.
        val url = when (event.link.id) {
            ConsentLink.Id.TermsAndConditions -> accountRepository.termsUrl
            ConsentLink.Id.PrivacyPolicy -> accountRepository.privacyUrl
            ConsentLink.Id.ThirdLink -> accountRepository.thirdConsentUrl
        }

        url?.also {
            // The effect is emitted only when push returns a route.
            val route = navigation.push(it)
            if (route != null) {
                emitter.effect(ConsentEffect.Navigation(route))
            }
        }

    }

    private suspend fun onCancel(
        event: ConsentEvent.Cancel,
        emitter: Emitter<ConsentState, ConsentEffect>
    ) {
        // Outside registration the user cannot simply leave the screen: a logout dialog is shown
        // instead. During registration the screen is popped.
        if (params.origin != Route.Consent.Origin.Registration) {
            emitter.effect(ConsentEffect.ShowLogoutDialog)
        } else {
            val route = navigation.pop()
            emitter.effect(ConsentEffect.Navigation(route))
        }
    }

    /**
     * This signs the user out, reloads app data, and makes the failure route the new root.
     */
    private suspend fun onLogout(
        event: ConsentEvent.Logout,
        emitter: Emitter<ConsentState, ConsentEffect>
    ) {
        // Logout runs before app data is reloaded, so the reload happens without the signed-out
        // user.
        authenticationHandler.logoutUser()
        initializationRepository.loadAppDataAfterConsentVerification()
        // The failure route from params replaces the whole stack rather than being pushed.
        val route = navigation.setRootScreen(params.redirectOnFailedRoute)
        emitter.effect(ConsentEffect.Navigation(route))
    }

    /**
     * For the Initialization and Login origins, consents are saved to the account right away. For
     * Registration they are only cached for the registration step. The two conditions cannot both
     * be true for the same origin.
     */
    internal suspend fun submitConsents() {
        if (params.origin == Route.Consent.Origin.Initialization || params.origin == Route.Consent.Origin.Login) {
            val consentData = consentFields.extractConsentData()

            // The consent values are saved before any tag update. A failing save throws, and then
            // tags are never updated.
            accountRepository.saveConsents(consentData.consents)

            // The tag request is sent only when there is something to add or remove. For example,
            // empty add and remove lists skip the call.
            if (consentData.tagsToAdd.isNotEmpty() || consentData.tagsToRemove.isNotEmpty()) {
                val request = AccountTagValuesRequest(consentData.tagsToAdd, consentData.tagsToRemove)
                accountRepository.updateTagValues(request)
            }
        }

        if (params.origin == Route.Consent.Origin.Registration) {
            // For Registration, the full extracted data, consents and tags alike, is cached rather
            // than sent.
            accountRepository.cacheConsentsForRegistration(consentData = consentFields.extractConsentData())
        }
    }

}
