/*
 * Runs an embedded web view screen and connects its JavaScript bridge to native plugins. Plugin
 * calls come in as events, are handed to the plugin handler, and the result is turned back into
 * state updates, navigation effects and JavaScript sent to the page. On iOS, a queue-flush script
 * runs first, and each message it returns re-enters the same plugin event path. ViewAppeared must
 * run before plugin events, because plugins need the SmartWebView state it creates. The
 * pluginsWaitingForResult set links plugin callbacks to results that come back through navigation
 * when the screen reappears.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import com.ralnotra.presentation.smartwebview.models.IosJsBridgeMessage
import com.ralnotra.presentation.smartwebview.models.PluginNotFoundException
import com.ralnotra.presentation.smartwebview.plugins.models.JsBridgePluginResponse
import com.ralnotra.presentation.smartwebview.plugins.models.PluginError
import com.ralnotra.presentation.smartwebview.plugins.models.PluginResultRegistration
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.smartwebview.SmartWebViewRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import io.github.aakira.napier.Napier
import io.ktor.http.Url
import kotlinx.serialization.builtins.ListSerializer

@Suppress("TooManyFunctions")
class SmartWebViewViewModel(
    private val jsBridgeMessageBuilder: JsBridgeJavascriptBuilder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigation: Navigation,
    private val navigationLinkMapper: NavigationLinkMapper,
    private val pluginHandler: PluginHandler,
    private val pluginHelper: PluginHelper,
    private val smartWebViewRepository: SmartWebViewRepository,
    private val urlValidator: SmartWebViewUrlValidator,
    private val dealsRepository: DealsRepository,
    errorHandler: RevolverErrorHandler<SmartWebViewState, SmartWebViewEffect, Throwable>,
    initialState: SmartWebViewState = SmartWebViewState.SmartWebView()
) : RevolverViewModel<SmartWebViewEvent, SmartWebViewState, SmartWebViewEffect>(
        initialState
    ) {
    /**
     * Ensures that the initial state and the screen_view analytics event are produced only on the
     * first ViewAppeared. Later appearances, such as returning from a pushed screen, reuse the
     * current state and only check for pending results.
     */
    internal var isWebViewAlreadyInitialized = false
    /**
     * Plugin type and callbackId pairs whose results will arrive through navigation. A pair is
     * added when a result asks registerForResult and removed when a result for the same pair is
     * done. The whole set is cleared whenever a new page starts loading.
     */
    internal val pluginsWaitingForResult = mutableSetOf<PluginResultRegistration>()

    /**
     * Binds each event class to its handler. ExitFullscreenButtonPressed is handled by
     * onCloseButtonPressed.
     */
    init {
        internalEventHandler(
            SmartWebViewEvent.ViewAppeared::class,
            ::onViewAppeared
        )
        internalEventHandler(
            SmartWebViewEvent.PluginEventReceived::class,
            ::onPluginEventReceived
        )
        internalEventHandler(
            SmartWebViewEvent.IosJsBridgeQueueHasMessages::class,
            ::onIosJsBridgeQueueHasMessages
        )
        internalEventHandler(
            SmartWebViewEvent.IosJsBridgeMessagesReceived::class,
            ::onIosJsBridgeMessagesReceived
        )
        internalEventHandler(
            SmartWebViewEvent.PageLoadingStarted::class,
            ::onPageLoadingStarted
        )
        internalEventHandler(
            SmartWebViewEvent.PageLoadingFinished::class,
            ::onPageLoadingFinished
        )
        internalEventHandler(
            SmartWebViewEvent.PageTitleReceived::class,
            ::onPageTitleReceived
        )
        internalEventHandler(
            SmartWebViewEvent.RoutableUrlReceived::class,
            ::onRoutableUrlReceived
        )
        internalEventHandler(
            SmartWebViewEvent.ExitFullscreenButtonPressed::class,
            ::onCloseButtonPressed
        )
        // Routes any Throwable to the injected error handler, including the KmmException thrown by
        // onViewAppeared and the IllegalStateException thrown by onPluginEventReceived.
        internalErrorHandler(
            Throwable::class,
            errorHandler::handleError,
        )
    }

    private fun onCloseButtonPressed(
        event: SmartWebViewEvent.ExitFullscreenButtonPressed,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        // Only a SmartWebView state can leave fullscreen; for any other state nothing is emitted.
        state.value.let { currentState ->
            if (currentState is SmartWebViewState.SmartWebView) {
                emit.state(
                    currentState.copy(
                        isFullscreen = false,
                    )
                )
            }
        }
    }

    private fun onIosJsBridgeMessagesReceived(
        event: SmartWebViewEvent.IosJsBridgeMessagesReceived,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        // event.data is expected to hold a serialized list of IosJsBridgeMessage, so one flush can
        // carry several plugin calls.
        val messages = pluginHelper.deserializeParams(
            ListSerializer(IosJsBridgeMessage.serializer()),
            event.data
        )

        // Each message is re-emitted as a PluginEventReceived, so iOS messages follow the same
        // plugin path as other platforms. A message with null data stays null, and unless cancel
        // is true, onPluginEventReceived then does nothing with it.
        messages.forEach { message ->
            emit(
                SmartWebViewEvent.PluginEventReceived(
                    name = message.name,
                    callbackId = message.callbackId,
                    cancel = message.cancel,
                    data = message.data?.toString()
                )
            )
        }
    }

    private fun onIosJsBridgeQueueHasMessages(
        event: SmartWebViewEvent.IosJsBridgeQueueHasMessages,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        // Evaluates the queue-flush script in the page. The callback receives the script's return
        // value and feeds it back as IosJsBridgeMessagesReceived.
        emit.effect(
            SmartWebViewEffect.EvaluateJavascript(
                jsBridgeMessageBuilder.getFlushIosMessageQueue()
            ) {
                emit(
                    SmartWebViewEvent.IosJsBridgeMessagesReceived(
                        data = it
                    )
                )
            }
        )
    }

    private fun onPageLoadingFinished(
        event: SmartWebViewEvent.PageLoadingFinished,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) { }

    private suspend fun onPageLoadingStarted(
        event: SmartWebViewEvent.PageLoadingStarted,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        // A new page invalidates the callbacks of the previous one. Pending registrations are
        // dropped and every running plugin is cancelled, so no late result is sent to a page that
        // no longer knows its callbackId.
        pluginsWaitingForResult.clear()
        pluginHandler.cancelAllPlugins()
    }

    private fun onPageTitleReceived(
        event: SmartWebViewEvent.PageTitleReceived,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        val pageTitle = event.pageTitle
        val pageTitleIsNotAUrl = (
            pageTitle != null &&
                pageTitle.startsWith("https://").not() &&
                pageTitle.startsWith("http://").not()
            )

        state.value.let { currentState ->
            if (currentState is SmartWebViewState.SmartWebView) {
                // A title supplied through the route params (isAppBarTitleOverridden) always wins
                // over page titles. When a page title is accepted, appBarTitle and
                // mostRecentlyUsedWebPageTitle are updated together.
                if (currentState.isAppBarTitleOverridden.not() && pageTitleIsNotAUrl) {
                    emit.state(
                        currentState.copy(
                            appBarTitle = pageTitle,
                            mostRecentlyUsedWebPageTitle = pageTitle
                        )
                    )
                }
            }
        }
    }

    private suspend fun onPluginEventReceived(
        event: SmartWebViewEvent.PluginEventReceived,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        Napier.d("Received plugin event: $event")

        try {
            // Cancellation takes precedence over data. An event with cancel not true and null data
            // is silently ignored.
            if (event.cancel == true) {
                pluginHandler.cancelPlugin(event.name, event.callbackId)
            } else if (event.data != null) {
                val currentState = state.value

                // Plugins receive the current SmartWebView state. Any other state throws and is
                // passed to the registered error handler.
                if (currentState is SmartWebViewState.SmartWebView) {
                    val result = pluginHandler.delegateToPlugin(
                        pluginName = event.name,
                        callbackId = event.callbackId,
                        data = event.data,
                        currentState = currentState
                    )

                    onPluginResultReceived(result, emit)
                } else {
                    throw IllegalStateException(
                        "Current state was $currentState instead of SmartWebView"
                    )
                }
            }
        } catch (throwable: PluginNotFoundException) {
            // Only a missing plugin is answered to the page, as an error with code 1 on the
            // caller's callbackId. Other exceptions propagate to the error handler.
            val result = jsBridgeMessageBuilder.buildMessageResponse(
                JsBridgePluginResponse(
                    callbackId = event.callbackId,
                    error = PluginError(
                        code = 1,
                        message = "Plugin not found"
                    )
                )
            )

            emit.effect(
                SmartWebViewEffect.EvaluateJavascript(
                    result,
                )
            )
        }
    }

    /**
     * Shared by direct plugin calls and by results resumed in onViewAppeared. Steps run in a fixed
     * order: replace state, navigate, send data or error, register for a result, then signal done.
     */
    suspend fun onPluginResultReceived(
        event: PluginHandlerResult,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        Napier.d("Returning plugin result: $event")

        val result = event.pluginResult

        // The plugin's state replaces the whole current state, not just some fields.
        result.state?.let {
            emit.state(it)
        }

        result.navigation?.let { route ->
            val navEvent = when (route.name) {
                RouteName.RegistrationLoginTutorial ->
                    navigation.pushAsModal(route)
                RouteName.RestaurantFinder ->
                    navigation.pushAsModal(
                        route,
                        NavigationEvent.PushAsModal.ModalType.FullScreenModal
                    )
                else -> navigation.push(route)
            }

            emit.effect(
                SmartWebViewEffect.Navigation(
                    navEvent
                )
            )
        }

        // When both data and error are set, only data is sent to the page.
        if (result.data != null) {
            val message = jsBridgeMessageBuilder.buildDataResponse(
                callbackId = result.callbackId,
                data = result.data
            )

            emit.effect(
                SmartWebViewEffect.EvaluateJavascript(
                    message
                )
            )
        } else if (result.error != null) {
            val message = jsBridgeMessageBuilder.buildErrorResponse(
                callbackId = result.callbackId,
                error = result.error
            )

            emit.effect(
                SmartWebViewEffect.EvaluateJavascript(
                    message
                )
            )
        }

        // The same callbackId is both stored locally and registered with navigation as requestId.
        // This lets onViewAppeared later look up the result with checkForResult using that id.
        if (result.registerForResult) {
            pluginsWaitingForResult.add(
                PluginResultRegistration(
                    event.pluginType,
                    result.callbackId
                )
            )

            navigation.registerForResult(
                requestId = result.callbackId
            )
        }

        // Removes any registration with the same plugin type and callbackId. A result with both
        // registerForResult and done set therefore adds the pair and removes it again within this
        // one call.
        if (result.done) {
            pluginsWaitingForResult.removeAll {
                it.pluginType == event.pluginType && it.callbackId == result.callbackId
            }

            val message = jsBridgeMessageBuilder.buildDoneResponse(
                callbackId = result.callbackId
            )
            emit.effect(
                SmartWebViewEffect.EvaluateJavascript(
                    message
                )
            )
        }
    }

    private suspend fun onRoutableUrlReceived(
        event: SmartWebViewEvent.RoutableUrlReceived,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        // Links that do not map to a route are ignored, and no effect is emitted.
        navigationLinkMapper.translateLinkToKmmRoute(event.url)?.let { route ->
            if (route.route.name == RouteName.Deals || route.route.name == RouteName.DealsDetails) {
                dealsRepository.clearDealsCache()
            }

            val navEvent = when (route.route.name) {
                RouteName.RegistrationLoginTutorial -> {
                    navigation.pushAsModal(route)
                }

                RouteName.GlobalCampaign -> {
                    // Relies on a GlobalCampaign route carrying GlobalCampaign.Params. The route
                    // is rebuilt with origin set to SMART_WEBVIEW and opened as a modal.
                    val currentParams = route.params as Route.GlobalCampaign.Params
                    val newParams = currentParams.copy(origin = Route.GlobalCampaign.Origin.SMART_WEBVIEW)
                    val modifiedRoute =
                        RouteInstance.from(Route.GlobalCampaign, newParams)
                    navigation.pushAsModal(modifiedRoute)
                }

                else -> navigation.push(route)
            }

            emit.effect(
                SmartWebViewEffect.Navigation(
                    navEvent
                )
            )
        }
    }

    @SuppressWarnings("ThrowsCount")
    private suspend fun onViewAppeared(
        event: SmartWebViewEvent.ViewAppeared,
        emit: Emitter<SmartWebViewState, SmartWebViewEffect>
    ) {
        // The route params are deserialized on every appearance. Validation below therefore runs
        // each time, even when the state is reused.
        val params = navigation.deserializeRouteParams(Route.SmartWebView, event.params)

        val isAppBarTitleOverridden = params.appBarTitle != null
        val route = RouteInstance.from(Route.SmartWebView, params)
        navigation.setCurrentRouteOnScreenView(route)

        // The initial url must pass two checks: the validator must allow it in the web view, and
        // it must not produce an event such as a deeplink. Either failure throws before any state
        // is emitted.
        val urlValidationResult = urlValidator.validateInitialUrl(params.url)

        if (!urlValidationResult.shouldOpenUrlInWebView) {
            throw KmmException("The initial SmartWebView url is not allowed to be opened")
        }

        if (urlValidationResult.event != null) {
            throw KmmException(
                "The initial SmartWebView url must not be a Deeplink or for any other reason " +
                    "trigger an event. It must be a simple, whitelisted, https url."
            )
        }

        // The first appearance builds the state from params and the cookie setting. Later
        // appearances take whatever state is current.
        val currentState = if (isWebViewAlreadyInitialized) {
            state.value
        } else {
            isWebViewAlreadyInitialized = true

            firebaseAnalytics.logEvent(
                key = "screen_view"
            ) {
                val encodedUrl = Url(params.url)
                param(AnalyticsParameters.ScreenName, encodedUrl.host + encodedUrl.encodedPath)
                param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.smartWebView.groupName)
            }

            // shouldOpenUrl is passed as a function reference, so the web view can consult the
            // validator for each url it is about to open.
            SmartWebViewState.SmartWebView(
                initialUrl = params.url,
                appBarTitle = params.appBarTitle,
                appOrientation = params.appOrientation,
                isFullscreen = params.fullscreen,
                isCookiesAllowed = smartWebViewRepository.isCookiesAllowed(),
                shouldOpenUrl = ::shouldOpenUrl,
                webViewRoute = RouteInstance.from(Route.SmartWebView, params),
                isAppBarTitleOverridden = isAppBarTitleOverridden,
                mostRecentlyUsedWebPageTitle = null
            ).also { newState ->
                emit.state(newState)
            }
        }

        // Pending results are only processed against a SmartWebView state; any other state ends
        // the handler here.
        if (currentState !is SmartWebViewState.SmartWebView) return

        // Every pending registration is checked with navigation. A registration with no result
        // (null) is not removed here and stays waiting for a later appearance.
        val results = pluginsWaitingForResult.associateWith {
            navigation.checkForResult(it.callbackId)
        }

        // The loop runs over the new map built by associateWith, not the set itself.
        // onPluginResultReceived can therefore add or remove registrations during the loop without
        // disturbing the iteration.
        results.forEach { (registration, data) ->
            if (data != null) {
                val result = pluginHandler.onResult(
                    pluginType = registration.pluginType,
                    callbackId = registration.callbackId,
                    result = data,
                    currentState = currentState
                )

                onPluginResultReceived(result, emit)
            }
        }
    }

    /**
     * Asks the url validator whether the given [url] may be shown in the smart webview and emits
     * the event the validator returns, if any.
     *
     * @return Whether or not the url should be shown in the smart webview.
     */
    private fun shouldOpenUrl(url: String): Boolean {
        val result = urlValidator.shouldOpenUrl(url)

        Napier.d("SmartWebViewViewModel: shouldOpenUrl for url: $url returned: $result")

        // The validator's event is emitted whether the url is allowed or not. Only
        // shouldOpenUrlInWebView decides the return value.
        if (result.event != null) {
            emit(result.event)
        }

        return result.shouldOpenUrlInWebView
    }
}
