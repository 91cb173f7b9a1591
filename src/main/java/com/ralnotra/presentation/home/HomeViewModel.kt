/*
 * Runs the home screen: each HomeEvent goes to a handler registered in init, which reads
 * repositories, logs analytics and emits either a new HomeState or a HomeEffect, most often a
 * navigation event. ViewAppeared is the main load path. It handles any splash result, builds the
 * news cards, action card, shortcuts, social cards and header, and ends by emitting Loaded.
 * Pull-to-refresh and an expiring hero countdown both re-dispatch ViewAppeared. Most handlers that
 * change cards or state require Loaded and throw otherwise. Handlers share the mutable fields
 * below, and params is only set by ViewAppeared, so refresh and the countdown reload depend on a
 * load having run first.
 */
package com.ralnotra.presentation.home

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.InvalidLinkException
import com.ralnotra.core.errors.UnexpectedClientParameterException
import com.ralnotra.core.models.AppPermission
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.core.navigation.models.AccountDetailsParams
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.permissions.PermissionHandler
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.advertisement.utils.ActionCardBuilder
import com.ralnotra.presentation.advertisement.utils.ActionCardValidator
import com.ralnotra.presentation.advertisement.utils.AdvertisementAnalyticsHelper
import com.ralnotra.presentation.advertisement.utils.from
import com.ralnotra.presentation.advertisement.utils.toAppPermissions
import com.ralnotra.presentation.home.models.HomeHeaderComponent
import com.ralnotra.presentation.home.models.HomeNewsShortcutCard
import com.ralnotra.presentation.home.models.HomeSocialMediaCard
import com.ralnotra.presentation.home.models.RestaurantCardSelectionType
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.models.AdvertisementInteractionType
import com.ralnotra.repository.advertisement.models.AdvertisementNewsContent
import com.ralnotra.repository.advertisement.models.AdvertisementSplashType
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Clock

/**
 * Takes every collaborator through the constructor, and starts in Loading unless another initial
 * state is passed. The error handler is passed to the base class in init rather than kept as a
 * field.
 */
