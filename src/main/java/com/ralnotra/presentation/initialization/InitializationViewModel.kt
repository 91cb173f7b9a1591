/*
 * Drives app start-up. When the view appears, it reads route params and prepares storage on first
 * launch. It then loads remote strings and initial data, handles a one-time deferred deep link,
 * logs install and startup, and navigates to the start route or to a secondary-workspace block.
 * Offline-mode failures get their own handler, which goes to an offline route when one is set;
 * other errors go to the injected handler. The steps run in order in one suspend handler, so a
 * thrown exception stops everything after it.
 */
package com.ralnotra.presentation.initialization

import com.AlternateLoadingPeriod
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.NoConnectionException
import com.ralnotra.core.errors.OfflineModeException
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.networking.utils.networkhelper.NetworkConnectivityChecker
import com.ralnotra.presentation.initialization.utils.InitializationLaunchDetector
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.utils.NavigationPerformanceTracker
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.meds.DeferredDeepLinkHandler
import com.ralnotra.repository.menu.MenuRepository
import com.ralnotra.repository.service.ServiceRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// True when today's date, in the given time zone, falls within the alternate loading period.
internal fun shouldUseAlternateLoadingResource(clock: Clock, timeZone: TimeZone): Boolean {
    val date = clock.now().toLocalDateTime(timeZone).date
    // The range is inclusive at both ends, so the start and end dates themselves count.
    return date in AlternateLoadingPeriod.start..AlternateLoadingPeriod.end
}

/**
 * The default initial state is Loading, with the alternate-resource flag computed at construction
 * from the injected clock and time zone; onViewAppeared computes it again.
 */
