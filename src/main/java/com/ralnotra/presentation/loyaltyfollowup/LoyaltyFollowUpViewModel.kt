/*
 * Runs the loyalty-consent follow-up screen, handling four events: view appeared, consent toggled,
 * continue and postpone. When the view appears, the handler reads the route params, builds the
 * loyalty consent item from the account's consent fields, picks button labels from a remote-config
 * flag and emits the LoyaltyFollowUp state. The toggle, continue and postpone handlers each call
 * error() unless that state is current. Continue and postpone submit the consent through
 * submitConsent, then emit a navigation effect that depends on the route's origin. params is
 * lateinit and is set only when the view appears, so every other handler depends on that event
 * having run first.
 */
package com.ralnotra.presentation.loyaltyfollowup

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.account.models.AccountConsentField
import com.ralnotra.presentation.account.models.AccountConsentField.LoyaltyConsentItem
import com.ralnotra.presentation.account.models.extractConsentData
import com.ralnotra.presentation.account.utils.AccountConsentFieldHelper
import com.ralnotra.presentation.loyaltyfollowup.datasources.LoyaltyFollowUpRemoteConfigDataSource
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.initialization.InitializationRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class LoyaltyFollowUpViewModel(
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val accountConsentsHelper: AccountConsentFieldHelper,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val initializationRepository: InitializationRepository,
    private val accountRepository: AccountRepository,
    private val remoteConfigDataSource: LoyaltyFollowUpRemoteConfigDataSource,
    errorHandler: RevolverErrorHandler<
            LoyaltyFollowUpState, LoyaltyFollowUpEffect, Throwable
            >,
    initialState: LoyaltyFollowUpState = LoyaltyFollowUpState.Loading()
) : RevolverViewModel<
        LoyaltyFollowUpEvent, LoyaltyFollowUpState, LoyaltyFollowUpEffect
        >(initialState) {

    // Filled from the account's consent fields when the view appears; if the helper yields null,
    // emitting the first state throws.
    internal var cachedLoyaltyConsentItem: LoyaltyConsentItem? = null
    // Reading this in continue, postpone or submitConsent before onViewAppeared has assigned it
    // throws UninitializedPropertyAccessException.
    internal lateinit var params: Route.LoyaltyFollowUp.Params

    // Each event class is bound to one handler, and any Throwable raised by a handler is passed to
    // the injected errorHandler.
    init {
        internalEventHandler(LoyaltyFollowUpEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(
            LoyaltyFollowUpEvent.LoyaltyFollowUpContinue::class,
            ::onLoyaltyFollowUpContinue
        )
        internalEventHandler(
            LoyaltyFollowUpEvent.LoyaltyFollowUpPostpone::class,
            ::onLoyaltyFollowUpPostpone
        )
        internalEventHandler(
            LoyaltyFollowUpEvent.SubmitLoyaltyConsent::class,
            ::onLoyaltyConsentSubmitted
        )
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    // Logs the accept event only on a false-to-true change: if the consent is already accepted and
    // the event is accepted again, nothing is logged, but the state is still re-emitted.
    private fun onLoyaltyConsentSubmitted(
        event: LoyaltyFollowUpEvent.SubmitLoyaltyConsent,
        emitter: Emitter<LoyaltyFollowUpState, LoyaltyFollowUpEffect>
    ) {
        val currentState = this.state.value as? LoyaltyFollowUpState.LoyaltyFollowUp
            ?: error("can only submit consents from LoyaltyFollowUpState.LoyaltyFollowUp")
        if (!currentState.consent.accepted && event.accepted) {
            firebaseAnalytics.logEvent("accept_loyalty_consent")
        }

        emitter.state(
            currentState.copy(consent = (currentState.consent.update(event.accepted, null)))
        )
    }

    // With the updated UI flag on, continue counts as acceptance; with it off, continue only
    // proceeds if the user has already accepted, otherwise it opens the loyalty info screen.
    private suspend fun onLoyaltyFollowUpContinue(
        event: LoyaltyFollowUpEvent.LoyaltyFollowUpContinue,
        emitter: Emitter<LoyaltyFollowUpState, LoyaltyFollowUpEffect>
    ) {
        val currentState = this.state.value as? LoyaltyFollowUpState.LoyaltyFollowUp
            ?: error("can only submit consents from LoyaltyFollowUpState.LoyaltyFollowUp")
        val currentConsent: LoyaltyConsentItem
        val consentForSave: LoyaltyConsentItem?
        val updatedUIEnabled = remoteConfigDataSource.showUpdatedLoyaltyFollowUpUi

        // when the updated UI is shown, tapping continue has the same semantic as
        // accepting the consent.
        if (updatedUIEnabled) {
            firebaseAnalytics.logEvent("accept_loyalty_consent")
            // The saved copy is forced to accepted with no error message, while the state's
            // consent itself is not changed.
            consentForSave = currentState.consent.copy(accepted = true, errorMessage = null)
            currentConsent = currentState.consent
        } else {
            consentForSave = null
            currentConsent = currentState.consent
        }

        // Example: flag off and consent not accepted goes to the else branch, so nothing is
        // submitted or logged.
        if (updatedUIEnabled || currentConsent.accepted) {
            firebaseAnalytics.logEvent("select_content") {
                param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.CONTINUE)
            }
            // The consent is submitted before the navigation event is built, so saving and tag
            // updates finish before the screen is left.
            submitConsent(consentForSave ?: currentConsent)
            emitter.effect(
                LoyaltyFollowUpEffect.Navigation(
                    navigateAfterOrigin(params.origin)
                )
            )
        } else {
            // The origin and both redirect routes are passed through unchanged, so the info screen
            // can resume the same flow.
            emitter.effect(
                LoyaltyFollowUpEffect.Navigation(
                    navigation.push(
                        Route.LoyaltyInfo, Route.LoyaltyInfo.Params(
                            origin = params.origin,
                            redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                            redirectOnFailedRoute = params.redirectOnFailedRoute
                        )
                    )
                )
            )
        }
    }

    // Postponing sends the consent as it currently stands, accepted or not, then navigates exactly
    // as an accepted continue would.
    private suspend fun onLoyaltyFollowUpPostpone(
        event: LoyaltyFollowUpEvent.LoyaltyFollowUpPostpone,
        emitter: Emitter<LoyaltyFollowUpState, LoyaltyFollowUpEffect>
    ) {
        val currentState = this.state.value as? LoyaltyFollowUpState.LoyaltyFollowUp
            ?: error("can only submit consents from LoyaltyFollowUpState.LoyaltyFollowUp")
        val consent = currentState.consent
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.MAYBE_LATER_BUTTON)
        }
        // we still need to submit the consent explicitly here to calculate the correct tagValues
        submitConsent(consent)
        emitter.effect(LoyaltyFollowUpEffect.Navigation(navigateAfterOrigin(params.origin)))
    }

    // The order matters: params must be assigned before it is used for the screen-view route and
    // later by the other handlers.
    private suspend fun onViewAppeared(
        event: LoyaltyFollowUpEvent.ViewAppeared,
        emitter: Emitter<LoyaltyFollowUpState, LoyaltyFollowUpEffect>
    ) {
        this.params = navigation.deserializeRouteParams(Route.LoyaltyFollowUp, event.params)

        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.LoyaltyFollowUp, params))

        val updatedUIEnabled = remoteConfigDataSource.showUpdatedLoyaltyFollowUpUi
        val fields = accountRepository.consentFields
        cachedLoyaltyConsentItem = accountConsentsHelper.accountFieldResponseItemsToLoyaltyConsentItem(fields)
        // The flag decides both labels: when on, the primary label is "accept and continue" and
        // the secondary is "maybe later"; when off, the primary is the plain continue text and the
        // secondary label is null.
        val acceptText = if (updatedUIEnabled) {
            remoteStringRepository.translate(PhraseKeys.SHARED_ACCEPT_AND_CONTINUE)
        } else {
            null
        }
        val continueText = acceptText ?: remoteStringRepository.translate(PhraseKeys.SHARED_CONTINUE)
        val postponeText = if (updatedUIEnabled) {
            remoteStringRepository.translate(PhraseKeys.SHARED_MAYBE_LATER)
        } else {
            null
        }

        // The LoyaltyFollowUp state is emitted only here, so the other handlers' state checks pass
        // only after this point.
        emitter.state(
            LoyaltyFollowUpState.LoyaltyFollowUp(
                consent = cachedLoyaltyConsentItem ?: error("Emit was called without a loyalty consent being present"),
                showUpdatedUi = updatedUIEnabled,
                primaryButtonLabel = continueText,
                secondaryButtonLabel = postponeText
            )
        )

        // Reported only after the state is emitted, so the screen counts as loaded once its
        // content is available.
        navigation.onScreenDataLoaded(Route.LoyaltyFollowUp)
    }

    // The when is exhaustive over the three origins, and each branch returns the NavigationEvent
    // that the caller wraps in an effect.
    private suspend fun navigateAfterOrigin(origin: Route.Consent.Origin): NavigationEvent {
        return when (origin) {
            Route.Consent.Origin.Initialization -> {
                // App data is loaded before the root screen is replaced with the success redirect
                // route.
                initializationRepository.loadAppDataAfterConsentVerification()
                navigation.setRootScreen(params.redirectOnSuccessRoute)
            }
            // A login origin simply dismisses this screen, passing true.
            Route.Consent.Origin.Login -> navigation.dismiss(true)
            Route.Consent.Origin.Registration -> {
                // A registration origin continues to pre-registration when the account reports
                // such fields, and otherwise to registration; both carry the redirect routes.
                if (accountRepository.hasPreRegistrationsFields()) {
                    navigation.push(
                        RouteInstance.from(
                            route = Route.PreRegistration,
                            params = Route.PreRegistration.Params(
                                redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                                redirectOnFailedRoute = params.redirectOnFailedRoute
                            )
                        )
                    )
                } else {
                    navigation.push(
                        RouteInstance.from(
                            route = Route.Registration,
                            params = Route.Registration.Params(
                                redirectOnSuccessRoute = params.redirectOnSuccessRoute,
                                redirectOnFailedRoute = params.redirectOnFailedRoute
                            )
                        )
                    )
                }
            }
        }
    }

    // The cast throws ClassCastException for any AccountConsentField that is not a
    // LoyaltyConsentItem; the single item is turned into consent data with tags to add and remove.
    internal suspend fun submitConsent(consent: AccountConsentField) {
        val accessedConsent = (consent as LoyaltyConsentItem).copy(accepted = consent.accepted)
        val updateData = listOf(accessedConsent).extractConsentData()
        // Only the Initialization and Login origins write to the account: consents are saved, then
        // tag values are updated from the extracted add and remove lists, then fetched again.
        if (params.origin == Route.Consent.Origin.Initialization || params.origin == Route.Consent.Origin.Login) {
            accountRepository.saveConsents(updateData.consents)
            accountRepository.updateTagValues(
                AccountTagValuesRequest(updateData.tagsToAdd, updateData.tagsToRemove)
            )
            accountRepository.fetchTagValues()
        }

        // A registration origin does not save remotely and instead merges the data into the cached
        // registration consents, while Initialization loads app data after verification.
        when (params.origin) {
            Route.Consent.Origin.Registration -> {
                accountRepository.mergeLoyaltyToCachedRegistrationConsents(updateData)
            }
            Route.Consent.Origin.Initialization -> {
                initializationRepository.loadAppDataAfterConsentVerification()
            }
            Route.Consent.Origin.Login -> {} // no-op
        }
    }
}