class HomeViewModel constructor(
    private val actionCardBuilder: ActionCardBuilder,
    private val actionCardValidator: ActionCardValidator,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val advertisementRepository: AdvertisementRepository,
    private val deviceInfo: DeviceInfo,
    private val dealsRepository: DealsRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val restaurantContentBuilder: RestaurantContentBuilder,
    private val kochavaAnalytics: KochavaAnalytics,
    private val permissionHandler: PermissionHandler,
    private val menuRepository: MenuRepository,
    private val onboardingRepository: OnboardingRepository,
    private val restaurantDirectionsBuilder: RestaurantDirectionsBuilder,
    private val restaurantRepository: RestaurantRepository,
    private val viewStackHelper: NavigationViewStackHelper,
    private val advertisementAnalyticsHelper: AdvertisementAnalyticsHelper,
    private val featureToggles: FeatureToggles,
    private val clock: Clock,
    private val consentState: ConsentStateHolder,
    private val authenticationRepository: AuthenticationRepository,
    errorHandler: RevolverErrorHandler<HomeState, HomeEffect, Throwable>,
    initialState: HomeState = HomeState.Loading(),
) : RevolverViewModel<HomeEvent, HomeState, HomeEffect>(initialState) {
    /**
     * Holds the news cards from the most recent load in repository order. The press and view
     * handlers compare against its first element to tell whether a story is the hero. Because it
     * is lateinit, reading it before the first ViewAppeared throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var cachedNewsCard: List<NewsCard>
    /**
     * Copied from the last ViewAppeared event so that refresh and the countdown reload can
     * re-dispatch the same params. Reading it before any ViewAppeared throws.
     */
    internal lateinit var params: String
    /**
     * Ids whose impression has already been logged. News stories, action cards, shortcuts and
     * social cards all share this list, so an impression logs once per load; it is cleared on each
     * reload.
     */
    internal var cachedSeenContentIds: MutableList<String> = ArrayList()

    // While the splash screen covers home, no analytics are logged for home content
    internal var isViewingSplashScreen: Boolean = false
    /**
     * Holds at most one pending countdown reload. It is cancelled before it is replaced and on
     * pull-to-refresh, so two countdowns can't both fire a reload.
     */
    internal var countdownTimerJob: Job? = null
    /**
     * Set by the last map restaurant selection and passed as the preselected restaurant to the
     * finder. It stays null until a selection, and a reload does not reset it.
     */
    internal var highlightedRestaurantId: String? = null

    /**
     * Wires each handler to the base view model's event dispatch, then registers the supplied
     * error handler, which is typed for any Throwable such as the IllegalStateException and
     * InvalidLinkException thrown below.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onPullToRefresh)
        addEventHandler(::onActionCardDismissed)
        addEventHandler(::onActionCardCompleted)
        addEventHandler(::onNewsContentPressed)
        addEventHandler(::onNewsContentComesIntoView)
        addEventHandler(::onNewsShortcutPressed)
        addEventHandler(::onNewsShortcutComesIntoView)
        addEventHandler(::onActionCardPressed)
        addEventHandler(::onActionCardComesIntoView)
        addEventHandler(::onSocialMediaPressed)
        addEventHandler(::onSocialMediaComesIntoView)
        addEventHandler(::onActionCardSecondaryPressed)
        addEventHandler(::onUserReviewDismissed)
        addEventHandler(::onMapsViewAllPressed)
        addEventHandler(::onMapsCardPressed)
        addEventHandler(::onSplashScreenDismissed)
        addEventHandler(::onMapsRestaurantSelected)
        addEventHandler(::onVideoPlayBackStateChange)
        addEventHandler(::onNoCompatibleMapFound)
        addEventHandler(::onVideoProgressChange)
        addEventHandler(::onVideoCompleted)
        addEventHandler(::onHeaderComponentQRPressed)
        addEventHandler(::onHeaderComponentPointsPressed)
        addErrorHandler(errorHandler)
    }

    private suspend fun onViewAppeared(
        event: HomeEvent.ViewAppeared,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        // Check for result on this screen that needs to be handled immediately
        val splashResult = navigation.checkForResult("splash_request_id") as? Route.HomeSplash.HomeSplashResult
        // A non-null result means the splash modal pushed by an earlier load has closed. Home
        // content can now be logged, so the flag is cleared before anything else.
        if (splashResult != null) {
            isViewingSplashScreen = false
            // A splash with a redirect sends the user there and returns without reloading home;
            // the reload happens when home appears again.
            splashResult.redirectRoute?.let {
                navigateToRouteInstance(it, emitter)
                return
            }
            // Without splash content there is nothing to mark or log, and the method returns
            // before the reload as well. When content exists, it is marked seen and logged, and
            // execution falls through to the normal load.
            val splashContent = advertisementRepository.getSplashContent() ?: return
            advertisementRepository.setHomeSplashContentAsSeen(splashContent.id)
            advertisementAnalyticsHelper.logSplashDismissed(splashContent)
        }

        // Normal load behavior, will clear and reload content
        params = event.params
        // This must come before the splash check further down, which only shows the splash when
        // the current route equals Route.Home.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Home))

        // Loading is emitted first, so the screen shows a loading state while the suspending
        // repository calls below run.
        emitter.state(HomeState.Loading())

        // The index passed to each card is its position in the repository list, not in the result.
        // For example, [Video, RestaurantMap dropped, NewsStory] yields cards with indexes 0 and
        // 2.
        cachedNewsCard = advertisementRepository.getNewsContent().orEmpty().mapIndexedNotNull { index, content ->
            when (content) {
                is AdvertisementNewsContent.Video -> NewsCard.Video.from(content, remoteStringRepository, index)
                is AdvertisementNewsContent.RestaurantMap -> {
                    // The comparison with true treats a missing Location entry the same as a
                    // denied one. Both this and the repository flag must hold, or the map card is
                    // dropped.
                    if (permissionHandler.getCurrentPermissionsStatus()[AppPermission.Location] == true &&
                        restaurantRepository.shouldDisplayMapSectionInHome()
                    ) {
                        // Read once here and baked into the card; later presses read the
                        // repository value again.
                        val orderIsEnabled = dealsRepository.orderIsEnabled
                        // The map is only shown with more than two nearby open restaurants
                        restaurantRepository.getNearbyOpenRestaurants()?.takeIf { it.size > 2 }?.let { restaurants ->
                            NewsCard.RestaurantMap.from(
                                content,
                                restaurants,
                                remoteStringRepository,
                                restaurantContentBuilder,
                                orderIsEnabled,
                                index,
                            )
                        }
                    } else {
                        null
                    }
                }
                is AdvertisementNewsContent.NewsStory -> NewsCard.NewsStory.from(
                    content,
                    remoteStringRepository,
                    imageUrlBuilder,
                    deviceInfo,
                    index,
                )
            }
        }
        // Cleared only after the cards are rebuilt, so impressions reported after the reload are
        // logged again.
        cachedSeenContentIds.clear()

        // Only the first action card from the builder is shown; any others are ignored.
        val actionCard = actionCardBuilder.getHomeActionCards().firstOrNull()
        val newsCardHero = cachedNewsCard.firstOrNull()
        // The takeIf guard is needed because subList(1, 0) on an empty list throws. With three
        // cards, the hero is index 0 and the cards are indexes 1 to 2. With one card, the cards
        // list is empty.
        val newsCardCards = cachedNewsCard.takeIf { it.isNotEmpty() }?.subList(1, cachedNewsCard.size)
            ?: emptyList()

        // Only a NewsStory hero can carry a countdown; countdowns on other cards or positions
        // never start a reload.
        if (newsCardHero is NewsCard.NewsStory) {
            val countdownTimer = newsCardHero.countdownTimer
            if (countdownTimer != null) {
                countdownTimerJob?.cancel()
                // The job re-dispatches ViewAppeared through the view model itself. A timestamp
                // already in the past gives a non-positive duration, and delay then returns at
                // once, reloading straight away.
                countdownTimerJob = viewModelScope.launch {
                    // Reloads the content once the hero's countdown has run out
                    delay(countdownTimer.countdownTimestamp - clock.now())
                    emit(HomeEvent.ViewAppeared(params = params))
                }
            }
        }

        // ifEmpty turns an empty list into null, so the state gets null both when the toggle is
        // off and when the repository has no cards.
        val socialMediaCards = if (featureToggles.isFeatureEnabled(FeatureToggle.EnableHomeSocialMediaCard)) {
            advertisementRepository.getSocialMediaCards()
                .map { HomeSocialMediaCard.from(it, remoteStringRepository) }
                .ifEmpty { null }
        } else {
            null
        }

        // The repository can return null here, unlike the social media call; null and empty both
        // end up as null.
        val newsShortcutCards = if (featureToggles.isFeatureEnabled(FeatureToggle.EnableHomeNewsShortcuts)) {
            advertisementRepository.getNewsShortcuts()
                ?.map { HomeNewsShortcutCard.from(it, remoteStringRepository) }
                ?.ifEmpty { null }
        } else {
            null
        }

        // When the toggle is off, no splash is shown, even if the repository has content.
        val splashContent = if (featureToggles.isFeatureEnabled(FeatureToggle.EnableHomeSplashScreen)) {
            advertisementRepository.getSplashContent()
        } else {
            null
        }

        // The splash is only shown when home is on screen and no deeplink is pending
        if (splashContent != null && navigation.deeplinkObservable.value == null &&
            navigation.currentRoute.route == Route.Home
        ) {
            // The flag is set before the modal is pushed, so impressions from home content beneath
            // it are ignored until the next ViewAppeared reads the splash result. Registering the
            // request id is what lets that result be read by checkForResult at the top of this
            // method.
            isViewingSplashScreen = true
            navigation.registerForResult("splash_request_id")
            // Only the Fullscreen splash type uses the full-screen modal; every other type uses
            // the standard modal.
            val modalType = when (splashContent.splashContentType) {
                AdvertisementSplashType.Fullscreen -> NavigationEvent.PushAsModal.ModalType.FullScreenModal
                else -> NavigationEvent.PushAsModal.ModalType.Modal
            }
            // Loading carries on after the modal is pushed, so the Loaded state below is still
            // emitted under the splash.
            emitter.effect(
                HomeEffect.Navigation(
                    navigation.pushAsModal(
                        Route.HomeSplash,
                        Route.HomeSplash.Params(splashContent.id),
                        modalType,
                    ),
                ),
            )
        }

        val isUserLoggedIn = authenticationRepository.isUserLoggedIn()
        val hasLoyaltyProgram = dealsRepository.loyaltyType != DealsLoyaltyType.None
        val isLoyaltyContentAllowed = consentState.isLoyaltyContentAllowed()
        val isHeaderDisabled = featureToggles.isFeatureEnabled(FeatureToggle.DisableHomeHeaderComponent)
        // All three must hold. For example, a logged-in user with loyaltyType None gets false, and
        // the header still shows but without points.
        val showsLoyaltyPoints = isUserLoggedIn && hasLoyaltyProgram && isLoyaltyContentAllowed
        // Active points are fetched and passed even when showsLoyaltyPoints is false; the flag
        // alone controls whether the header uses them.
        val headerComponent = if (isHeaderDisabled) {
            null
        } else {
            HomeHeaderComponent.from(
                dealsRepository.getActiveLoyaltyPoints(),
                showsLoyaltyPoints,
                remoteStringRepository,
            )
        }

        emitter.state(
            HomeState.Loaded(
                newsCardHero = newsCardHero,
                actionCard = actionCard,
                newsCardCards = newsCardCards,
                newsShortcutCards = newsShortcutCards,
                socialMediaCards = socialMediaCards,
                headerComponent = headerComponent,
                footer = HomeState.Footer(
                    title = remoteStringRepository.translate(PhraseKeys.HOME_FOOTER_TITLE),
                    contentDescription = remoteStringRepository.translate(PhraseKeys.HOME_FOOTER_BODY),
                    refreshButtonAccessibilityString = remoteStringRepository.translate(
                        PhraseKeys.SHARED_ACCESSIBILITY_PUSH_TO_REFRESH,
                    ),
                ),
            ),
        )

        // Tells navigation that home has finished loading, after the Loaded state has been
        // emitted.
        navigation.onScreenDataLoaded(Route.Home)

        // Logged on every completed load, refreshes and countdown reloads included, with an empty
        // key map.
        kochavaAnalytics.logEvent(
            event = "HomeScreen",
            keys = mapOf(),
        )
    }

    /**
     * Clears the repository's advertisement cache and the local cards, and cancels any pending
     * countdown. It then re-dispatches ViewAppeared with the previous params, which runs the full
     * load again. This requires params to be set already.
     */
    private fun onPullToRefresh(
        event: HomeEvent.PullToRefresh,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        advertisementRepository.clearAdvertisementsCache()
        // Until the reload rebuilds the list, hero comparisons in the press and view handlers
        // match nothing.
        cachedNewsCard = emptyList()
        countdownTimerJob?.cancel()
        countdownTimerJob = null
        emit(
            HomeEvent.ViewAppeared(
                params = params,
            ),
        )
    }

    /**
     * The repository writes and per-type bookkeeping happen before the Loaded check, so they
     * persist even when that check throws.
     */
    private fun onActionCardDismissed(
        event: HomeEvent.ActionCardDismissed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        // mark as dismissed so it's not shown again
        advertisementRepository.setActionCardAsSeen(event.card.id)
        when (event.card.type) {
            ActionCard.Type.PointsExpiry -> advertisementRepository.updatePointsCardSeenDate()
            ActionCard.Type.UserReview -> advertisementRepository
                .saveUserReviewLastInteractionType(AdvertisementInteractionType.Dismiss)
            else -> Unit
        }

        val state = state.value as? HomeState.Loaded ?: throw IllegalStateException(
            "MarkCompleted can only be called from loaded state",
        )

        advertisementAnalyticsHelper.logActionCardDismissed(event.card)

        // Copies every field of the current Loaded state except actionCard, which becomes null and
        // removes the card from the screen.
        val newState = HomeState.Loaded(
            newsCardHero = state.newsCardHero,
            actionCard = null,
            newsCardCards = state.newsCardCards,
            newsShortcutCards = state.newsShortcutCards,
            socialMediaCards = state.socialMediaCards,
            headerComponent = state.headerComponent,
            footer = state.footer,
        )
        emitter.state(newState)
    }

    /**
     * Does nothing unless the validator reports the card complete. When it is complete, the card
     * is marked seen, each app permission the card maps to is reported to onboarding analytics,
     * and the card is removed from the Loaded state.
     */
    private suspend fun onActionCardCompleted(
        event: HomeEvent.ActionCardCompleted,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        if (!actionCardValidator.isComplete(event.card)) return

        // mark as dismissed so it's not shown again
        advertisementRepository.setActionCardAsSeen(event.card.id)
        event.card.toAppPermissions().forEach {
            onboardingRepository.updateAppPermissionAnalytics(it)
        }

        val state = state.value as? HomeState.Loaded ?: throw IllegalStateException(
            "MarkCompleted can only be called from loaded state",
        )

        advertisementAnalyticsHelper.logActionCardCompleted(event.card)

        emitter.state(
            state.copy(
                actionCard = null,
            ),
        )
    }

    /**
     * A story is logged as hero when it equals the first cached card. A click-through route takes
     * priority. With no route but a redirect URL, InvalidLinkException is thrown for the error
     * handler. With neither, the press only logs.
     */
    private suspend fun onNewsContentPressed(
        event: HomeEvent.NewsContentPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        val story = event.story
        val isHeroContent = story == cachedNewsCard.firstOrNull()
        advertisementAnalyticsHelper.logNewsContentPressed(story, isHeroContent)

        val route = story.clickThroughRoute
        if (route != null) {
            navigateToRouteInstance(route, emitter)
        } else {
            story.redirectUrl?.let {
                throw InvalidLinkException("Link is broken")
            }
        }
    }

    private suspend fun onNewsContentComesIntoView(
        event: HomeEvent.NewsContentComesIntoView,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        // Impressions reported while the splash covers home are neither logged nor recorded, so
        // they can still log once the splash is gone.
        if (isViewingSplashScreen) return

        // News ids are stored as strings in the same list as the other card ids.
        if (cachedSeenContentIds.contains(event.story.id.toString())) return
        cachedSeenContentIds.add(event.story.id.toString())

        advertisementAnalyticsHelper.logNewsContentViewed(
            event.story,
            event.story == cachedNewsCard.firstOrNull(),
        )
    }

    private fun onActionCardComesIntoView(
        event: HomeEvent.ActionCardComesIntoView,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        // Logs an action card impression once per load, and never while the splash is showing.
        if (!isViewingSplashScreen && !cachedSeenContentIds.contains(event.actionCard.id)) {
            cachedSeenContentIds.add(event.actionCard.id)
            advertisementAnalyticsHelper.logActionCardViewed(event.actionCard)
        }
    }

    /**
     * Returns silently when the Loaded state has no action card. Type checks and button state come
     * from the event's card, while the copy is made from the state's card. Analytics run first.
     * Then Deals, Notifications and Location emit a permission request effect and return before
     * the navigation effect at the end.
     */
    private suspend fun onActionCardPressed(
        event: HomeEvent.ActionCardPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        val state = state.value as? HomeState.Loaded ?: throw IllegalStateException(
            "Current state needs to be HomeState.Loaded",
        )
        val actionCard = state.actionCard ?: return

        when (event.actionCard.type) {
            ActionCard.Type.PointsExpiry -> advertisementRepository.updatePointsCardSeenDate()
            ActionCard.Type.UserReview -> advertisementAnalyticsHelper.logUserReviewPressed()
            else -> advertisementAnalyticsHelper.logActionCardCtaPressed(event.actionCard)
        }

        val navigationEvent = when (event.actionCard.type) {
            ActionCard.Type.PointsExpiry -> {
                // When Deals is on the tab bar, the app switches to that root instead of pushing
                // another copy on the stack.
                if (menuRepository.isOnTabbar(RouteName.Deals)) {
                    navigation.setRootScreen(
                        Route.Deals,
                        Route.Deals.Params(),
                    )
                } else {
                    navigation.push(
                        Route.Deals,
                        Route.Deals.Params(),
                    )
                }
            }

            ActionCard.Type.UserReview -> {
                // The primary button's selected flag is flipped from the event card's value and
                // emitted before the review modal opens as a quick action with isReviewFlow true.
                val card = actionCard.copy(
                    primaryButton = actionCard.primaryButton.copy(
                        selected = !event.actionCard.primaryButton.selected,
                    ),
                )
                emitter.state(
                    state.copy(
                        actionCard = card,
                    ),
                )
                navigation.pushAsModal(
                    Route.UserReview,
                    Route.UserReview.Params(isReviewFlow = true),
                    modalType = NavigationEvent.PushAsModal.ModalType.QuickAction,
                )
            }

            ActionCard.Type.Login -> {
                // Login success and failure both return to home.
                navigation.pushAsModal(
                    Route.RegistrationLoginTutorial,
                    Route.RegistrationLoginTutorial.Params(
                        redirectOnFailedRoute = navigation.buildKmmRoute(RouteInstance.from(Route.Home)),
                        redirectOnSuccessRoute = navigation.buildKmmRoute(RouteInstance.from(Route.Home)),
                    ),
                    NavigationEvent.PushAsModal.ModalType.FullScreenModal,
                )
            }

            ActionCard.Type.Loyalty -> {
                navigation.pushAsModal(
                    Route.AccountLoyaltyConsent,
                    AccountDetailsParams(AccountDetailsParams.DetailsScreen.Loyalty),
                )
            }

            ActionCard.Type.Deals -> {
                emitter.effect(HomeEffect.RequestLocationAndNotificationPermission(event.actionCard))
                return
            }

            ActionCard.Type.Notifications -> {
                emitter.effect(HomeEffect.RequestNotificationPermission(event.actionCard))
                return
            }

            ActionCard.Type.Location -> {
                emitter.effect(HomeEffect.RequestLocationPermission(event.actionCard))
                return
            }
        }

        emitter.effect(
            HomeEffect.Navigation(navigationEvent),
        )
    }

    /**
     * Returns silently when the card has no optional button. Only UserReview acts: it flips the
     * optional button's selected flag in state, then opens the review modal with isReviewFlow
     * false. The Loaded check runs first, so it throws even for types that would do nothing.
     */
    private suspend fun onActionCardSecondaryPressed(
        event: HomeEvent.ActionCardSecondaryPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        val state = state.value as? HomeState.Loaded ?: throw IllegalStateException(
            "Can only submit get state from HomeState.Loaded",
        )

        val button = event.actionCard.optionalButton ?: return

        when (event.actionCard.type) {
            ActionCard.Type.UserReview -> {
                advertisementAnalyticsHelper.logUserReviewDismissedPressed(event.actionCard)
                val card = event.actionCard.copy(
                    optionalButton = button.copy(
                        selected = !button.selected,
                    ),
                )
                emitter.state(
                    state.copy(
                        actionCard = card,
                    ),
                )
                emitter.effect(
                    HomeEffect.Navigation(
                        navigation.pushAsModal(
                            Route.UserReview,
                            Route.UserReview.Params(isReviewFlow = false),
                            modalType = NavigationEvent.PushAsModal.ModalType.QuickAction,
                        ),
                    ),
                )
            }
            else -> {
                return
            }
        }
    }

    private fun onNewsShortcutComesIntoView(
        event: HomeEvent.NewsShortcutComesIntoView,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        // The id is recorded before the lookup, so a shortcut missing from the repository is never
        // looked up or logged again for that load.
        if (!isViewingSplashScreen && !cachedSeenContentIds.contains(event.id)) {
            cachedSeenContentIds.add(event.id)
            val shortcut = advertisementRepository.getNewsShortcuts()?.firstOrNull {
                it.id == event.id
            }
            shortcut?.let { advertisementAnalyticsHelper.logShortcutEvent("view_content", it) }
        }
    }

    /**
     * Presses are ignored when the shortcuts toggle is off or when no shortcut has the pressed id;
     * otherwise the press is logged and the shortcut's route is followed through the shared route
     * helper.
     */
    private suspend fun onNewsShortcutPressed(
        event: HomeEvent.NewsShortcutPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        if (!featureToggles.isFeatureEnabled(FeatureToggle.EnableHomeNewsShortcuts)) return

        val shortcut = advertisementRepository.getNewsShortcuts()?.firstOrNull {
            it.id == event.id
        } ?: return

        advertisementAnalyticsHelper.logShortcutEvent("select_content", shortcut)
        navigateToRouteInstance(shortcut.clickThroughRoute, emitter)
    }

    private fun onSocialMediaComesIntoView(
        event: HomeEvent.SocialMediaComesIntoView,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        if (!isViewingSplashScreen && !cachedSeenContentIds.contains(event.id)) {
            cachedSeenContentIds.add(event.id)
            // The logged position is the card's index in the repository list, read again on each
            // impression.
            val cards = advertisementRepository.getSocialMediaCards()
            cards.find { it.id == event.id }?.let {
                advertisementAnalyticsHelper.logSocialMediaEvent(
                    "view_content",
                    it,
                    cards.indexOf(it),
                )
            }
        }
    }

    /**
     * Ignored when the toggle is off or the id is unknown. Unlike shortcuts, the route is always
     * pushed and never set as a root screen.
     */
    private suspend fun onSocialMediaPressed(
        event: HomeEvent.SocialMediaPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        if (!featureToggles.isFeatureEnabled(FeatureToggle.EnableHomeSocialMediaCard)) return

        val cards = advertisementRepository.getSocialMediaCards()
        val card = cards.find { it.id == event.id } ?: return

        advertisementAnalyticsHelper.logSocialMediaEvent(
            "select_content",
            card,
            cards
                .indexOf(card),
        )

        emitter.effect(HomeEffect.Navigation(navigation.push(card.clickThroughRoute)))
    }

    private suspend fun onUserReviewDismissed(
        event: HomeEvent.UserReviewDismissed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        // Closes whatever is currently presented by emitting navigation's dismiss event.
        emitter.effect(
            HomeEffect.Navigation(
                navigation.dismiss(),
            ),
        )
    }

    private suspend fun onMapsViewAllPressed(
        event: HomeEvent.MapsViewAllPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        advertisementAnalyticsHelper.logRestaurantMapViewAllPressed()

        // Mop is used when ordering is on; otherwise the finder opens in plain RestaurantFinder
        // mode.
        val origin =
            if (dealsRepository.orderIsEnabled)
                Route.RestaurantFinder.Origin.Mop
            else
                Route.RestaurantFinder.Origin.RestaurantFinder

        // Carries the last restaurant selected on the home map, or null if none has been selected
        // since the view model was created.
        val params =
            Route.RestaurantFinder.Params(
                origin = origin,
                preselectedRestaurantId = highlightedRestaurantId,
                fromHome = true,
            )

        val navigationEvent =
            navigation.pushAsModal(
                Route.RestaurantFinder,
                params = params,
            )

        emitter.effect(HomeEffect.Navigation(navigationEvent))
    }

    /**
     * Finds the pressed restaurant among the map cards of the Loaded state and returns silently if
     * either the map or the restaurant is missing. With ordering on, it records the restaurant as
     * a user property and opens ordering for it. With ordering off, it emits directions options
     * instead.
     */
    private suspend fun onMapsCardPressed(
        event: HomeEvent.MapsCardPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        val state = state.value as? HomeState.Loaded ?: throw IllegalStateException(
            "Current state needs to be HomeState.Loaded",
        )

        // The hero may be null or not a map; filterIsInstance drops it in both cases.
        val content = (listOf(state.newsCardHero) + state.newsCardCards).filterIsInstance<NewsCard.RestaurantMap>()

        val mapContent = content.firstOrNull { it.id == event.newsContentId } ?: return

        val restaurantCard =
            mapContent
                .restaurantCards
                .firstOrNull { it.restaurantId == event.restaurantId }
                ?: return

        advertisementAnalyticsHelper.logRestaurantMapCardPressed(mapContent, restaurantCard)

        val navigationEvent =
            if (dealsRepository.orderIsEnabled) {
                firebaseAnalytics.setUserProperty(
                    key = "selectedRestaurant",
                    value = restaurantCard.restaurantId,
                )

                val route =
                    navigation.buildKmmRoute(
                        RouteInstance.from(
                            Route.Order,
                            Route.Order.Params(
                                restaurantId = restaurantCard.restaurantId,
                                isFromHome = true,
                            ),
                        ),
                    )

                // An order route that is a root view replaces the root; otherwise it is pushed.
                if (viewStackHelper.isDestinationRootView(route)) {
                    navigation.setRootScreen(route)
                } else {
                    navigation.push(route)
                }
            } else {
                // If the restaurant is unknown or no directions options can be built, the press
                // ends after the analytics call with no effect.
                val restaurantWithStatus =
                    restaurantRepository.getRestaurantById(
                        id = restaurantCard.restaurantId,
                    )
                        ?: return

                val options =
                    restaurantDirectionsBuilder.buildRestaurantRedirects(
                        restaurantWithStatus,
                    )
                        ?: return

                emitter.effect(
                    HomeEffect.HandleDirectionsOptions(
                        navigationOptions = options,
                    ),
                )

                // Returns early because the directions effect replaces the navigation effect
                // emitted below.
                return
            }

        emitter.effect(HomeEffect.Navigation(navigationEvent))
    }

    private fun onMapsRestaurantSelected(
        event: HomeEvent.MapsRestaurantSelected,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        val state = state.value as? HomeState.Loaded ?: throw IllegalStateException(
            "Current state needs to be HomeState.Loaded",
        )

        // The hero is appended last here, after the other cards, and a null hero is dropped by
        // filterIsInstance. The first map holding the id wins.
        val content =
            (state.newsCardCards + state.newsCardHero)
                .filterIsInstance<NewsCard.RestaurantMap>()

        val restaurant =
            content
                .flatMap { it.restaurantCards }
                .firstOrNull { it.restaurantId == event.restaurantId }
                ?: return

        val isScrolled =
            event.restaurantCardSelectionType == RestaurantCardSelectionType.SCROLLED

        advertisementAnalyticsHelper.logRestaurantSelected(
            restaurant = restaurant,
            wasScrolled = isScrolled,
        )

        // Kept so that a later View All press opens the finder preselected on this restaurant.
        highlightedRestaurantId = event.restaurantId
    }

    /**
     * Marks the splash seen and logs dismiss_content with its redirect URL, which is null for a
     * RestaurantMap. isViewingSplashScreen is not changed here; it is only reset when
     * onViewAppeared reads the splash result.
     */
    private suspend fun onSplashScreenDismissed(
        event: HomeEvent.SplashScreenDismissed,
        effect: Emitter<HomeState, HomeEffect>,
    ) {
        val splashContent = advertisementRepository.getSplashContent() ?: return
        advertisementRepository.setHomeSplashContentAsSeen(splashContent.id)

        val redirectUrl =
            when (splashContent) {
                is AdvertisementNewsContent.NewsStory -> splashContent.redirectUrl
                is AdvertisementNewsContent.Video -> splashContent.redirectUrl
                is AdvertisementNewsContent.RestaurantMap -> null
            }

        firebaseAnalytics.logEvent("dismiss_content") {
            mapOf(
                "unique_id" to splashContent.id,
                "action_element" to redirectUrl,
            )
        }
    }

    private fun onNoCompatibleMapFound(
        event: HomeEvent.NoCompatibleMapFound,
        effect: Emitter<HomeState, HomeEffect>,
    ) {
        // Only forwards the event as a popup effect; no state changes.
        effect.effect(HomeEffect.ShowNoCompatibleMapFoundPopup)
    }

    /**
     * Ignored while the splash is showing, and throws when the story isn't a video. It logs only
     * while home is the current route, so playback reported from another screen is dropped.
     */
    private fun onVideoPlayBackStateChange(
        event: HomeEvent.VideoPlayBackStateChange,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        if (isViewingSplashScreen) return

        if (event.story !is NewsCard.Video) {
            throw UnexpectedClientParameterException(
                "Only Video News content should be passed in from clients here",
            )
        }

        if (navigation.currentRoute.route == Route.Home) {
            advertisementAnalyticsHelper.logVideoPlayBackStateChange(
                video = event.story,
                videoDetails = event.videoDetails,
            )
        }
    }

    /**
     * Follows the same three checks as playback state changes before logging progress.
     */
    private fun onVideoProgressChange(
        event: HomeEvent.VideoProgressChange,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        if (isViewingSplashScreen) return

        if (event.story !is NewsCard.Video) {
            throw UnexpectedClientParameterException(
                "Only Video News content should be passed in from clients here",
            )
        }

        if (navigation.currentRoute.route == Route.Home) {
            advertisementAnalyticsHelper.logVideoProgressChange(
                video = event.story,
                videoDetails = event.videoDetails,
            )
        }
    }

    /**
     * Unlike the two video handlers above, a completion is logged without checking the current
     * route.
     */
    private fun onVideoCompleted(
        event: HomeEvent.VideoCompleted,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        if (isViewingSplashScreen) return

        if (event.story !is NewsCard.Video) {
            throw UnexpectedClientParameterException(
                "Only Video News content should be passed in from clients here",
            )
        }

        advertisementAnalyticsHelper.logVideoCompleted(
            video = event.story,
            videoDetails = event.videoDetails,
        )
    }

    private suspend fun onHeaderComponentQRPressed(
        event: HomeEvent.HeaderComponentQRPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        advertisementAnalyticsHelper.logHeaderQrPressed()

        val navigationEvent = navigation.pushAsModal(Route.DealsScanView)

        emitter.effect(HomeEffect.Navigation(navigationEvent))
    }

    private suspend fun onHeaderComponentPointsPressed(
        event: HomeEvent.HeaderComponentPointsPressed,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        advertisementAnalyticsHelper.logHeaderPointsPressed()
        val navigationEvent = navigation.push(Route.DealsMyPoints)

        emitter.effect(HomeEffect.Navigation(navigationEvent))
    }

    /**
     * Builds the navigation route, then decides how to show it. Root destinations replace the root
     * screen, the registration login tutorial opens as a modal, and anything else is pushed. The
     * root check comes first, so a tutorial route that counts as a root view would be set as root
     * rather than opened as a modal.
     */
    internal suspend fun navigateToRouteInstance(
        route: RouteInstance<*>,
        emitter: Emitter<HomeState, HomeEffect>,
    ) {
        val kmmRoute = navigation.buildKmmRoute(route)

        val navigationEvent =
            when {
                viewStackHelper.isDestinationRootView(kmmRoute) -> {
                    navigation.setRootScreen(kmmRoute)
                }

                route.route.name == RouteName.RegistrationLoginTutorial -> {
                    navigation.pushAsModal(kmmRoute)
                }

                else -> {
                    navigation.push(kmmRoute)
                }
            }

        emitter.effect(HomeEffect.Navigation(navigationEvent))
    }
}
