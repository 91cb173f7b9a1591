/*
 * Turns navigation requests, deeplinks and push notifications into NavigationEvent values that the
 * platform UI collects from events, and keeps the state it needs to decide them. Each push, modal
 * or root change first runs the guards registered for the destination's RouteName, and the first
 * guard that returns an event replaces the requested one. The UI reports each screen shown through
 * setCurrentRouteOnScreenView, which updates currentRoute and previousRoute; route guards,
 * shouldTabbarHandleDeeplink and the popToRoot completion handler all read that state. Incoming
 * links are mapped to routes and held in deeplinkObservable until markDeeplinkAsHandled clears
 * them.
 */
package com.ralnotra.presentation.navigation

import com.ralnotra.core.errors.ContentConfigurationException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.core.navigation.models.RouteParams
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.lib.navigation.utils.RouteParametersSerializer
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.models.NotificationData
import com.ralnotra.presentation.navigation.routeguards.RouteGuard
import com.ralnotra.presentation.navigation.utils.NavigationPerformanceTracker
import com.ralnotra.presentation.navigation.utils.NavigationViewStackHelper
import com.ralnotra.presentation.navigation.utils.NotificationParser
import com.ralnotra.presentation.navigation.utils.OpenRouteForResultHandler
import com.ralnotra.presentation.navigation.utils.getByRouteName
import com.ralnotra.presentation.navigation.utils.toAnalyticsName
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.meds.models.OpeningType
import com.ralnotra.repository.meds.utils.MEDSLinkResolver
import com.telnevel.revolver.flow.CSharedFlow
import com.telnevel.revolver.flow.cSharedFlow
import io.github.aakira.napier.Napier
import io.ktor.http.Url
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone

/**
 * The by clauses forward every member of the three delegated interfaces to the injected instances,
 * so this class only adds navigation, deeplink and notification logic on top of them; scope runs
 * completion handlers after the call that started them has returned.
 */
