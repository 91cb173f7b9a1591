/*
 * Drives a consent screen: when it appears it reads the route params and consent mapping and
 * caches the implicit purposes, each with its loaded status, then emits them grouped into
 * categories. Toggle events edit only the cache and emit the rebuilt categories again. Save writes
 * the edited statuses and then either asks for native permissions or finishes the flow. Skip
 * compares each purpose's current and original status to decide whether a confirm dialog is
 * needed. ViewAppeared must be handled before any handler that ends the flow, because `params` is
 * only set there.
 */
package com.ralnotra.presentation.c3consent

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.utils.replace
import com.ralnotra.presentation.c3consent.models.C3ConsentCategory
import com.ralnotra.presentation.c3consent.models.C3ConsentPurpose
import com.ralnotra.presentation.c3consent.models.C3NativeConsent
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ContentId
import com.ralnotra.repository.analytics.generated.ContentType
import com.ralnotra.repository.c3consent.C3ConsentRepository
import com.ralnotra.repository.c3consent.model.ConsentMappingItem
import com.ralnotra.repository.c3consent.model.ConsentPurpose
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3ConsentViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val consentRepository: C3ConsentRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val navigation: Navigation,
    initialState: C3ConsentState = C3ConsentState.Loading(),
    errorHandler: RevolverErrorHandler<C3ConsentState, C3ConsentEffect, Throwable>,
) : RevolverViewModel<C3ConsentEvent, C3ConsentState, C3ConsentEffect>(initialState) {
    /**
     * Set in onViewAppeared; completeFlow reads it, so finishing the flow before that event throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var params: Route.C3Consent.Params
    /**
     * Links remote config names to subscription ids; only onSavePressed reads it, to choose which
     * native permissions to request.
     */
    private var consentMapping: List<ConsentMappingItem> = emptyList()
    /**
     * Holds only implicit purposes. consentStatus is what the user edits and originalConsentStatus
     * is what was loaded, and comparing the two is how save and skip detect changes.
     */
    internal var cachedPurposes: List<ConsentPurpose> = emptyList()

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onConsentPressed)
        addEventHandler(::onSavePressed)
        addEventHandler(::onSkipPressed)
        addEventHandler(::onLinkPressed)
        addEventHandler(::onContinueSkipButtonPressed)
        addEventHandler(::onNativeConsentResult)
        addEventHandler(::onNativeConsentFlowCompleted)
        addEventHandler(::onBackButtonPressed)

        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: C3ConsentEvent.ViewAppeared,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        // Params are decoded before anything else because the screen-view route, the skip flag and
        // completeFlow all depend on them.
        params = navigation.deserializeRouteParams(Route.C3Consent, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3Consent, params))

        consentMapping = consentRepository.getConsentMapping()

        // Purposes of any other type are dropped here, so they are never shown, changed or saved
        // on this screen.
        cachedPurposes = consentRepository
            .getPurposes()
            .filter { it.purposeType == ConsentPurpose.PurposeType.Implicit }
            .map {
                // The same status is written to both fields so that a freshly loaded purpose
                // counts as unchanged.
                val status = consentRepository.getPurposeConsentStatus(it.id).toConsentBoolean()
                val mcdPurpose = it.copy(
                    consentStatus = status,
                    originalConsentStatus = status,
                )
                mcdPurpose
            }

        val categories = buildCategories(cachedPurposes)
        // The skip button is offered only when the screen was opened from the MFA origin.
        val skipButton = params.origin == Route.C3Consent.Params.Origin.MFA
        emitter.state(
            C3ConsentState.C3Consent(
                categories,
                progressBarPercentage = 100,
                isFromMFA = skipButton,
            ),
        )
        // Called after the content state has been emitted.
        navigation.onScreenDataLoaded(Route.C3Consent)
    }

    private suspend fun onConsentPressed(
        event: C3ConsentEvent.ConsentPressed,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        // Toggles are accepted only in the content state; an event that arrives while still
        // Loading throws.
        val currentState = state.value as? C3ConsentState.C3Consent
            ?: throw IllegalStateException("Cannot call consentPressed from ${state.value}")
        val purpose = cachedPurposes.find { it.id == event.id }
            ?: throw IllegalArgumentException("Invalid purpose id passed by client")
        // Only consentStatus changes, and originalConsentStatus keeps the loaded value, so
        // toggling back to it makes the purpose count as unchanged again.
        cachedPurposes = cachedPurposes.replace(purpose, purpose.copy(consentStatus = event.state))

        val categories = buildCategories(cachedPurposes)
        emitter.state(currentState.copy(categories = categories))
    }

    private suspend fun onSavePressed(
        event: C3ConsentEvent.SavePressed,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Save,
        )
        // An opt-in is always sent, even if it was already true. An opt-out is sent only if the
        // original was not false, and a null status sends nothing. For example, original null to
        // current false sends false, while false to false sends nothing.
        cachedPurposes.forEach { purpose ->
            if (purpose.consentStatus == true) {
                // user opted in
                consentRepository.updatePurposeConsent(purpose.id, true)
            } else if (purpose.consentStatus == false) {
                // user opted out, only update if it was not already opted out
                if (purpose.originalConsentStatus != false) {
                    consentRepository.updatePurposeConsent(purpose.id, false)
                }
            }
        }

        // Runs once, after every per-purpose update has been issued.
        consentRepository.saveConsent()

        // The order follows C3NativeConsent's entries, not the purposes, and each consent
        // is added at most once. A mapping with a null id never matches. A match links the mapping
        // id to a purpose subscriptionId.
        val nativeConsentsApproved = mutableListOf<C3NativeConsent>()
        // collect the native consents whose mapped purpose was approved
        C3NativeConsent.entries.forEach { consent ->
            consentMapping.find { mapping ->
                mapping.name == consent.remoteConfigName
            }?.let {
                // A mapping without an id cannot be linked to a purpose, so its native consent is
                // never requested.
                it.id?.let { id ->
                    if (cachedPurposes.any { purpose ->
                            purpose.subscriptionId == id && purpose.consentStatus == true
                        }
                    ) {
                        nativeConsentsApproved.add(consent)
                    }
                }
            }
        }

        // When permissions are requested, the flow ends later, on NativeConsentFlowCompleted,
        // instead of here.
        if (nativeConsentsApproved.isNotEmpty()) {
            emitter.effect(C3ConsentEffect.PromptUserForPermissions(nativeConsentsApproved))
        } else {
            // We are fully done with the flow!
            completeFlow(emitter)
        }
    }

    private suspend fun onSkipPressed(
        event: C3ConsentEvent.SkipPressed,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        analyticsRepository.ga4.logSelectContent(
            contentType = ContentType.Button,
            contentId = ContentId.Skip,
        )
        // Any purpose whose current status differs from its original counts as a change. For
        // example, true to false counts, but true to false and back to true does not.
        val hasUnconsentedChange = cachedPurposes.any { purpose ->
            purpose.consentStatus != purpose.originalConsentStatus
        }

        // Nothing is written to the repository on skip; the dialog only warns that edits will be
        // lost.
        if (hasUnconsentedChange) {
            emitter.effect(
                C3ConsentEffect.ShowConfirmDialog(
                    title = remoteStringRepository.translate(
                        PhraseKeys.ACCOUNT_CONSENT_ALERT_TITLE
                    ),
                    message = remoteStringRepository.translate(
                        PhraseKeys.ACCOUNT_CONSENT_ALERT_MESSAGE
                    ),
                    confirmButtonText = remoteStringRepository.translate(
                        PhraseKeys.SHARED_CONTINUE
                    ),
                    cancelButtonText = remoteStringRepository.translate(
                        PhraseKeys.SHARED_CANCEL
                    ),
                ),
            )
        } else {
            // We are fully done with the flow!
            completeFlow(emitter)
        }
    }

    private suspend fun onLinkPressed(
        event: C3ConsentEvent.LinkPressed,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        // The id must match a cached purpose, and that purpose must have a link, otherwise an
        // exception is thrown.
        val purpose = cachedPurposes.find { it.id == event.id }
            ?: throw IllegalArgumentException("Client called link pressed with non existing purpose id")
        val link = purpose.link
            ?: throw IllegalArgumentException("Client called link pressed for purpose without link")
        if (link.startsWith("quavaza://")) {
            analyticsRepository.ga4.logSelectContent(
                contentType = ContentType.Link,
                contentName = link.substringAfter("quavaza://quavaza-").replace("-", " ").lowercase(),
            )
        } else {
            // Any other link is logged as Learn More together with its full URL.
            analyticsRepository.ga4.logSelectContent(
                contentType = ContentType.Link,
                contentId = ContentId.LearnMore,
                clickUrl = link,
            )
        }
        // Both kinds of link open in SmartWebView, using the purpose label as the title.
        emitter.effect(
            C3ConsentEffect.Navigation(
                navigation.push(Route.SmartWebView, Route.SmartWebView.Params(link, purpose.label)),
            ),
        )
    }

    private suspend fun onContinueSkipButtonPressed(
        event: C3ConsentEvent.ContinueSkipButtonPressed,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        // We are fully done with the flow!
        completeFlow(emitter)
    }

    private suspend fun onNativeConsentFlowCompleted(
        event: C3ConsentEvent.NativeConsentFlowCompleted,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        // We are fully done with the flow!
        completeFlow(emitter)
    }

    private suspend fun onNativeConsentResult(
        event: C3ConsentEvent.NativeConsentResult,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        // Only location and push results update analytics; any other consent returns early, so its
        // permission choice is not logged.
        when (event.consent) {
            C3NativeConsent.LOCATION -> {
                analyticsRepository.ga4.logViewContent(
                    ContentId.LocationPrompt,
                    ContentType.SystemDialog,
                )
                analyticsRepository.ga4.setLocationTrackingActive(event.approved)
            }
            C3NativeConsent.PUSH_NOTIFICATION -> {
                analyticsRepository.ga4.logViewContent(
                    ContentId.PushPrompt,
                    ContentType.SystemDialog,
                )
                analyticsRepository.ga4.setPushNotifications(event.approved)
            }
            else -> {
                /* other types of native consent are not tracked */
                return
            }
        }
        // The button choice is logged only when the client supplies one.
        event.permissionChoice?.let {
            analyticsRepository.ga4.logSelectContent(
                contentType = ContentType.Button,
                contentName = it.analyticsId,
            )
        }
    }

    private suspend fun onBackButtonPressed(
        event: C3ConsentEvent.BackButtonPressed,
        emitter: Emitter<C3ConsentState, C3ConsentEffect>,
    ) {
        emitter.effect(C3ConsentEffect.Navigation(navigation.pop()))
    }

    /**
     * A DeepLink origin with no redirect route only pops. Every other case dismisses, and if a
     * redirect route exists it is pushed once the dismissal completes. For example, an MFA origin
     * with no redirect dismisses with a null handler.
     */
    internal suspend fun completeFlow(emitter: Emitter<C3ConsentState, C3ConsentEffect>) {
        // dismiss unless opened from a deep link without a redirect route, which only pops
        if (
            params.origin != Route.C3Consent.Params.Origin.DeepLink ||
            params.redirectOnSuccessRoute != null
        ) {
            // Null when there is no redirect route, so the dismissal then has no follow-up step.
            val onComplete: (suspend () -> Unit)? = params.redirectOnSuccessRoute?.let { route ->
                { emitter.effect(C3ConsentEffect.Navigation(navigation.push(route))) }
            }
            emitter.effect(C3ConsentEffect.Navigation(navigation.dismiss(onNavigationCompleteHandler = onComplete)))
        } else {
            emitter.effect(C3ConsentEffect.Navigation(navigation.pop()))
        }
    }

    /**
     * groupBy keeps categories in the order their ids first appear, and keeps the purposes' order
     * inside each category.
     */
    private fun buildCategories(purposes: List<ConsentPurpose>): ArrayList<C3ConsentCategory> {
        val categories = purposes
            .groupBy { it.categoryId }
            .map { entry ->
                val categoryTitle = entry.value
                    .firstOrNull { it.categoryTitle != null }?.categoryTitle
                val categoryIcon = entry.value
                    .firstOrNull { it.categoryIcon != null }?.categoryIcon

                val purposes = entry.value.map {
                    var descriptionCanTranslate: String? = null
                    // A purpose without a description gets a null text instead of a translation
                    // attempt.
                    val description = it.description
                    if (description != null) {
                        // fall back to the raw description when no translation is found
                        descriptionCanTranslate =
                            remoteStringRepository.translateDynamicKeys(description) ?: description
                    }
                    C3ConsentPurpose.from(
                        it,
                        descriptionCanTranslate,
                    )
                }

                return@map C3ConsentCategory(
                    title = categoryTitle,
                    image = categoryIcon,
                    purposes = purposes,
                )
            }
        // Copies the grouped result into the ArrayList that this method declares as its return
        // type.
        return ArrayList(categories)
    }
}