@Suppress("LongParameterList")
internal class InitializationViewModel(
    private val networkChecker: NetworkConnectivityChecker,
    private val initializationRepository: InitializationRepository,
    private val serviceRepository: ServiceRepository,
    private val launchDetector: InitializationLaunchDetector,
    private val marketState: MarketStateHolder,
    private val menuRepository: MenuRepository,
    private val activityRepository: ActivityRepository,
    private val navigation: Navigation,
    private val navigationPerformanceTracker: NavigationPerformanceTracker,
    private val remoteStringRepository: RemoteStringRepository,
    private val deviceIdRepository: DeviceIdRepository,
    private val deferredDeepLinkHandler: DeferredDeepLinkHandler,
    private val featureToggles: FeatureToggles,
    private val clock: Clock,
    private val timeZone: TimeZone,
    errorHandler: RevolverErrorHandler<InitializationState, InitializationEffect, Throwable>,
    initialState: InitializationState =
        InitializationState.Loading(shouldUseAlternateLoadingResource(clock, timeZone)),
) : RevolverViewModel<InitializationEvent, InitializationState, InitializationEffect>(
    initialState
) {
    /**
     * Keeps startup logging to once per view model instance, even if the view appears again.
     */
    internal var shouldLogStartup: Boolean = true
    /**
     * Assigned in onViewAppeared before any read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.Initialization.Params

    init {
        addEventHandler<InitializationEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<InitializationEvent.ClearPersistedData>(::onClearPersistedData)
        // OfflineModeException gets its own handler, registered in addition to the injected
        // Throwable handler.
        addErrorHandler<OfflineModeException>(::onOfflineModeException)
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    private fun onClearPersistedData(
        data: InitializationEvent.ClearPersistedData,
        emitter: Emitter<InitializationState, InitializationEffect>,
    ) {
        // Only clears shared storage; no state or effect is emitted.
        initializationRepository.clearSharedStorage()
    }

    internal suspend fun onOfflineModeException(
        e: Exception,
        emitter: Emitter<InitializationState, InitializationEffect>,
    ) {
        // With no offline route configured, the handler returns without navigating.
        val offlineRoute = serviceRepository.offlineModeRoute ?: return
        val navEvent = navigation.setRootScreen(navigation.buildKmmRoute(offlineRoute))
        emitter.effect(InitializationEffect.Navigation(navEvent))
    }

    private suspend fun onViewAppeared(
        appeared: InitializationEvent.ViewAppeared,
        emitter: Emitter<InitializationState, InitializationEffect>,
    ) {
        // Reports the initialization route's data as loaded before any loading work in this
        // handler runs.
        navigation.onScreenDataLoaded(Route.Initialization)

        // Get params from previous screen
        val paramsJson = appeared.params.takeUnless { it.isNullOrBlank() }

        // Null or blank params fall back to Params(false), which is treated as a normal,
        // non-market-change start.
        params = paramsJson?.let {
            navigation.deserializeRouteParams<Route.Initialization.Params>(Route.Initialization, it)
        } ?: Route.Initialization.Params(false)

        // Get or start the performance trace for initialization
        val coldStartTrace = navigationPerformanceTracker.getOrStartTraceForRoute(
            RouteName.Initialization
        )

        // Determine if this is the first app launch
        val isFirstAppLaunch = launchDetector.isFirstAppLaunch()

        // On first launch the device id is read before shared storage is cleared and applied again
        // afterwards, so the clear does not lose it.
        if (isFirstAppLaunch) {
            // Cache device id
            val cachedDeviceId = deviceIdRepository.getDeviceId()

            // Clear shared storage on first launch
            initializationRepository.clearSharedStorage()

            // Reapply device id cached state
            deviceIdRepository.applyLegacyDeviceId(cachedDeviceId)
        }

        // Initialize remote strings
        remoteStringRepository.initialize()

        // Load loading contents
        emitter.state(
            InitializationState.Loading(
                useAlternateLoadingResource = shouldUseAlternateLoadingResource(
                    clock,
                    timeZone
                )
            )
        )

        // Fail initialization if internet is unavailable
        if (!networkChecker.isNetworkAvailable()) {
            // Thrown after Loading is emitted, so the error handler sees the loading state; no
            // data is loaded and no navigation happens.
            throw NoConnectionException("internet unavailable in initialization")
        }

        // Load initial app data
        initializationRepository.loadInitialAppData(
            initializationRouteTrace = coldStartTrace,
            isMarketChangeFlow = params.isMarketChange
        )

        // Deferred deep-link handling, done only once
        if (!launchDetector.hasHandledDeferredDeeplink()) {
            // A null referrer result means there is no deep link; otherwise the link is passed to
            // navigation before the start route is set.
            deferredDeepLinkHandler.getDeepLinkFromReferrer()?.let {
                navigation.onDeeplinkReceived(it)
            }
        }
        // Set whether or not a link was found, so the referrer is not consulted again once this
        // point has been reached.
        launchDetector.setHasHandledDeferredDeeplink()

        // Log install if first app launch
        if (isFirstAppLaunch) {
            activityRepository.logInstall()
        }

        // Log startup if necessary
        if (shouldLogStartup) {
            activityRepository.logStartup()
            // Cleared right after logging, so a later appearance of the view on the same instance
            // does not log startup again.
            shouldLogStartup = false
        }

        // Reached only when every earlier step succeeded.
        launchDetector.setAppAsInstalled()

        // The toggle bypasses the check. Otherwise a work profile, dual workspace or secure folder
        // sends the user to the prevention screen and ends the flow. For example, toggle off and
        // isSecureFolder true leads to SecondaryWorkspacePrevention.
        if (featureToggles.isFeatureEnabled(FeatureToggle.SecondaryWorkspacePreventionDisabled) ||
            (
                !initializationRepository.isWorkProfile &&
                    !initializationRepository.isDualWorkspace &&
                    !initializationRepository.isSecureFolder
                )
        ) {
            navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Initialization, params))
        } else {
            emitter.effect(
                InitializationEffect.Navigation(
                    navigation.setRootScreen(Route.SecondaryWorkspacePrevention)
                )
            )
            return
        }

        // With a market already selected, the menu's main route is used; otherwise the home route
        // is built.
        val startRoute =
            if (marketState.isMarketSelected) {
                menuRepository.mainRoute
            } else {
                navigation.buildKmmRoute(Route.Home)
            }

        // The chosen start route is passed as a parameter to MopInitialization, which becomes the
        // root screen.
        val navEvent =
            navigation.setRootScreen(
                Route.MopInitialization,
                Route.MopInitialization.Params(startRoute)
            )
        emitter.effect(InitializationEffect.Navigation(navEvent))
    }
}
