/*
 * Runs an onboarding flow as an event-driven view model: the handlers registered in init turn each
 * event into states and navigation effects through an Emitter. When the view first appears, it
 * loads the slide content once and maps it into info, permission and consent lists kept in fields.
 * It then shows an info carousel, or the action slides if there are no info slides. The later
 * handlers read those lists and the route params, so ViewAppeared must be handled first or the
 * lateinit fields throw. Each permission answer goes straight to the repositories and analytics,
 * while ad and analytics consent statuses collect in cachedConsents and are stored only when
 * onboarding completes.
 */
package com.ralnotra.presentation.onboarding

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.lib.analytics.utils.getUserProperty
import com.ralnotra.lib.analytics.utils.userProperty
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.presentation.onboarding.models.OnboardingConsentSlide
import com.ralnotra.presentation.onboarding.models.OnboardingInfoSlide
import com.ralnotra.presentation.onboarding.models.OnboardingPermissionSlide
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.onboarding.models.OnboardingPermissions
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The error handler is registered with the base class in init; handlers here signal failure by
 * throwing, as onViewAppeared does when there is no slide content.
 */
internal class OnboardingViewModel(
	private val accountRepository: AccountRepository,
	private val firebaseAnalytics: FirebaseAnalytics,
	private val navigation: Navigation,
	private val onboardingRepository: OnboardingRepository,
	private val remoteStringRepository: RemoteStringRepository,
	private val linkMapper: NavigationLinkMapper,
	errorHandler: RevolverErrorHandler<OnboardingState, OnboardingEffect, Throwable>,
	initialState: OnboardingState = OnboardingState.Loading()
) : RevolverViewModel<OnboardingEvent, OnboardingState, OnboardingEffect>(initialState) {

	/**
	 * Set in onViewAppeared; onOnboardingCompleted reads redirectOnSuccessRoute from it, so
	 * completion before appearance fails on an uninitialized property.
	 */
	internal lateinit var params: Route.AppOnboarding.Params
	/**
	 * Filled once per appearance; onInfoSlidesCompleted marks each of these complete, and
	 * onSlideSeen searches it first.
	 */
	internal lateinit var cachedInfoSlides: List<OnboardingInfoSlide>
	/**
	 * Holds the permission slides followed by the temporary slides, in that order.
	 */
	internal lateinit var cachedPermissionSlides: List<OnboardingPermissionSlide>
	internal lateinit var cachedConsentSlides: List<OnboardingConsentSlide>
	/**
	 * Keyed by consent type, so a later answer overwrites an earlier one for the same type; it is
	 * written to the account repository only in onOnboardingCompleted.
	 */
	internal var cachedConsents: MutableMap<FirebaseAnalyticsConsentType, ConsentStatus> = mutableMapOf()

	init {
		addEventHandler<OnboardingEvent.ViewAppeared>(::onViewAppeared)
		addEventHandler<OnboardingEvent.InfoSlidesCompleted>(::onInfoSlidesCompleted)
		addEventHandler<OnboardingEvent.PermissionAccepted>(::onPermissionAccepted)
		addEventHandler<OnboardingEvent.SlideHasBeenSeen>(::onSlideSeen)
		addEventHandler<OnboardingEvent.LinkPressed>(::onLinkPressed)
		addEventHandler<OnboardingEvent.ListOfPartnersDismissed>(::onListOfPartnersDismissed)
		addEventHandler<OnboardingEvent.OnboardingCompleted>(::onOnboardingCompleted)
		addEventHandler<OnboardingEvent.ListOfPartnersPressed>(::onListOfPartnersPressed)
		addErrorHandler(errorHandler)
	}

	private suspend fun onViewAppeared(
		event: OnboardingEvent.ViewAppeared,
		emitter: Emitter<OnboardingState, OnboardingEffect>
	) {
		// Must run before any other field is read, because the route instance and the final
		// redirect both come from these params.
		params = navigation.deserializeRouteParams(Route.AppOnboarding, event.params)
		val routeInstance = RouteInstance.from(Route.AppOnboarding, params)
		navigation.setCurrentRouteOnScreenView(routeInstance)
		// A null result counts as not forcing the analytics slide, through the == true check
		// below.
		val isUpgrade = accountRepository.forceAnalyticsOnboardingSlide()
		// A null response means there is no content at all and ends the handler by throwing.
		val slides = onboardingRepository.getOnboardingContent(
			forceAnalyticsOnboardingSlide = isUpgrade == true
		) ?: throw ContentDoesntExistException("no onboarding slides, this screen should never be reached")
		cachedInfoSlides = slides.info
			?.slides
			.orEmpty()
			.map { OnboardingInfoSlide.from(it, remoteStringRepository) }
		cachedPermissionSlides = (slides.permissions?.slides.orEmpty() + slides.temporaries?.slides.orEmpty())
			.map { OnboardingPermissionSlide.from(it, remoteStringRepository) }
		cachedConsentSlides = slides.consents
			?.slides
			.orEmpty()
			.map { OnboardingConsentSlide.from(it, remoteStringRepository) }
		// Content can be present yet map to three empty lists, so this is checked again after
		// mapping.
		if (cachedInfoSlides.isEmpty() && cachedPermissionSlides.isEmpty() && cachedConsentSlides.isEmpty()) {
			throw ContentDoesntExistException("no onboarding slides, this screen should never be reached")
		}
		if (cachedInfoSlides.isNotEmpty()) {
			// A missing button label becomes an empty string rather than null.
			val buttonLabel = (slides.info?.buttonLabel?.let { remoteStringRepository.translateDynamicKeys(it) }).orEmpty()
			emitter.state(
				OnboardingState.InfoCarousel(
					buttonLabel,
					cachedInfoSlides
				) { pageAccessibility(PhraseKeys.onboardingInfoPageAccessibility, it, cachedInfoSlides.size) }
			)
		} else {
			emitter.state(
				OnboardingState.ActionSlides(
					cachedPermissionSlides,
					cachedConsentSlides
				) { pageAccessibility(PhraseKeys.onboardingActionPageAccessibility, it, cachedPermissionSlides.size + cachedConsentSlides.size) }
			)
		}
		navigation.onScreenDataLoaded(Route.AppOnboarding)
		firebaseAnalytics.logEvent("tutorial_begin") {}
	}

	private fun onInfoSlidesCompleted(
		event: OnboardingEvent.InfoSlidesCompleted,
		emitter: Emitter<OnboardingState, OnboardingEffect>
	) {
		// Every info slide is marked complete, whether or not the user saw each one.
		cachedInfoSlides.forEach { onboardingRepository.setScreenAsComplete(it.id) }
		emitter.state(
			OnboardingState.ActionSlides(
				cachedPermissionSlides,
				cachedConsentSlides
			) { pageAccessibility(PhraseKeys.onboardingActionPageAccessibility, it, cachedPermissionSlides.size + cachedConsentSlides.size) }
		)
	}

	private suspend fun onPermissionAccepted(
		event: OnboardingEvent.PermissionAccepted,
		emitter: Emitter<OnboardingState, OnboardingEffect>
	) {
		// Answers are only accepted while action slides are shown; this snapshot is also what the
		// AdvertId branch copies into the new state.
		val state = state.value as? OnboardingState.ActionSlides
			?: throw IllegalStateException("onFilter can only be emitted from Deals state")
		val contentId = if (event.accepted) AnalyticsParameters.ContentId.ACCEPT else AnalyticsParameters.ContentId.REJECT
		val analyticsConsentStatus = if (event.accepted) ConsentStatus.GRANTED else ConsentStatus.DENIED
		// The first pass applies per-permission side effects; Location, Kochava and Camera do
		// nothing here.
		when (event.permission) {
			AppPermission.Location -> {
			}
			AppPermission.Analytics -> {
				// Recorded for storage at completion; the live Firebase consent for this type is
				// set at the end of the handler.
				cachedConsents[FirebaseAnalyticsConsentType.ANALYTICS_STORAGE] = analyticsConsentStatus
				firebaseAnalytics.setUserProperty("accept_analytics_storage", event.accepted)
				accountRepository.setAnalyticsAccepted(event.accepted)
				onboardingRepository.refreshUserPropertiesPermissionsForAnalytics()
			}
			AppPermission.Partners -> {
				firebaseAnalytics.setUserProperty("accept_ad_personalize", event.accepted)
				firebaseAnalytics.setUserProperty("accept_ad_storage", event.accepted)
				firebaseAnalytics.setUserProperty("accept_ad_user_data", event.accepted)
				updatePartnerConsents(analyticsConsentStatus, event.accepted)
			}
			AppPermission.GoogleAdvertId -> {
				accountRepository.setGoogleAdvertIdAccepted(event.accepted)
				accountRepository.setKochavaAnalyticsAccepted(event.accepted, accountRepository.kochavaGuid)
				onboardingRepository.refreshUserPropertiesPermissionsForAnalytics()
			}
			AppPermission.Kochava -> {
			}
			AppPermission.AdvertId -> {
				// Without tracking authorization the partners consent is denied and its slide removed
				if (onboardingRepository.getAttStatus() != true) {
					// Acts only if a Partners consent slide is present. That slide is marked
					// complete and dropped from the emitted state, and the page count shrinks: 2
					// permission and 3 consent slides become 2 + 2 = 4.
					cachedConsentSlides.firstOrNull { it.type == AppPermission.Partners }?.let {
						firebaseAnalytics.setUserProperty("accept_ad_personalize", false)
						firebaseAnalytics.setUserProperty("accept_ad_storage", false)
						firebaseAnalytics.setUserProperty("accept_ad_user_data", false)
						val partnerSlides = cachedConsentSlides.filter { slide ->
							slide.type != AppPermission.Partners
						}
						updatePartnerConsents(ConsentStatus.DENIED, false)
						onboardingRepository.setScreenAsComplete(it.id)
						emitter.state(
							state.copy(
								consentSlides = partnerSlides,
								getIndexAccessibilityString = {
									pageAccessibility(PhraseKeys.onboardingActionPageAccessibility, it, state.permissionSlides.size + partnerSlides.size)
								},
							)
						)
					}
				}
			}
			AppPermission.Notification -> {
				// Called the same way whatever the answer.
				accountRepository.updatePushTokens(false)
			}
			AppPermission.Camera -> {
			}
		}
		// Logged for every permission, with ACCEPT or REJECT taken from the answer.
		firebaseAnalytics.logEvent("select_content") { param(AnalyticsParameters.ContentId, contentId) }
		// Only Notification and Location produce tags. The matching tag is added and its opposite
		// removed; a rejected Location adds "location_permission_not_accepted" and removes
		// "location_permission_accepted".
		val accountTagValuesRequest = when (event.permission) {
			AppPermission.Notification -> {
				val granted = "notification_permission_accepted"
				val denied = "notification_permission_not_accepted"
				val toAdd = if (event.accepted) {
					granted
				} else {
					denied
				}
				val toRemove = if (!event.accepted) {
					granted
				} else {
					denied
				}
				AccountTagValuesRequest(listOf(toAdd), listOf(toRemove))
			}
			AppPermission.Location -> {
				val granted = "location_permission_accepted"
				val denied = "location_permission_not_accepted"
				val toAdd = if (event.accepted) {
					granted
				} else {
					denied
				}
				val toRemove = if (!event.accepted) {
					granted
				} else {
					denied
				}
				AccountTagValuesRequest(listOf(toAdd), listOf(toRemove))
			}
			else -> null
		}
		accountTagValuesRequest?.let {
			accountRepository.updateTagValues(it)
		}
		// Every answer is saved and its slide marked complete, including the types with no side
		// effects above.
		onboardingRepository.saveAppPermission(event.permission, event.accepted)
		onboardingRepository.setScreenAsComplete(event.slideId)
		// Live Firebase consent is pushed only for Analytics and Partners; for Partners, all three
		// ad types get the same status.
		when (event.permission) {
			AppPermission.Analytics -> {
				firebaseAnalytics.setConsent(mapOf(FirebaseAnalyticsConsentType.ANALYTICS_STORAGE to analyticsConsentStatus))
			}
			AppPermission.Partners -> {
				firebaseAnalytics.setConsent(
					mapOf(
						FirebaseAnalyticsConsentType.AD_PERSONALIZATION to analyticsConsentStatus,
						FirebaseAnalyticsConsentType.AD_USER_DATA to analyticsConsentStatus,
						FirebaseAnalyticsConsentType.AD_STORAGE to analyticsConsentStatus,
					)
				)
			}
			else -> Unit
		}
	}

	private fun onSlideSeen(
		event: OnboardingEvent.SlideHasBeenSeen,
		emitter: Emitter<OnboardingState, OnboardingEffect>
	) {
		// Looks the id up in info, permission and consent slides in that order; an unknown id
		// returns without logging.
		val slide = cachedInfoSlides.firstOrNull { it.id == event.slideId }
			?: cachedPermissionSlides.firstOrNull { it.id == event.slideId }
			?: cachedConsentSlides.firstOrNull { it.id == event.slideId }
			?: return
		// A null here skips the screen_view. For consent slides, unlisted types such as Kochava
		// fall back to the generic consent data, while Camera gets none; for permission slides,
		// Kochava and Camera get none.
		val analyticsData = when (slide) {
			is OnboardingConsentSlide -> {
				when (slide.type) {
					AppPermission.Location -> RouteAnalyticsData.onboardingLocation
					AppPermission.Analytics -> RouteAnalyticsData.onboardingAnalytics
					AppPermission.Partners -> RouteAnalyticsData.onboardingPartners
					AppPermission.GoogleAdvertId -> RouteAnalyticsData.onboardingGaid
					AppPermission.Notification -> RouteAnalyticsData.onboardingNotification
					AppPermission.AdvertId -> RouteAnalyticsData.onboardingIdfa
					AppPermission.Camera -> null
					else -> RouteAnalyticsData.onboardingConsent
				}
			}
			is OnboardingInfoSlide -> RouteAnalyticsData.onboardingInfo
			is OnboardingPermissionSlide -> {
				when (slide.type) {
					AppPermission.Location -> RouteAnalyticsData.onboardingLocation
					AppPermission.Analytics -> RouteAnalyticsData.onboardingAnalytics
					AppPermission.Partners -> RouteAnalyticsData.onboardingPartners
					AppPermission.GoogleAdvertId -> RouteAnalyticsData.onboardingGaid
					AppPermission.Notification -> RouteAnalyticsData.onboardingNotification
					AppPermission.AdvertId -> RouteAnalyticsData.onboardingIdfa
					AppPermission.Kochava -> null
					AppPermission.Camera -> null
				}
			}
			else -> null
		} ?: return
		firebaseAnalytics.logEvent("screen_view") {
			param(AnalyticsParameters.ScreenName, analyticsData.routeName)
			param(AnalyticsParameters.ContentGroup, analyticsData.groupName)
		}
	}

	private suspend fun onLinkPressed(
		event: OnboardingEvent.LinkPressed,
		emitter: Emitter<OnboardingState, OnboardingEffect>
	) {
		// Links that map to no route are ignored entirely, with no navigation and no analytics.
		linkMapper.translateLinkToKmmRoute(event.link.url)?.let {
			navigation.push(destination = it).also { event ->
				emitter.effect(OnboardingEffect.Navigation(event))
			}
			// This is outside the also lambda, so event refers to the handler's LinkPressed event,
			// not the navigation result.
			firebaseAnalytics.logEvent("select_content") { param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(event.link.url)) }
		}
	}

	private suspend fun onListOfPartnersDismissed(
		event: OnboardingEvent.ListOfPartnersDismissed,
		emitter: Emitter<OnboardingState, OnboardingEffect>
	) {
		firebaseAnalytics.logEvent("dismiss_content") {}
	}

	private suspend fun onListOfPartnersPressed(
		event: OnboardingEvent.ListOfPartnersPressed,
		emitter: Emitter<OnboardingState, OnboardingEffect>
	) {
		// Opened as a modal with an onboarding origin, so the onboarding screen stays underneath.
		val routeInstance = RouteInstance.from(
			Route.PartnerInformation,
			Route.PartnerInformation.Params(Route.PartnerInformation.Origin.Onboarding)
		)
		firebaseAnalytics.logEvent("select_content") {
			param(AnalyticsParameters.ScreenName, RouteAnalyticsData.onboardingPartners.routeName)
			param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.onboardingPartners.groupName)
		}
		navigation.pushAsModal(routeInstance).also {
			emitter.effect(OnboardingEffect.Navigation(it))
		}
	}

	private suspend fun onOnboardingCompleted(
		event: OnboardingEvent.OnboardingCompleted,
		emitter: Emitter<OnboardingState, OnboardingEffect>
	) {
		// Skipped when no Analytics or Partners answer has been recorded.
		if (cachedConsents.isNotEmpty()) {
			accountRepository.updateAnalyticsConsentsInStorage(cachedConsents)
		}
		firebaseAnalytics.logEvent("tutorial_complete") {}
		// Replaces the root with the route given in the onboarding params and hands the result to
		// the view as an effect.
		navigation.setRootScreen(params.redirectOnSuccessRoute).also {
			emitter.effect(OnboardingEffect.Navigation(it))
		}
	}

	// A slide's accessibility text, its place out of the slides shown (e.g. "2 of 5").
	private fun pageAccessibility(key: PhraseKey, index: Int, count: Int) =
		remoteStringRepository.translate(key, mapOf("currentIndex" to index + 1, "maxIndex" to count))

	/**
	 * Used both for a Partners answer and for the forced denial when tracking is not authorized. A
	 * null partner list becomes empty, in which case only the empty list and the three ad consents
	 * are recorded. The same accepted flag is applied to every partner, by serial name in one
	 * account call, and per partner to analytics properties and the extra account setters.
	 */
	internal suspend fun updatePartnerConsents(analyticsConsentStatus: ConsentStatus, accepted: Boolean) {
		val partnerTypes = onboardingRepository.getPartnersConsentsList().orEmpty().map { it.type }
		accountRepository.setPartnerConsentsAccepted(
			accepted,
			partnerTypes
				.map {
					it.serialName
				}
		)
		partnerTypes.forEach {
			// Partners that map to no app permission, or to one without a user property, get no
			// analytics property.
			it.toAppPermission()?.userProperty?.let { property ->
				firebaseAnalytics.setUserProperty(property, accepted)
			}
			when (it) {
				// These two partners also update their dedicated account flags, matching what the
				// GoogleAdvertId answer does directly.
				OnboardingPermissions.Kochava -> accountRepository.setKochavaAnalyticsAccepted(accepted, accountRepository.kochavaGuid)
				OnboardingPermissions.GoogleAdvertId -> accountRepository.setGoogleAdvertIdAccepted(accepted)
				else -> Unit
			}
		}
		onboardingRepository.setListOfPartnerConsents(partnerTypes)
		// Overwrites any earlier ad consent entries, so the last partner decision is the one
		// stored at completion.
		cachedConsents.putAll(
			mapOf(
				FirebaseAnalyticsConsentType.AD_STORAGE to analyticsConsentStatus,
				FirebaseAnalyticsConsentType.AD_PERSONALIZATION to analyticsConsentStatus,
				FirebaseAnalyticsConsentType.AD_USER_DATA to analyticsConsentStatus,
			)
		)
	}
}
