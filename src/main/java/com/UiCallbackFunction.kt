/*
 * Implements one callback whose behaviour depends on kind, with the seven stored fields given a
 * different meaning for each kind and cast back in invoke. Kind 0 sets up an HttpClientConfig with
 * a fixed chain of plugins before the caller's own configuration. Kind 1 fills a LazyListScope
 * with the debug panel rows. Kind 2 builds the navigation ContentTransform from a per-entry
 * z-index map that it updates. Any other kind snaps a slider value to a tick. The fields never
 * change after construction, but objects they point to, such as that map, are mutated across
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.snapValueToTick
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ClipboardManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.ui.callbacks.SwitchedLambda
import com.ralnotra.compose.ui.components.`ComposableSingletons$DebugPanelKt`
import com.ralnotra.compose.ui.components.DebugPanelInlinedItems1
import com.ralnotra.compose.ui.components.DebugPanelInlinedItems3
import com.ralnotra.compose.ui.components.DebugPanelInlinedItems4
import com.ralnotra.compose.ui.components.DebugPanelInlinedItems5
import com.ralnotra.compose.ui.components.DebugPanelInlinedItems7
import com.ralnotra.compose.ui.components.DebugPanelInlinedItems8
import com.ralnotra.lib.networking.utils.AuthorizationTokenProvider
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataPlugin
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.c3.C3AuthorizationRefreshPlugin
import com.ralnotra.lib.networking.utils.c3.C3CrashlyticsPlugin
import com.ralnotra.lib.networking.utils.c3.C3CrashlyticsProvider
import com.ralnotra.lib.networking.utils.c3.C3HeaderProvider
import com.ralnotra.lib.networking.utils.c3.C3HeadersPlugin
import com.ralnotra.lib.networking.utils.c3.C3NetworkErrorInterceptor
import com.ralnotra.lib.networking.utils.networkerrors.NetworkErrorMapperPlugin
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class UiCallbackFunction : (Any?) -> Any? {

    // Selects which of the callbacks in invoke this instance runs
    val kind: Int
    /**
     * Field names fit only kind 2. This field holds the sensor-data provider in kind 0, the panel
     * text in kind 1 and the tick fractions in the slider kind.
     */
    val map: Any?
    val navigator: Any?
    val function: Any?
    val exitFunction: Any?
    val sizeFunction: Any?
    val listState: Any?
    val flagState: Any?

    constructor(
        map: MutableObjectFloatMap<String>,
        navigator: ComposeNavigator,
        transitionFunction: (Any?) -> Any?,
        exitFunction: (Any?) -> Any?,
        sizeFunction: (Any?) -> Any?,
        history: State<*>,
        isFromSearch: MutableState<*>
    ) {
        // This typed constructor always yields kind 2. It stores transitionFunction in function
        // and history in listState, which is where the kind 2 branch reads them.
        this.kind = 2
        this.function = transitionFunction
        this.map = map
        this.navigator = navigator
        this.exitFunction = exitFunction
        this.sizeFunction = sizeFunction
        this.listState = history
        this.flagState = isFromSearch
    }

    /**
     * Generic constructor for every kind. The caller must put into each slot the class that the
     * chosen kind's branch casts it to.
     */
    constructor(
        function: Any?,
        map: Any?,
        navigator: Any?,
        exitFunction: Any?,
        sizeFunction: Any?,
        listState: Any?,
        flagState: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.function = function
        this.map = map
        this.navigator = navigator
        this.exitFunction = exitFunction
        this.sizeFunction = sizeFunction
        this.listState = listState
        this.flagState = flagState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts its fields and p1 before acting, so a field of the wrong class fails
        // before that branch changes anything. Generic type arguments are erased and are not
        // checked by these casts.
        return when (this.kind) {
            // Kind 0: p1 is the HttpClientConfig being built, and the branch returns Unit.
            0 -> {
                val configure = this.function as (HttpClientConfig<*>) -> Unit
                val sensorDataProvider = this.map as AkamaiSensorDataProvider
                val headerProvider = this.navigator as C3HeaderProvider
                val tokenProvider = this.exitFunction as AuthorizationTokenProvider
                val bodyParser = this.sizeFunction as HttpResponseBodyParser
                val crashlyticsProvider = this.listState as C3CrashlyticsProvider
                val errorInterceptor = this.flagState as C3NetworkErrorInterceptor
                val config = (p1) as HttpClientConfig<*>
                // The fixed plugins are installed in this order: sensor data, headers,
                // authorization refresh, error mapping, crash reporting, then the response
                // validator.
                config.install(
                    AkamaiSensorDataPlugin.Plugin,
                    AkamaiPluginConfigurer(sensorDataProvider, 0))
                config.install(
                    C3HeadersPlugin.Plugin,
                    SwitchedLambda(headerProvider, 29))
                config.install(
                    C3AuthorizationRefreshPlugin.Plugin,
                    TaggedLambda(tokenProvider, bodyParser, 1))
                // The error mapper takes no configuration block here, so ktor's default empty one
                // applies.
                config.install(NetworkErrorMapperPlugin.Plugin)
                config.install(
                    C3CrashlyticsPlugin.Plugin,
                    CheckOutErrorHandler(crashlyticsProvider, 0))
                // The validator uses the same CheckOutErrorHandler class as crash reporting, built
                // here from errorInterceptor with 1 instead of 0.
                config.HttpResponseValidator(CheckOutErrorHandler(errorInterceptor, 1))
                // The caller's configure runs last, on a config that already holds every fixed
                // plugin.
                configure(config)
                Unit
            }
            // Kind 1: p1 is the LazyListScope, and rows appear in the order of the item and items
            // calls below.
            1 -> {
                val entries = this.function as Map<*, *>
                val text = this.map as String
                val clipboardManager = this.navigator as ClipboardManager
                val state = this.exitFunction as State<*>
                val onClick = this.sizeFunction as Function0<*>
                val firstListState = this.listState as State<*>
                val secondListState = this.flagState as State<*>
                val scope = p1 as LazyListScope

                scope.item(
                    content = composableLambdaInstance(
                        1162302211,
                        true,
                        ComposePointsBannerLambda(14, text, clipboardManager, state)
                    ) as @Composable LazyItemScope.() -> Unit
                )

                // One item per debug info entry
                for ((key, value) in entries) {
                    // Key and value are cast to String while the list is built, so a non-String
                    // entry throws here. Row order follows the map's iteration order, and an empty
                    // map adds no rows.
                    scope.item(
                        content = composableLambdaInstance(
                            1268562888,
                            true,
                            DebugEntryContent(text, key as String, value as String, 0)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }

                // Two fixed rows take their content from the singleton holder instead of building
                // a lambda here.
                val singletons = `ComposableSingletons$DebugPanelKt`.INSTANCE
                scope.item(
                    content = singletons.`getLambda$_456833620$platform_compose_release`()
                        as @Composable LazyItemScope.() -> Unit
                )

                scope.item(
                    content = composableLambdaInstance(
                        1881986763,
                        true,
                        MenuSectionItemBlock(text, onClick, 7)
                    ) as @Composable LazyItemScope.() -> Unit
                )

                scope.item(
                    content = singletons.`getLambda$_74160150$platform_compose_release`()
                        as @Composable LazyItemScope.() -> Unit
                )

                // The list state is read once at this point, so count and the per-index lambdas
                // both refer to the same list.
                val firstItems = firstListState.value as List<*>
                val firstItemsContentType = DebugPanelInlinedItems1.INSTANCE
                // With key = null, Compose keeps its default position-based keys, and contentType
                // is derived per index from firstItems.
                scope.items(
                    count = firstItems.size,
                    key = null,
                    contentType = DebugPanelInlinedItems3(firstItemsContentType, firstItems),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        DebugPanelInlinedItems4(firstItems, text)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )

                // The second list follows the same pattern with its own content-type and row
                // classes, sharing text.
                val secondItems = secondListState.value as List<*>
                val secondItemsContentType = DebugPanelInlinedItems5.INSTANCE
                scope.items(
                    count = secondItems.size,
                    key = null,
                    contentType = DebugPanelInlinedItems7(secondItemsContentType, secondItems),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        DebugPanelInlinedItems8(secondItems, text)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            // Kind 2: p1 is the transition scope over back stack entries, and the branch returns
            // the ContentTransform.
            2 -> {
                val stateIds = this.map as MutableObjectFloatMap<String>
                val composeNavigator = this.navigator as ComposeNavigator
                val enterFunction = this.function as (Any?) -> Any?
                val exitTransitionFunction = this.exitFunction as (Any?) -> Any?
                val sizeTransformFunction = this.sizeFunction as (Any?) -> Any?
                val history = this.listState as State<*>
                val isFromSearch = this.flagState as MutableState<*>
                val transitionScope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                val transform: ContentTransform
                // The branch animates and touches stateIds only when the initial entry is still in
                // history. Otherwise both transitions are None and the map stays unchanged.
                if ((history.value as List<*>).contains(transitionScope.initialState)) {
                    val initialId = transitionScope.initialState.id
                    // getOrPut stores 0 for an initial entry seen for the first time.
                    var total = stateIds.getOrPut(initialId) { 0.0f }
                    // Raise the z-index on forward navigation, lower it otherwise
                    if (transitionScope.targetState.id != transitionScope.initialState.id) {
                        // Forward means neither a pop nor a search-origin step. For example, with
                        // an initial z-index of 2, a push gives the target 3, while a pop or a
                        // search-origin step gives 1. Equal ids keep 2.
                        if (!(composeNavigator.isPop.value as Boolean) && !(isFromSearch.value as Boolean)) {
                            total += 1.0f
                        } else {
                            total -= 1.0f
                        }
                    }
                    // The target's z-index is stored so that when the target later becomes the
                    // initial entry, the next step starts from it. The map gains a key per
                    // distinct entry id and is not pruned here.
                    stateIds.set(transitionScope.targetState.id, total)
                    // Each of the three functions is called with the same scope, and total becomes
                    // the target content's z-index.
                    transform = ContentTransform(
                        enterFunction(transitionScope) as EnterTransition,
                        exitTransitionFunction(transitionScope) as ExitTransition,
                        total,
                        sizeTransformFunction(transitionScope) as SizeTransform
                    )
                } else {
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                transform
            }
            else -> {
                // Any other kind, negative ones included: p1 is the starting velocity as a Float.
                val valueState = this.function as MutableFloatState
                val flingOffsets = this.map as List<Float>
                val ref = this.navigator as Ref.FloatRef
                val ref2 = this.exitFunction as Ref.FloatRef
                val uiCoroutineScope = this.sizeFunction as CoroutineScope
                val draggableState = this.listState as SliderDragState
                val settleCallback = this.flagState as (() -> Unit)?
                val startVelocity = p1 as Float
                val current = valueState.floatValue
                // snapValueToTick maps each fraction in flingOffsets onto the range from
                // ref.element to ref2.element and returns the position closest to current, or
                // current itself if the list is empty. For example, fractions 0, 0.5 and 1 with
                // bounds 0 and 200 and current 90 give candidates 0, 100 and 200, so 100 is
                // chosen. The bounds are read from the FloatRefs on every call.
                val snapTarget = snapValueToTick(
                    current,
                    flingOffsets,
                    ref.element,
                    ref2.element
                )
                // Exact equality means the value is already on a tick, so nothing animates. The
                // settle callback runs only when it is non-null and no drag is in progress.
                if (current == snapTarget) {
                    if (!(draggableState.isDragging.value as Boolean) && settleCallback != null) {
                        settleCallback.invoke()
                    }
                } else {
                    // Otherwise the snap runs as a coroutine in the given scope, carrying current,
                    // target, velocity and the callback. invoke returns Unit without waiting for
                    // it.
                    uiCoroutineScope.launch(
                        block = SliderSnapAnimation(
                            draggableState,
                            current,
                            snapTarget,
                            startVelocity,
                            settleCallback
                        )
                    )
                }
                Unit
            }
        }
    }
}
