/*
 * Runs the privacy and data settings screen as a Revolver view model: each handler registered in
 * init reacts to one screen event and reports results through the emitter as a new state or a
 * navigation effect. onViewAppeared must run first, because it fills the two lateinit fields and
 * emits the PrivacyAndData state that the toggle and alert handlers read. A toggle change is shown
 * at once, then written to Firebase user properties, the account repository and Firebase consent,
 * and is reverted with a warning banner if the repository writes fail.
 */
package com.ralnotra.presentation.privacyanddata

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.lib.analytics.utils.asAnalyticsActivationState
import com.ralnotra.lib.analytics.utils.getUserProperty
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.privacyanddata.models.AttAlert
import com.ralnotra.presentation.privacyanddata.models.PrivacyAndDataItem
import com.ralnotra.presentation.privacyanddata.utils.PrivacyAndDataConsentsBuilder
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.onboarding.models.OnboardingPermissions
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.coroutines.cancellation.CancellationException

class PrivacyAndDataViewModel(
    private val accountRepository: AccountRepository,
    private val consentState: ConsentStateHolder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val privacyAndDataConsentsBuilder: PrivacyAndDataConsentsBuilder,
    private val linkMapper: NavigationLinkMapper,
    errorHandler: RevolverErrorHandler<PrivacyAndDataState, PrivacyAndDataEffect, Throwable>,
    initialState: PrivacyAndDataState = PrivacyAndDataState.Loading()
) : RevolverViewModel<PrivacyAndDataEvent, PrivacyAndDataState, PrivacyAndDataEffect>(initialState) {

    /**
     * Known partner permissions mapped to their stored accepted flag; set in onViewAppeared and
     * read when the Partners toggle changes, where only the keys are used.
     */
    internal lateinit var partnerConsents: Map<OnboardingPermissions, Boolean>
    /**
     * The current toggle list, mirrored into state.consents on each emit; it is replaced through
     * updateAcceptedValue and never mutated in place, and reading it before onViewAppeared throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var privacyAndDataConsents: List<PrivacyAndDataItem>

    init {
        addEventHandler(::onViewAppeared)

        addEventHandler(::onListOfPartnersPressed)

        addEventHandler(::onPrivacyAndDataSaved)

        addEventHandler(::onAlertCancelPressed)

        addEventHandler(::onBackButtonPressed)

        addEventHandler(::onPrivacyStatementLinkPressed)

        // Registers the injected handler's handleError alongside the event handlers.
        addErrorHandler(errorHandler::handleError)
    }

    /**
     * Flips the AdvertId toggle, for example true becomes false; the copied state keeps its
     * existing attAlert.
     */
    private suspend fun onAlertCancelPressed(
        event: PrivacyAndDataEvent.AlertCancelPressed,
        emitter: Emitter<PrivacyAndDataState, PrivacyAndDataEffect>
    ) {
        val currentState = state.value as? PrivacyAndDataState.PrivacyAndData
            ?: throw IllegalStateException("cannot call onPrivacyAndDataSaved from this state")

        // A list without an AdvertId item throws ContentConfigurationException, so nothing is
        // emitted.
        val currentStateAdvertIdValue = privacyAndDataConsents.find {
            it.consentId == "AdvertId"
        }?.accepted ?: throw ContentConfigurationException(
            "This should not appear except for if this exists"
        )

        privacyAndDataConsents = updateAcceptedValue(
            items = privacyAndDataConsents,
            consentNameToUpdate = "AdvertId",
            newAcceptedValue = !currentStateAdvertIdValue
        )

        emitter.state(
            currentState.copy(
                consents = privacyAndDataConsents,
                isLoading = false
            )
        )
    }

    private suspend fun onBackButtonPressed(
        event: PrivacyAndDataEvent.BackButtonPressed,
        emitter: Emitter<PrivacyAndDataState, PrivacyAndDataEffect>
    ) {
        // Logs the back tap before popping, so the event is recorded even if the pop leads to
        // another screen.
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.BACK)
        }

        val navigationEvent = navigation.pop()
        emitter.effect(PrivacyAndDataEffect.Navigation(navigationEvent))
    }

    private suspend fun onListOfPartnersPressed(
        event: PrivacyAndDataEvent.ListOfPartnersPressed,
        emitter: Emitter<PrivacyAndDataState, PrivacyAndDataEffect>
    ) {
        // The DataAndPrivacy origin tells the partner information screen where it was opened from.
        val routeInstance = RouteInstance.from(
            route = Route.PartnerInformation,
            params = Route.PartnerInformation.Params(Route.PartnerInformation.Origin.DataAndPrivacy)
        )

        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.LIST_OF_PARTNERS)
            // The content name is the translated button label, so it follows the current remote
            // strings.
            param(AnalyticsParameters.ContentName, remoteStringRepository.translate(PhraseKeys.ONBOARDING_PARTNERS_LIST_BUTTON))
        }

        val navigationEvent = navigation.push(routeInstance)
        emitter.effect(PrivacyAndDataEffect.Navigation(navigationEvent))
    }

    /**
     * Applies a toggle change optimistically, persists it, then pushes it to Firebase consent; the
     * state must already be PrivacyAndData, otherwise IllegalStateException is thrown before
     * anything is logged or stored.
     */
    private suspend fun onPrivacyAndDataSaved(
        event: PrivacyAndDataEvent.PrivacyAndDataSaved,
        emitter: Emitter<PrivacyAndDataState, PrivacyAndDataEffect>
    ) {
        val currentState = state.value as? PrivacyAndDataState.PrivacyAndData
            ?: throw IllegalStateException("cannot call onPrivacyAndDataSaved from this state")
        val consentStatus = if (event.accepted) ConsentStatus.GRANTED else ConsentStatus.DENIED

        // Any id other than "Analytics", including "GoogleAdvertId", is logged as the targeted ads
        // permission.
        val contentId = when {
            event.consentId == "Analytics" -> "analytics permission"
            else -> "targeted ads permission"
        }

        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.TOGGLE)
            param(AnalyticsParameters.ContentId, event.accepted.asAnalyticsActivationState())
            param(AnalyticsParameters.ContentName, contentId)
        }

        // The first update shows the new value immediately while isLoading is true; the catch
        // block later sets or reverts the same item.
        privacyAndDataConsents = updateAcceptedValue(
            items = privacyAndDataConsents,
            consentNameToUpdate = event.consentId,
            newAcceptedValue = event.accepted
        )

        emitter.state(
            currentState.copy(
                consents = privacyAndDataConsents,
                isLoading = true
            )
        )

        // A throw from any step below, even one after the isLoading false emit, shows the banner;
        // the toggle is reverted only if the repository save did not complete. A cancelled
        // coroutine is rethrown.
        var saved = false
        // For a given id at most one of the three write blocks runs; an id matching none, such as
        // "AdvertId", goes straight to saved = true.
        try {
            if (event.consentId == "Analytics") {
                // The Firebase user property is set before the repository call, so a repository
                // failure leaves this property at the new value while the toggle is reverted.
                firebaseAnalytics.setUserProperty(
                    key = "accept_analytics_storage",
                    value = event.accepted
                )

                accountRepository.setAnalyticsAccepted(event.accepted)
            }

            if (event.consentId == "Partners") {
                firebaseAnalytics.setUserProperty(
                    key = "accept_ad_personalize",
                    value = event.accepted
                )

                firebaseAnalytics.setUserProperty(
                    key = "accept_ad_storage",
                    value = event.accepted
                )

                firebaseAnalytics.setUserProperty(
                    key = "accept_ad_user_data",
                    value = event.accepted
                )

                // Every partner key is set to the new value, whatever its stored flag was, for
                // example {Kochava: false, GoogleAdvertId: true} with accepted false sets both to
                // false.
                applyPartnerConsents(
                    consents = partnerConsents,
                    accepted = event.accepted
                )
                
                // The repository receives the serial names of all known partner keys together with
                // the single accepted value.
                accountRepository.setPartnerConsentsAccepted(
                    accepted = event.accepted,
                    partnerPermissions = partnerConsents.keys.map {
                        it.serialName
                    }
                )
            }

            // Google advert id and Kochava are stored with the same value, using the Kochava guid
            // the repository already holds.
            if (event.consentId == "GoogleAdvertId") {
                accountRepository.setGoogleAdvertIdAccepted(event.accepted)

                accountRepository.setKochavaAnalyticsAccepted(
                    accepted = event.accepted,
                    kochavaGuid = accountRepository.kochavaGuid
                )
            }

            // Set only after every repository write above has returned; the catch block uses it to
            // decide between keeping and reverting the toggle.
            saved = true

            // update using the state data
            privacyAndDataConsents = updateAcceptedValue(
                items = privacyAndDataConsents,
                consentNameToUpdate = event.consentId,
                newAcceptedValue = event.accepted
            )

            emitter.state(
                currentState.copy(
                    consents = privacyAndDataConsents,
                    isLoading = false
                )
            )

            // Firebase consent is updated only after the save, and only analytics storage changes
            // for the Analytics toggle.
            if (event.consentId == "Analytics") {
                firebaseAnalytics.setConsent(
                    mapOf(
                        FirebaseAnalyticsConsentType.ANALYTICS_STORAGE to consentStatus
                    )
                )

                accountRepository.updateAnalyticsConsentsInStorage(
                    mapOf(
                        FirebaseAnalyticsConsentType.ANALYTICS_STORAGE to consentStatus
                    )
                )
            }

            // The Partners toggle sets all three ad consent types to the same status; the
            // GoogleAdvertId toggle changes no Firebase consent.
            if (event.consentId == "Partners") {
                firebaseAnalytics.setConsent(
                    mapOf(
                        FirebaseAnalyticsConsentType.AD_PERSONALIZATION to consentStatus,
                        FirebaseAnalyticsConsentType.AD_USER_DATA to consentStatus,
                        FirebaseAnalyticsConsentType.AD_STORAGE to consentStatus
                    )
                )

                accountRepository.updateAnalyticsConsentsInStorage(
                    mapOf(
                        FirebaseAnalyticsConsentType.AD_PERSONALIZATION to consentStatus,
                        FirebaseAnalyticsConsentType.AD_USER_DATA to consentStatus,
                        FirebaseAnalyticsConsentType.AD_STORAGE to consentStatus
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being treated as a failed save and
            // shown as a banner.
            throw e
        } catch (e: Exception) {
            // revert the toggle unless the save went through, and show a warning banner
            privacyAndDataConsents = updateAcceptedValue(
                items = privacyAndDataConsents,
                consentNameToUpdate = event.consentId,
                newAcceptedValue = if (saved) event.accepted else !event.accepted
            )

            // Example: turning Analytics on when setAnalyticsAccepted throws leaves saved false,
            // so the item goes back to false; if setConsent throws after the save, saved is true
            // and the item stays true, with the banner shown in both cases.
            emitter.state(
                currentState.copy(
                    consents = privacyAndDataConsents,
                    isLoading = false,
                    errorBanner = Banner.from(
                        text = remoteStringRepository.translate(
                            PhraseKeys.ACCOUNT_DETAIL_FAILED_TO_SAVE_BANNER_LABEL
                        ),
                        type = Banner.BannerType.WARNING,
                        remoteStringRepository = remoteStringRepository
                    )
                )
            )
        }
    }

    private suspend fun onPrivacyStatementLinkPressed(
        event: PrivacyAndDataEvent.PrivacyStatementLinkPressed,
        emitter: Emitter<PrivacyAndDataState, PrivacyAndDataEffect>
    ) {
        // A link the mapper cannot turn into a route ends the handler with no analytics event and
        // no navigation.
        val routeInstance = linkMapper.translateLinkToKmmRoute(event.link.url) ?: return
        // Only "Analytics" is logged as the privacy statement; every other permission id is logged
        // as terms and conditions.
        val contentId = when {
            event.permissionId == "Analytics" -> AnalyticsParameters.ContentId.PRIVACY_STATEMENT
            else -> AnalyticsParameters.ContentId.TERMS_AND_CONDITIONS
        }

        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
            param(AnalyticsParameters.ClickUrl, event.link.url)
            param(AnalyticsParameters.ContentId, contentId)
        }

        val navigationEvent = navigation.push(routeInstance)
        emitter.effect(PrivacyAndDataEffect.Navigation(navigationEvent))
    }

    /**
     * Loads the screen: marks the route as current, rebuilds both lateinit fields from the
     * repository and consent state, then emits the first PrivacyAndData state and reports the data
     * as loaded.
     */
    private suspend fun onViewAppeared(
        appeared: PrivacyAndDataEvent.ViewAppeared,
        emitter: Emitter<PrivacyAndDataState, PrivacyAndDataEffect>
    ) {
        navigation.setCurrentRouteOnScreenView(
            RouteInstance.from(
                route = Route.PrivacyAndData
            )
        )

        // Repository entries are matched to enum entries by serialName; an entry whose key matches
        // no serialName is dropped rather than failing.
        partnerConsents = OnboardingPermissions
            .entries
            .associateBy { it.serialName }
            .let { raws ->
                accountRepository
                    .partnerConsents
                    .mapNotNull { entry ->
                        raws[entry.key]?.let { it to entry.value }
                    }
            }.toMap()

        // A stored analytics choice wins; with none stored, isAnalyticsDisabledByDefault true
        // gives false and false gives true.
        val consentAnalyticsDefaultValue = consentState.analyticsConsentAccepted
            ?: !accountRepository.isAnalyticsDisabledByDefault

        // True when at least one partner is accepted, for example {Kochava: false, GoogleAdvertId:
        // true} gives true and an empty map gives false.
        val countPartnersAccepted = partnerConsents.isNotEmpty() && partnerConsents.any { partner -> partner.value }
        // With no stored choice, the Google advert id toggle starts off.
        val googleAdvertIdDefaultValue = consentState.googleAdvertIdConsentAccepted ?: false

        privacyAndDataConsents = privacyAndDataConsentsBuilder.getPrivacyAndDataConsents(
            consentAnalyticsDefaultValue,
            countPartnersAccepted,
            googleAdvertIdDefaultValue
        )

        // The alert exists only if the built list has an AdvertId item and starts from that item's
        // accepted value; otherwise attAlert is null.
        val initialAttAlert = privacyAndDataConsents.find { consent ->
            consent.consentId == "AdvertId"
        }?.let { attConsentItem ->
            AttAlert.from(
                active = attConsentItem.accepted,
                remoteStringRepository = remoteStringRepository
            )
        }

        emitter.state(
            PrivacyAndDataState.PrivacyAndData(
                consents = privacyAndDataConsents,
                isLoading = false,
                attAlert = initialAttAlert
            )
        )

        // Called after the state is emitted, so the navigation layer is told once the screen has
        // its data.
        navigation.onScreenDataLoaded(
            route = Route.PrivacyAndData
        )
    }

    /**
     * For each key, sets the Firebase user property mapped from it when both toPermission and
     * getUserProperty give a value, then makes the repository call for Kochava and GoogleAdvertId;
     * the map's values are ignored.
     */
    private fun applyPartnerConsents(
        consents: Map<OnboardingPermissions, Boolean>,
        accepted: Boolean
    ) {
        consents.keys.forEach { permission ->
            permission.toAppPermission()?.let {
                getUserProperty(it)?.let { key ->
                    firebaseAnalytics.setUserProperty(
                        key = key,
                        value = accepted
                    )
                }
            }
            // Only Kochava and GoogleAdvertId have repository writes here; the remaining entries
            // do nothing beyond the user property step.
            when (permission) {
                OnboardingPermissions.Kochava -> {
                    accountRepository.setKochavaAnalyticsAccepted(
                        accepted = accepted,
                        kochavaGuid = accountRepository.kochavaGuid
                    )
                }
                OnboardingPermissions.GoogleAdvertId -> accountRepository.setGoogleAdvertIdAccepted(accepted)
                OnboardingPermissions.Notification -> Unit
                OnboardingPermissions.GeneralConsent -> Unit
                OnboardingPermissions.Partners -> Unit
                OnboardingPermissions.Analytics -> Unit
                OnboardingPermissions.AdvertId -> Unit
                OnboardingPermissions.Location -> Unit
                OnboardingPermissions.Unknown -> Unit
            }
        }
    }

    /**
     * Returns a new list where every item whose consentId equals the name gets the new value;
     * duplicate ids are all updated, and a name that matches nothing returns the items unchanged.
     */
    internal fun updateAcceptedValue(
        items: List<PrivacyAndDataItem>,
        consentNameToUpdate: String,
        newAcceptedValue: Boolean
    ): List<PrivacyAndDataItem> {
        return items.map { item ->
            if (item.consentId == consentNameToUpdate) {
                item.copy(accepted = newAcceptedValue)
            } else {
                item
            }
        }
    }
}
