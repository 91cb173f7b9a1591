/*
 * Implements one function object whose body is chosen by caseIndex: each branch casts target and
 * input to the types it expects and runs a small step of navigation, layout, scrolling, state
 * writing, analytics, snapshot or store-configuration logic. Indexes 0 to 28 each have their own
 * branch, and every other value falls to the final store-configuration branch. The casts throw
 * ClassCastException when target or input does not match the branch, so whoever builds and invokes
 * the object must keep the index and the passed values in agreement. Branches run only for their
 * side effects return Unit or the value of their last expression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.composer.gapbuffer.asGapAnchor
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.ralnotra.compose.ui.utils.extensions.currentModalIndex
import com.ralnotra.compose.ui.utils.extensions.getModalIndex
import com.ralnotra.compose.ui.utils.extensions.getNavigationStack
import com.ralnotra.compose.ui.utils.extensions.isInModalFlow
import com.ralnotra.presentation.smartwebview.SmartWebViewState
import kotlinx.serialization.KSerializer
import timber.log.Timber

/** Runs one of several lambda bodies, selected by [caseIndex], against [target]. */
class LambdaDispatcher7(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val receiver = target as NavHostController
                val arg = input as NavOptionsBuilder
                kotlin.run {
                    val navController: NavHostController = receiver
                    val builder: NavOptionsBuilder = arg
                    // The default exit route; outside a modal flow popUpTo uses the same literal
                    // directly.
                    var exitNavGraph = "main_route"
                    if (navController.isInModalFlow()) {
                        val currentNavigationStack = navController.getNavigationStack()
                        // Takes the first stack entry whose modal index differs from the current
                        // one. If none is found, or its destination has no route, the main_route
                        // default stays.
                        val exitBackStackEntry = currentNavigationStack.firstOrNull { backStackEntry: NavBackStackEntry -> backStackEntry.getModalIndex() != navController.currentModalIndex() }

                        exitNavGraph = exitBackStackEntry?.destination?.route ?: exitNavGraph

                        // inclusive = true removes the exit entry itself as well as everything
                        // above it.
                        builder.popUpTo(exitNavGraph) { inclusive = true }
                    } else {
                        builder.popUpTo("main_route") { inclusive = true }
                    }
                }
            }
            1 -> kotlin.run {
                val receiver = target as androidx.compose.ui.layout.Measurable
                val arg = input as androidx.compose.ui.layout.Placeable.PlacementScope
                kotlin.run {
                    val childMeasurable: androidx.compose.ui.layout.Measurable = receiver
                    val placementScope: androidx.compose.ui.layout.Placeable.PlacementScope = arg
                    // Fixed 0x0 constraints make the child measure to zero size, and it is then
                    // placed at the parent's origin.
                    val childPlaceable: androidx.compose.ui.layout.Placeable =
                        childMeasurable.measure(androidx.compose.ui.unit.Constraints.fixed(width = 0, height = 0))

                    with(placementScope) { childPlaceable.place(0, 0) }
                }
            }
            2 -> kotlin.run {
                val receiver = target as io.reactivex.disposables.Disposable
                val arg = input as Throwable
                // The throwable is not inspected; any error leads to disposal.
                kotlin.run { receiver.dispose() }
            }
            // With no registry every value counts as saveable, so the branch returns true.
            3 -> (target as ComposeStateHolder).registry?.canBeSaved(value = input as Any) ?: true
            4 -> kotlin.run {
                val receiver = target as androidx.camera.view.PreviewView
                val arg = input as Context
                receiver
            }
            5 -> kotlin.run {
                val receiver = target as ScrollState
                val delta = input as Float
                // f carries the sub-pixel remainder between calls
                val total = receiver.value + delta + receiver.f
                // The total is kept within 0 to maxValue. With value 10, f 0 and maxValue 100, a
                // delta of 2.7 gives total 12.7 and consumed 2.7. That rounds to 3, so a.intValue
                // becomes 13 and f becomes -0.3.
                val clamped = total.coerceIn(0f, receiver.maxValue.toFloat())
                val hitBound = total != clamped
                val consumed = clamped - receiver.value
                val consumedInt = Math.round(consumed)
                receiver.a.intValue = receiver.value + consumedInt
                receiver.f = consumed - consumedInt
                // Only when clamping cut the total is the smaller consumed amount returned. With
                // maxValue 12 in the example above, total 12.7 clamps to 12, consumed is 2, f
                // becomes 0 and 2 is returned instead of 2.7.
                if (hitBound) consumed else delta
            }
            6 -> kotlin.run {
                val receiver = target as androidx.compose.foundation.gestures.NestedScrollScope
                val arg = input as androidx.compose.foundation.gestures.DragEvent.DragDelta
                // The drag delta is applied as user-input scrolling with overscroll, and Unit is
                // returned whatever amount was consumed.
                receiver.scrollByWithOverscroll(arg.delta, NestedScrollSource.UserInput)
                Unit
            }
            7 -> kotlin.run {
                val receiver = target as androidx.compose.foundation.gestures.ScrollingLogic
                val arg = input as androidx.compose.ui.geometry.Offset
                receiver.a(receiver.k, arg, receiver.j)
            }
            8 -> kotlin.run {
                val receiver = target as FlingScrollLogic
                val arg = input as androidx.compose.ui.geometry.Offset
                // Passes the stored velocity and fling state together with the offset and returns
                // flingScrollChangeBy's result.
                receiver.flingScrollChangeBy(receiver.velocity, arg, receiver.flingState)
            }
            9 -> kotlin.run {
                val receiver = target as com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
                val arg = input as com.ralnotra.lib.analytics.AnalyticsEventData
                kotlin.run {
                    val event: com.ralnotra.lib.analytics.AnalyticsEventData = arg
                    kotlin.run {
                        // Screen name and content group are both taken from the same route entry.
                        event.param(
                            com.ralnotra.lib.analytics.AnalyticsParameters.ScreenName,
                            com.ralnotra.presentation.navigation.utils.RouteAnalyticsData.secondaryWorkspaceUserPrevented.routeName
                        )
                        event.param(
                            com.ralnotra.lib.analytics.AnalyticsParameters.ContentGroup,
                            com.ralnotra.presentation.navigation.utils.RouteAnalyticsData.secondaryWorkspaceUserPrevented.groupName
                        )
                        event.param(
                            com.ralnotra.lib.analytics.AnalyticsParameters.UserProfileType,
                            when {
                                receiver.initializationRepository.isWorkProfile() ->
                                    com.ralnotra.lib.analytics.AnalyticsParameters.UserProfileType.workProfile
                                receiver.initializationRepository.isDualWorkspace() ->
                                    com.ralnotra.lib.analytics.AnalyticsParameters.UserProfileType.dualWorkspace
                                receiver.initializationRepository.isSecureFolder() ->
                                    com.ralnotra.lib.analytics.AnalyticsParameters.UserProfileType.secureFolder
                                else -> com.ralnotra.lib.analytics.AnalyticsParameters.UserProfileType.normal
                            }
                        )
                    }
                }
                Unit
            }
            10 -> kotlin.run {
                val receiver = target as androidx.compose.foundation.text.SecureTextFieldController
                val arg = input as androidx.compose.ui.focus.FocusState
                // Hiding happens whenever isFocused is false; gaining focus does nothing.
                kotlin.run { if (!arg.isFocused) receiver.b.hide() }
            }
            11 -> kotlin.run {
                val receiver = target as androidx.compose.foundation.text.selection.MouseSelectionObserver
                val changes = input as androidx.compose.ui.input.pointer.PointerInputChange
                // The change is consumed only when onExtendDrag reports true, so other pointer
                // handlers still see moves it did not handle.
                kotlin.run { if (receiver.onExtendDrag(changes.position)) changes.consume() }
            }
            // Class.isInstance returns false for a null input, so this branch does not throw on
            // null.
            12 -> (target as Class<*>).isInstance(input)
            13 -> kotlin.run {
                val receiver = target as kotlin.sequences.Sequence<Any?>
                val it = input
                // A non-null input is returned unchanged; null throws with the sequence's string
                // form in the message.
                it ?: throw IllegalArgumentException("null element found in $receiver.")
            }
            14 -> kotlin.run {
                val receiver = target as Array<out Any?>
                // contains compares with equals, and a null input matches a null element.
                receiver.contains(element = input)
            }
            15 -> kotlin.run {
                val receiver = target as KSerializer<Any?>
                val arg = input as List<*>
                receiver
            }
            16 -> kotlin.run {
                val receiver = target as SingleSubscriptionFlowManager
                // The !! throws NullPointerException when subscriptionChannel is null, before
                // watch is reached.
                receiver.watch(receiver.subscriptionChannel!!, input)
                Unit
            }
            17 -> kotlin.run {
                val receiver = target as androidx.compose.runtime.composer.gapbuffer.SlotTable
                val arg = input as androidx.compose.runtime.MovableContentStateReference
                // Converts the reference's anchor with asGapAnchor and returns its index in the
                // slot table.
                receiver.anchorIndex(arg.anchor.asGapAnchor())
            }
            18 -> kotlin.run {
                val receiver = target as SmartWebViewState.SmartWebView
                val arg = input as String
                kotlin.run {
                    // The URL is logged before the callback runs, so it is recorded even if
                    // shouldOpenUrl throws. The callback's result becomes the branch result.
                    Timber.tag("SmartWebViewContent").d("SmartWebView: shouldOpenUrl: $arg")
                    receiver.shouldOpenUrl.invoke(arg)
                }
            }
            19 -> kotlin.run {
                val receiver = target as com.ralnotra.core.navigation.models.Route.SmartWebView.Params
                val arg = input as com.ralnotra.lib.analytics.AnalyticsEventData
                com.ralnotra.presentation.smartwebview.SmartWebViewViewModel.logScreenView(receiver, arg)
            }
            20 -> kotlin.run {
                val receiver = target as androidx.compose.material.SnackbarData
                val arg = input as FadeInFadeOutAnimationItem
                // True when the animation item is keyed by this snackbar, which lets the branch
                // act as a predicate for finding that item.
                kotlin.run { arg.key == receiver }
            }
            21 -> kotlin.run {
                val receiver = target as androidx.compose.material3.SnackbarData
                val arg = input as Material3FadeInFadeOutAnimationItem
                // Same key test as the branch above, for the material3 snackbar types.
                kotlin.run { arg.key == receiver }
            }
            22 -> kotlin.run {
                val receiver = target as androidx.compose.runtime.SnapshotMutableDoubleStateImpl
                val arg = input as Double
                // Cases 22 to 26 write input into typed snapshot state. The cast fails for a boxed
                // value of another numeric type, such as an Int passed where a Double is expected.
                receiver.doubleValue = arg
            }
            23 -> kotlin.run {
                val receiver = target as androidx.compose.runtime.SnapshotMutableFloatStateImpl
                val arg = input as Float
                receiver.floatValue = arg
            }
            24 -> kotlin.run {
                val receiver = target as androidx.compose.runtime.SnapshotMutableIntStateImpl
                val arg = input as Int
                receiver.intValue = arg
            }
            25 -> kotlin.run {
                val receiver = target as androidx.compose.runtime.SnapshotMutableLongStateImpl
                val arg = input as Long
                receiver.longValue = arg
            }
            26 -> kotlin.run {
                val receiver = target as androidx.compose.runtime.SnapshotMutableStateImpl<kotlin.Any?>
                val arg = input as Any?
                receiver.value = arg
            }
            27 -> kotlin.run {
                val receiver = target as androidx.compose.runtime.snapshots.SnapshotStateObserver
                kotlin.run {
                    if (!receiver.i) {
                        synchronized(lock = receiver.g) {
                            // The !! calls throw NullPointerException when j or its b is null,
                            // while the lock is held.
                            val applyScope = receiver.j!!
                            val currentList = applyScope.b!!
                            val nextIndex = applyScope.d
                            // When c is null, a new map is created, stored in c and registered in
                            // f under currentList before use, so a later call finds it in c.
                            val previousIndices = applyScope.c ?: androidx.collection.MutableObjectIntMap<kotlin.Any>().also {
                                applyScope.c = it
                                applyScope.f.set(currentList, it)
                            }
                            applyScope.b(input, nextIndex, currentList, previousIndices)
                        }
                    }
                }
            }
            28 -> kotlin.run {
                val receiver = target as io.ktor.network.sockets.SocketBase
                val arg = input as Throwable
                // The throwable is ignored; any error leads to a() being called.
                kotlin.run { receiver.a() }
                Unit
            }
            else -> kotlin.run {
                val receiver = target as app.gmal.mop.koin.MopApiConfig
                val arg = input as app.gmal.mop.state.StateStoreBuilder
                kotlin.run {
                    val mopApi: app.gmal.mop.koin.MopApiConfig = receiver
                    val stateStore: app.gmal.mop.state.StateStoreBuilder = arg
                    // A missing marketId throws before stateStore is touched, so the builder is
                    // not left partly configured.
                    val requiredMarketId: String = mopApi.marketId
                        ?: throw IllegalArgumentException("Missing required marketId")

                    stateStore.addSerializers(app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogAttributeKeySerializers.all)
                    // The lambda captures the marketId read at setup time. Only restaurant ids
                    // from that market are accepted, and the second argument is ignored.
                    stateStore.acceptAttributes = { restaurantId, _ ->
                        restaurantId.marketId == requiredMarketId
                    }
                    stateStore.expiresAfter = mopApi.stateExpiration
                }
            }
        }
    }
}