@Suppress("LongParameterList")
class NavigationImpl(
    private val routeParametersSerializer: RouteParametersSerializer,
    private val kmmRouteBuilder: KmmRouteBuilder,
    private val routeGuards: Map<RouteName, List<RouteGuard>>,
    private val baseGuards: List<RouteGuard>,
    private val viewStackHelper: NavigationViewStackHelper,
    private val linkMapper: NavigationLinkMapper,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val crashlytics: Crashlytics,
    private val performanceTracker: NavigationPerformanceTracker,
    private val openRouteForResultHandler: OpenRouteForResultHandler,
    private val kochavaAnalytics: KochavaAnalytics,
    private val activityRepository: ActivityRepository,
    private val notificationParser: NotificationParser,
    private val medsLinkResolver: MEDSLinkResolver,
    private val scope: CoroutineScope,
    internal val clock: Clock,
    internal val timeZone: TimeZone,
) : Navigation,
    RouteParametersSerializer by routeParametersSerializer,
    KmmRouteBuilder by kmmRouteBuilder,
    OpenRouteForResultHandler by openRouteForResultHandler {

    // region Variables

    private val eventFlow = MutableSharedFlow<NavigationEvent>()
    /**
     * Built on a MutableSharedFlow with no replay and no buffer, so emit suspends until every
     * current collector has taken the event, and an event sent while nobody collects is lost
     * rather than kept for later.
     */
    override val events: CSharedFlow<NavigationEvent> = eventFlow.cSharedFlow()

    /**
     * Only setCurrentRouteOnScreenView assigns this, so it holds the last screen that both had an
     * analytics name and was left for a route with a different name.
     */
    override var previousRoute: RouteInstance<*>? = null
        private set

    // endregion

    // region State

    private val deeplinkState = MutableStateFlow<RouteInstance<*>?>(null)
    /**
     * Holds the latest mapped link until markDeeplinkAsHandled sets it back to null; a newer link
     * overwrites one not yet handled.
     */
    override val deeplinkObservable: StateFlow<RouteInstance<*>?> = deeplinkState.asStateFlow()

    object Consts {
        const val BASKET_RESCUE_NOTIFICATION_ID = 1000
        const val ORDER_READY_NOTIFICATION_ID = 1011
        const val ORDER_DELIVERY_STATUS_NOTIFICATION_ID = 1012
    }

    /**
     * Starts at Initialization with Params(false) until the first screen reports itself, which
     * popToRoot and shouldTabbarHandleDeeplink rely on.
     */
    private val currentRouteState =
        MutableStateFlow<RouteInstance<*>>(
            RouteInstance.from(
                Route.Initialization,
                Route.Initialization.Params(false)
            )
        )

    // endregion

    // region Overrides - Deeplinks and notifications

    override val currentRoute: RouteInstance<*> get() = currentRouteState.value

    override suspend fun markDeeplinkAsHandled() {
        deeplinkState.emit(null)
    }

    override suspend fun onAppMovedToBackground() {
        activityRepository.uploadStoredActivities()
    }

    override suspend fun onDeeplinkReceived(deeplink: String) {
        try {
            // String?.toBoolean is true only for "true" in any case, so "?isLiveActivity=TRUE"
            // logs select_content while a missing or other value does not; a link Url cannot parse
            // throws and ends in the catch below.
            if (Url(deeplink).parameters["isLiveActivity"].toBoolean()) {
                firebaseAnalytics.logEvent("select_content") {
                    param("link", deeplink)
                }
            }

            // A link the mapper does not know ends here quietly: nothing is emitted and nothing is
            // sent to kochavaAnalytics.
            val parsedDeeplink = linkMapper.translateLinkToKmmRoute(deeplink) ?: return
            val possiblyDispatchedRouteForResult =
                openRouteForResultHandler.potentiallyConvertToDispatchedRoute(parsedDeeplink)

            // The route is published before the Kochava log, so a failure in that log is caught
            // and reported but does not withdraw the deeplink.
            deeplinkState.emit(possiblyDispatchedRouteForResult)

            kochavaAnalytics.logDeepLink(deeplink)
        } catch (e: Exception) {
            val t = KmmException("Failed to parse the deeplink", e)
            crashlytics.logException(t)
            Napier.w("Failed to parse the deeplink", e)
        }
    }

    override suspend fun onNotificationPressed(notificationData: Map<String, Any>) {
        try {
            val parsedNotificationData = notificationParser.parse(notificationData) ?: return
            onNotificationPressed(parsedNotificationData)
        } catch (e: Exception) {
            val t = KmmException("Failed to parse notification data", e)
            crashlytics.logException(t)
            Napier.w("Failed to parse notification data", e)
        }
    }

    override suspend fun onNotificationReceived(notificationData: Map<String, Any>) {
        // Unlike the pressed variant, no try is used here, so an exception from parse reaches the
        // caller.
        val parsedNotificationData = notificationParser.parse(notificationData) ?: return
        onNotificationReceived(parsedNotificationData)
    }

    override suspend fun onNotificationReceived(notificationData: NotificationData) {
        // isNotificationIdAllowed is true for ids outside Consts, so 1011 is not recorded in
        // activityRepository while any id outside that list is; push_receive is logged for every
        // id either way.
        if (isNotificationIdAllowed(notificationData.notificationId)) {
            activityRepository.logNotificationReceived(notificationData.notificationId)
        }
        firebaseAnalytics.logEvent("push_receive") {
            param("notification_id", notificationData.notificationId.toLong())
        }
    }

    override suspend fun onNotificationPressed(notificationData: NotificationData) {
        try {
            if (isNotificationIdAllowed(notificationData.notificationId)) {
                activityRepository.logNotificationClicked(notificationData.notificationId)
            }

            firebaseAnalytics.logEvent("push_open") {
                param("notification_id", notificationData.notificationId.toLong())
            }

            // Without a redirect URL, or with one the mapper cannot translate, only the click and
            // push_open are recorded.
            val redirectUrl = notificationData.redirectUrl ?: return
            val parsedDeeplink = linkMapper.translateLinkToKmmRoute(redirectUrl) ?: return
            // Unlike onDeeplinkReceived, the mapped route is emitted as is, without going through
            // potentiallyConvertToDispatchedRoute.
            deeplinkState.emit(parsedDeeplink)

            kochavaAnalytics.logDeepLink(notificationData.redirectUrl)
        } catch (t: Throwable) {
            val e = KmmException("Failed to parse notification data url", t)
            crashlytics.logException(e)
            Napier.w("Failed to parse notification data url", t)
        }
    }

    // endregion

    // region Overrides - Navigation

    override suspend fun push(destination: KmmRoute, allowBack: Boolean): NavigationEvent {
        // When a guard answers, its event replaces the push entirely, so the trace below starts
        // for the guard's route rather than the one asked for.
        val guardedDestination = runRouteGuards(destination)
        val event = guardedDestination ?: NavigationEvent.Push(destination, allowBack)
        startTraceForEvent(event)
        emitEvent(event)
        return event
    }

    override suspend fun <T : Any> push(
        destination: Route<T>,
        params: T,
        allowBack: Boolean
    ) = push(buildKmmRoute(destination, params), allowBack)

    override suspend fun <T> push(destination: RouteInstance<T>, allowBack: Boolean) =
        push(buildKmmRoute(destination), allowBack)

    override suspend fun push(destination: Route<*>, allowBack: Boolean) =
        push(buildKmmRoute(destination), allowBack)

    override suspend fun pushAsModal(
        destination: KmmRoute,
        modalType: NavigationEvent.PushAsModal.ModalType
    ): NavigationEvent {
        val guardedDestination = runRouteGuards(destination)
        val event = guardedDestination ?: NavigationEvent.PushAsModal(destination, modalType)
        startTraceForEvent(event)
        emitEvent(event)
        return event
    }

    override suspend fun <T : Any> pushAsModal(
        destination: Route<T>,
        params: T,
        modalType: NavigationEvent.PushAsModal.ModalType
    ) = pushAsModal(buildKmmRoute(destination, params), modalType)

    override suspend fun <T> pushAsModal(
        destination: RouteInstance<T>,
        modalType: NavigationEvent.PushAsModal.ModalType
    ) = pushAsModal(buildKmmRoute(destination), modalType)

    override suspend fun pushAsModal(
        destination: Route<*>,
        modalType: NavigationEvent.PushAsModal.ModalType
    ) = pushAsModal(buildKmmRoute(destination), modalType)

    override suspend fun setRootScreen(destination: KmmRoute): NavigationEvent {
        val guardedDestination = runRouteGuards(destination)
        // The flag tells the UI whether the new destination is itself a root view, as judged by
        // viewStackHelper.
        val event = guardedDestination ?: NavigationEvent.SetRootScreen(
            viewStackHelper.isDestinationRootView(destination),
            destination
        )
        startTraceForEvent(event)
        emitEvent(event)
        return event
    }

    override suspend fun <T : Any> setRootScreen(
        destination: Route<T>,
        params: T
    ) = setRootScreen(buildKmmRoute(destination, params))

    override suspend fun <T> setRootScreen(destination: RouteInstance<T>) =
        setRootScreen(buildKmmRoute(destination))

    override suspend fun setRootScreen(destination: Route<*>) =
        setRootScreen(buildKmmRoute(destination))

    override suspend fun pop(): NavigationEvent {
        // Pop skips guards, tracing and the debug log that emitEvent adds.
        eventFlow.emit(NavigationEvent.Pop)
        return NavigationEvent.Pop
    }

    override suspend fun popToRoot(onNavigationCompleteHandler: (suspend () -> Unit)?): NavigationEvent {
        val routeBefore = currentRouteState.value
        // The start screens have no root below them (the start sets it): a pop sent then could take the root it set off
        // again before that screen reported itself, and the start's loader stayed. The handler waits for the next screen.
        if (routeBefore.route.name !in listOf(RouteName.Initialization, RouteName.MopInitialization)) eventFlow.emit(NavigationEvent.PopToRoot)
        // The handler runs once the screen the pop reveals has reported itself (the route changed),
        // or at once when the root screen is already the current route, since nothing is revealed then.
        val alreadyAtRoot = routeBefore.route.name !in listOf(RouteName.Initialization, RouteName.MopInitialization) &&
            viewStackHelper.isDestinationRootView(buildKmmRoute(routeBefore))
        // The handler is launched on scope, so this call returns PopToRoot before it runs; when
        // the route never changes after a pop, it stays suspended until scope is cancelled.
        onNavigationCompleteHandler?.let {
            if (alreadyAtRoot) {
                scope.launch { it() }
            } else {
                // StateFlow skips values equal to the current one, so reporting the same route
                // instance again does not release the wait; only setCurrentRouteOnScreenView with
                // a different route does.
                scope.launch { currentRouteState.first { route -> route != routeBefore }; it() }
            }
        }
        return NavigationEvent.PopToRoot
    }

    override suspend fun dismiss(
        forceEvaluateBaseRouteGuards: Boolean,
        onNavigationCompleteHandler: (suspend () -> Unit)?
    ): NavigationEvent {
        val guardedDestination =
            if (forceEvaluateBaseRouteGuards) {
                // Here the current route is both where the user is and the destination the base
                // guards check, so a base guard can swap the Dismiss for its own event, for
                // example a redirect.
                runRouteGuards(buildKmmRoute(currentRoute), baseGuards)
            } else {
                null
            }
        val event = guardedDestination ?: NavigationEvent.Dismiss
        eventFlow.emit(event)
        // The handler is launched on scope once the event has gone out (the navigation it follows), and this call
        // does not wait for it.
        if (onNavigationCompleteHandler != null) {
            scope.launch { onNavigationCompleteHandler() }
        }
        return event
    }

    override suspend fun showC3MoreMenu(): NavigationEvent {
        val event = NavigationEvent.ShowC3MoreMenu
        eventFlow.emit(event)
        return event
    }

    override suspend fun dismissC3MoreMenu(): NavigationEvent {
        val event = NavigationEvent.DismissC3MoreMenu
        eventFlow.emit(event)
        return event
    }

    /**
     * Example: a pending C3Mfa link while currentRoute is C3Mfa gives false, while on any other
     * screen it gives true; a pending Mfa link always gives false, and no pending link falls
     * through to true.
     */
    override fun shouldTabbarHandleDeeplink(): Boolean {
        return when (deeplinkState.value?.route?.name) {
            RouteName.Mfa -> false
            RouteName.C3Mfa -> {
                currentRoute.route.name != Route.C3Mfa.name
            }
            else -> true
        }
    }

    override suspend fun setCurrentRouteOnScreenView(route: RouteInstance<*>) {
        val oldRoute = currentRouteState.value
        val oldRouteAnalyticsData = oldRoute.route.name.toAnalyticsName()
        // Example: going from a screen with an analytics name to a screen with another name stores
        // the old one; the same route with new params, or an old screen without an analytics name,
        // leaves previousRoute as it was.
        val shouldSetPreviousRoute =
            oldRouteAnalyticsData != null && oldRoute.route.name != route.route.name
        if (shouldSetPreviousRoute) {
            previousRoute = oldRoute
        }

        currentRouteState.emit(route)

        // Routes with no analytics name, or whose screen view the platform logs itself, get no
        // screen_view here.
        val analyticsData = route.route.name.toAnalyticsName()?.takeIf { !it.isLoggedOnPlatform }
            ?: return

        firebaseAnalytics.logEvent("screen_view") {
            param("screen_name", analyticsData.routeName)
        }
    }

    override fun onScreenDataLoaded(route: Route<*>) {
        // Ends the trace that startTraceForEvent began for this route name when a Push,
        // PushAsModal or SetRootScreen was sent.
        performanceTracker.stopTraceForRoute(route.name)
    }

    // endregion

    // region Private methods - Utils

    internal suspend fun runRouteGuards(
        route: KmmRoute,
        guards: List<RouteGuard>? = null
    ): NavigationEvent? {
        // An explicit guards list replaces the route's registered guards instead of adding to
        // them; a route with no entry in routeGuards gets an empty list and so always passes.
        val guardsToEvaluate = guards ?: routeGuards[route.name].orEmpty()
        guardsToEvaluate.forEach {
            // Guards run in list order and the first non-null event is returned at once, so later
            // guards are not evaluated.
            val event = it.validate(currentRoute, route)
            if (event != null) {
                return event
            }
        }
        return null
    }

    private suspend fun emitEvent(event: NavigationEvent) {
        Napier.d("emitting navigation event: $event")
        eventFlow.emit(event)
    }

    /**
     * Only the three events that show a new screen start a performance trace; the other branches
     * do nothing.
     */
    private fun startTraceForEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.Dismiss -> {
            }

            is NavigationEvent.DismissC3MoreMenu -> {
            }

            is NavigationEvent.Pop -> {
            }

            is NavigationEvent.PopToRoot -> {
            }

            is NavigationEvent.Push -> {
                performanceTracker.startTraceForRoute(event.route.name)
            }

            is NavigationEvent.PushAsModal -> {
                performanceTracker.startTraceForRoute(event.route.name)
            }

            is NavigationEvent.SetRootScreen -> {
                performanceTracker.startTraceForRoute(event.route.name)
            }

            is NavigationEvent.ShowC3MoreMenu -> {
            }
        }
    }

    // endregion

    // region KMP Route to Params and back helpers

    @Throws(ContentConfigurationException::class)
    override fun buildKmpRouteParams(routeName: RouteName, params: RouteParams) = try {
        // The generic cast is unchecked because of type erasure, so params of the wrong type fail
        // only inside buildKmmRoute; that failure, like any other, becomes the
        // ContentConfigurationException below with the route, params and cause.
        val route = Route.getByRouteName(routeName) as Route<RouteParams>
        buildKmmRoute(route, params).params
    } catch (e: Throwable) {
        throw ContentConfigurationException(
            """
            couldn't parse params in buildKmpRouteParams from provided data:
            - route: $routeName
            - params: $params
            - exception: $e
            """.trimIndent()
        )
    }

    @Throws(ContentConfigurationException::class)
    override fun parseKmpRouteParams(routeName: RouteName, params: String) = try {
        // The same unchecked cast applies, and a malformed params string fails in
        // deserializeRouteParams and is rethrown with the route, the raw string and the cause.
        val route = Route.getByRouteName(routeName) as Route<RouteParams>
        deserializeRouteParams(route, params)
    } catch (e: Throwable) {
        throw ContentConfigurationException(
            """
            couldn't deserialize params in parseKmpRouteParams from provided data:
            - route: $routeName
            - params: $params
            - exception: $e
            """.trimIndent()
        )
    }

    // endregion

    // region MEDS link handling

    override suspend fun onMEDSLinkReceived(link: String): String? {
        // Any exception from the resolver becomes null, so a caller cannot tell a failed link from
        // one that resolves to nothing.
        return try {
            medsLinkResolver.parseAndLogLink(link, OpeningType.AppOpen)
        } catch (e: Exception) {
            null
        }
    }

    // endregion

    companion object {
        /**
         * Returns false for the three ids in Consts and true for every other id, which limits only
         * the activityRepository records, not the Firebase events.
         */
        private fun isNotificationIdAllowed(notificationId: Int): Boolean {
            return listOf(
                Consts.BASKET_RESCUE_NOTIFICATION_ID,
                Consts.ORDER_READY_NOTIFICATION_ID,
                Consts.ORDER_DELIVERY_STATUS_NOTIFICATION_ID,
            ).contains(notificationId).not()
        }
    }
}
