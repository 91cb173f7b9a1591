/*
 * Runs the partner information screen. It builds the screen state from the repository's partner
 * list and translated strings, logs analytics, and turns button and link presses into navigation
 * effects. All work enters through the event handlers registered in init, and any Throwable they
 * throw goes to the injected error handler. ViewAppeared must be handled before DismissPressed,
 * because it sets params, which DismissPressed reads. The screen's origin decides the navigation
 * label, whether the got-it text exists, the analytics content group, and whether dismissing
 * closes or pops.
 */
package com.ralnotra.presentation.partnerinformation

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.partnerinformation.models.Partner
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The state starts as Loading unless another initial state is passed in, and stays so until
 * onViewAppeared emits the loaded state.
 */
class PartnerInformationViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val linkMapper: NavigationLinkMapper,
    private val onboardingRepository: OnboardingRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<PartnerInformationState, PartnerInformationEffect, Throwable>,
    initialState: PartnerInformationState = PartnerInformationState.Loading()
) : RevolverViewModel<PartnerInformationEvent, PartnerInformationState, PartnerInformationEffect>(
    initialState
) {
    // Set from the route params when the view appears.
    internal lateinit var params: Route.PartnerInformation.Params

    init {
        internalEventHandler(PartnerInformationEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(PartnerInformationEvent.UrlLinkPressed::class, ::onUrlLinkPressed)
        internalEventHandler(PartnerInformationEvent.GotItPressed::class, ::onGotItPressed)
        internalEventHandler(PartnerInformationEvent.DismissPressed::class, ::onDismissPressed)

        // Exceptions thrown by any handler reach errorHandler, including the
        // ContentConfigurationExceptions thrown below.
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: PartnerInformationEvent.ViewAppeared,
        emitter: Emitter<PartnerInformationState, PartnerInformationEffect>
    ) {
        // This is the only place params is assigned, so a DismissPressed arriving before any
        // ViewAppeared fails on the uninitialized lateinit.
        params = navigation.deserializeRouteParams(Route.PartnerInformation, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.PartnerInformation, params))

        // Used only as the analytics content group; any origin other than Onboarding is reported
        // as "more".
        val origin = if (params.origin == Route.PartnerInformation.Origin.Onboarding) {
            "onboarding"
        } else {
            "more"
        }
        // orEmpty turns a null list into an empty one, so missing data and an empty list both
        // reach the throw below.
        val partners = onboardingRepository.getPartnersConsentsList().orEmpty().map { Partner.from(it, remoteStringRepository) }
        if (partners.isEmpty()) {
            // Throwing here skips the state emission, the analytics event and onScreenDataLoaded,
            // leaving the error to errorHandler.
            throw ContentConfigurationException("we should not be here with no partner data")
        }

        // For example, opening from onboarding labels the navigation button with the close string,
        // while any other origin gets the back string.
        val closeLabel = when (params.origin) {
            Route.PartnerInformation.Origin.Onboarding -> remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
            else -> remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        }
        val shouldShowNavigateUpItem = params.origin == Route.PartnerInformation.Origin.Onboarding
        val headline = remoteStringRepository.translate(PhraseKeys.PARTNER_INFORMATION_HEADLINE)
        val description = remoteStringRepository.translate(PhraseKeys.PARTNER_INFORMATION_SUPPORT_TEXT)
        // Only the onboarding origin gets got-it text; every other origin passes null as
        // buttonText.
        val gotItText = when (params.origin) {
            Route.PartnerInformation.Origin.Onboarding -> remoteStringRepository.translate(PhraseKeys.SHARED_GOT_IT)
            else -> null
        }

        emitter.state(
            PartnerInformationState.PartnerInformation(
                navigationButtonContentDescription = closeLabel,
                onboardingFlow = shouldShowNavigateUpItem,
                headline = headline,
                partners = partners,
                supportingText = description,
                buttonText = gotItText
            )
        )
        firebaseAnalytics.logEvent("screen_view") {
            param(AnalyticsParameters.ScreenName, AnalyticsParameters.ContentId.LIST_OF_PARTNERS.value)
            param(AnalyticsParameters.ContentGroup, origin)
        }
        // Called last, after the state has been emitted and the screen view logged.
        navigation.onScreenDataLoaded(Route.PartnerInformation)
    }

    private suspend fun onUrlLinkPressed(
        event: PartnerInformationEvent.UrlLinkPressed,
        emitter: Emitter<PartnerInformationState, PartnerInformationEffect>
    ) {
        // An unmappable URL throws before anything is logged or pushed.
        val mappedRoute = linkMapper.translateLinkToKmmRoute(event.url)
            ?: throw ContentConfigurationException("${event.url} is not a parsable KmmRoute")
        firebaseAnalytics.logEvent("select_content") {
            // Every link press is logged with the PRIVACY_POLICY content id, whatever the URL is.
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.PRIVACY_POLICY)
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
            param(AnalyticsParameters.ClickUrl, event.url)
        }
        val eff = navigation.push(mappedRoute)
        emitter.effect(PartnerInformationEffect.Navigation(eff))
    }

    private suspend fun onGotItPressed(
        event: PartnerInformationEvent.GotItPressed,
        emitter: Emitter<PartnerInformationState, PartnerInformationEffect>
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.GOT_IT)
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            // The content name is the translated got-it string, fetched again at press time.
            param(AnalyticsParameters.ContentName, remoteStringRepository.translate(PhraseKeys.SHARED_GOT_IT))
        }
        // Got it always dismisses, regardless of origin.
        val eff = navigation.dismiss()
        emitter.effect(PartnerInformationEffect.Navigation(eff))
    }

    private suspend fun onDismissPressed(
        event: PartnerInformationEvent.DismissPressed,
        emitter: Emitter<PartnerInformationState, PartnerInformationEffect>
    ) {
        val isOnboarding = params.origin == Route.PartnerInformation.Origin.Onboarding

        // For example, from onboarding this logs dismiss_content with LIST_OF_PARTNERS and
        // dismisses; from any other origin it logs select_content with BACK and pops.
        val eventType = if (isOnboarding) "dismiss_content"
        else "select_content"

        val contentId = if (isOnboarding) AnalyticsParameters.ContentId.LIST_OF_PARTNERS
        else AnalyticsParameters.ContentId.BACK

        firebaseAnalytics.logEvent(eventType) {
            param(AnalyticsParameters.ContentId, contentId)
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
        }

        val eff = if (isOnboarding) navigation.dismiss()
        else navigation.pop()
        emitter.effect(PartnerInformationEffect.Navigation(eff))
    }
}
