/*
 * Each top-level suspend function here forwards one coroutine body to a single target it receives
 * as a parameter. Most of them collect a view model's `state` or `effect` flow into a Compose
 * `MutableState` or another receiver through small collector objects, and suspend until that flow
 * ends. The rest do one of three jobs: pass ad measurement requests to `helper.manager`, drive
 * pager, wheel and non-touch scrolling, or push values into a `LiveData` scope. The functions
 * share no state with each other. Only `drainScroller` and `emitLiveValue` depend on the order of
 * their own steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.draganddrop.DragAndDropSourceScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NonTouchScrollingLogic
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScopeImpl
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

import com.galsavik.ui.LocationPermissionState
import com.ralnotra.dealsmypointshistory.DealsMyPointsHistoryViewModel
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.ordering.viewmodel.OrderViewModel
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchViewModel
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel
import com.ralnotra.presentation.marketpicker.MarketPickerViewModel
import com.ralnotra.presentation.marketpickerlist.MarketPickerListViewModel
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.more.MoreViewModel
import com.ralnotra.presentation.tabbar.TabBarViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import shared.ui.components.BottomSheetController

/**
 * `awaitEachGesture` runs the handler once per gesture and starts again after each one ends, so
 * this call returns only when the pointer-input coroutine is cancelled or the handler throws.
 */
@Suppress("FunctionName")
internal suspend fun awaitPagerGestures(scope: PointerInputScope, pagerState: PagerState) =
    scope.awaitEachGesture(PagerGestureHandler(pagerState, null))

/**
 * Because `block` returns `Nothing`, the session stays open until the block throws or its
 * coroutine is cancelled, and this function never returns normally.
 */
@Suppress("FunctionName")
internal suspend fun establishTextSession(
    node: LegacyAdaptingPlatformTextInputModifierNode,
    block: suspend PlatformTextInputSessionScope.() -> Nothing
) = node.establishTextInputSession(block)

@Suppress("FunctionName")
internal suspend fun runDragAndDropAction(scope: DragAndDropSourceScope, holder: ActionHolder) {
    // Any exception from the action reaches the caller unchanged, because there is no handling
    // here.
    holder.action(scope)
}

@Suppress("FunctionName")
internal suspend fun emitLiveValue(scope: LiveDataScopeImpl<Any?>, value: Any?) {
    // The current source is detached before the new value is set, so an earlier `emitSource` feed
    // no longer writes to `target` after this explicit value replaces it.
    scope.target.clearSource()
    scope.target.setValue(value)
}

/**
 * The expression body hands the caller whatever `emitSource` returns.
 */
@Suppress("FunctionName")
internal suspend fun emitLiveSource(scope: LiveDataScopeImpl<Any?>, source: LiveData<Any?>) =
    scope.target.emitSource(source)

@Suppress("FunctionName")
internal suspend fun collectFollowUpState(viewModel: LoyaltyFollowUpViewModel, state: MutableState<*>) {
    // `collect` returns only when the flow completes, so this call holds its coroutine for as long
    // as the state is being observed.
    viewModel.state.collect(LoyaltyFollowUpCollector(state))
}

@Suppress("FunctionName")
internal suspend fun collectLoyaltyInfoState(viewModel: LoyaltyInfoViewModel, state: MutableState<*>) {
    viewModel.state.collect(LoyaltyInfoCollector(state))
}

@Suppress("FunctionName")
internal suspend fun handleLaunchIntentAsync(activity: MainActivity, intent: Intent) {
    // The activity is passed both as the resolver's context argument and as the owner of the
    // navigation and the two callback objects. Whatever the resolver does with the intent happens
    // inside this one suspend call.
    activity.universalLinkResolverProvider.resolveDeeplink(
        intent,
        activity,
        activity.navigation,
        MultiLambda(activity, 19),
        KindedFunction0(activity, 10)
    )
}

@Suppress("FunctionName")
internal suspend fun collectTabBarState(viewModel: TabBarViewModel, state: MutableState<*>) {
    // The integer given to `StateSinkCollector` is different for each screen in this file, 21
    // through 28. A new screen that reuses this collector therefore needs a number not already
    // used here.
    viewModel.state.collect(StateSinkCollector(state, 21))
}

@Suppress("FunctionName")
internal suspend fun collectMarketPickerListState(viewModel: MarketPickerListViewModel, state: MutableState<*>) {
    viewModel.state.collect(StateSinkCollector(state, 22))
}

@Suppress("FunctionName")
internal suspend fun collectMarketPickerState(viewModel: MarketPickerViewModel, state: MutableState<*>) {
    viewModel.state.collect(StateSinkCollector(state, 23))
}

@Suppress("FunctionName")
internal suspend fun collectMarketPickerUnsupportedState(viewModel: MarketPickerUnsupportedViewModel, state: MutableState<*>) {
    viewModel.state.collect(StateSinkCollector(state, 24))
}

// Waits for the previous job, then runs the scroller's work once if anything is pending.
@Suppress("FunctionName")
internal suspend fun drainScroller(job: Job?, scroller: BatchScroller) {
    // A null job means there is nothing to wait for. Joining first means `pending` is read only
    // after the previous job has finished.
    job?.join()
    // A zero or negative count skips the work entirely, so no context switch happens.
    if (scroller.pending > 0) {
        // `withContext` adds `FixedMotionDurationScale` to the coroutine context only while the
        // block runs.
        withContext(FixedMotionDurationScale, androidx.compose.foundation.i(scroller, null))
    }
}

/**
 * `snapshotFlow` runs the reader again whenever the snapshot state it reads changes and skips
 * values equal to the last one emitted. The controller therefore sees only real changes.
 */
@Suppress("FunctionName")
internal suspend fun observeAnchorSheet(state: AnchoredDraggableState<*>, controller: BottomSheetController) =
    snapshotFlow(AnchorStateFlow(state, 5)).collect(DispatchingFlowCollector(controller, 12))

/**
 * This function and the four below return the manager's result directly. They add no handling, so
 * any exception the manager throws reaches the caller.
 */
@Suppress("FunctionName")
internal suspend fun deleteMeasurementRegistrations(helper: MeasurementHelper, request: DeletionRequest) =
    helper.manager.deleteRegistrations(request)

@Suppress("FunctionName")
internal suspend fun registerMeasurementSource(helper: MeasurementHelper, request: SourceRegistrationRequest) =
    helper.manager.registerSource(request)

/**
 * A trigger is registered from a bare `Uri` rather than from a request object, unlike the web
 * variant below.
 */
@Suppress("FunctionName")
internal suspend fun registerMeasurementTrigger(helper: MeasurementHelper, uri: Uri) =
    helper.manager.registerTrigger(uri)

@Suppress("FunctionName")
internal suspend fun registerWebMeasurementSource(helper: MeasurementHelper, request: WebSourceRegistrationRequest) =
    helper.manager.registerWebSource(request)

@Suppress("FunctionName")
internal suspend fun registerWebMeasurementTrigger(helper: MeasurementHelper, request: WebTriggerRegistrationRequest) =
    helper.manager.registerWebTrigger(request)

@Suppress("FunctionName")
internal suspend fun continueThreeDs(viewModel: OrderViewModel, intent: Intent) {
    // Whatever the view model does with the intent happens inside this suspend call.
    viewModel.continueAdyenThreeDSFlow(intent)
}

@Suppress("FunctionName")
internal suspend fun collectMoreState(viewModel: MoreViewModel, state: MutableState<*>) {
    viewModel.state.collect(StateSinkCollector(state, 25))
}

@Suppress("FunctionName")
internal suspend fun collectAnimationScale(flow: StateFlow<*>, tracker: AnimationScaleTracker) =
    flow.collect(DispatchingFlowCollector(tracker, 14))

// Dispatches queued wheel events while the scope is active; the job reference is cleared on any exit.
@Suppress("FunctionName")
internal suspend fun runMouseWheelScrolling(scope: CoroutineScope, logic: MouseWheelScrollingLogic) {
    try {
        // Cancellation is checked before each item. `receive` can also end the loop by throwing
        // while it waits.
        while (scope.coroutineContext.isActive) {
            val item = logic.g.receive()
            logic.dispatchMouseWheelScroll(
                logic.a,
                item,
                logic.c.toPx(androidx.compose.foundation.gestures.a),
                logic.c.toPx(androidx.compose.foundation.gestures.b)
            )
        }
    } finally {
        // This runs on normal exit, on cancellation and when dispatch throws, so the field is
        // cleared on every path.
        logic.h = null
    }
}

@Suppress("FunctionName")
internal suspend fun collectGlossaryState(viewModel: DealsMyPointsGlossaryViewModel, state: MutableState<*>) {
    viewModel.state.collect(StateSinkCollector(state, 26))
}

@Suppress("FunctionName")
internal suspend fun collectHistoryState(viewModel: DealsMyPointsHistoryViewModel, state: MutableState<*>) {
    viewModel.state.collect(StateSinkCollector(state, 27))
}

@Suppress("FunctionName")
internal suspend fun collectDealsMyPointsState(viewModel: DealsMyPointsViewModel, state: MutableState<*>) {
    viewModel.state.collect(StateSinkCollector(state, 28))
}

@Suppress("FunctionName")
internal suspend fun scrollNonTouch(logic: NonTouchScrollingLogic, block: suspend ScrollScope.() -> Unit) {
    // Under `MutatePriority.UserInput`, this scroll cancels a running scroll of `Default` or
    // `UserInput` priority. If a `PreventUserInput` scroll is running, this call fails instead.
    logic.a.scroll(MutatePriority.UserInput, block)
}

@Suppress("FunctionName")
internal suspend fun collectMfaState(viewModel: MfaViewModel, state: MutableState<*>) {
    // Unlike the screens above, this one uses `StateCollector` rather than `StateSinkCollector`,
    // paired with 0.
    viewModel.state.collect(StateCollector(state, 0))
}

@Suppress("FunctionName")
internal suspend fun collectPodLocationEffects(viewModel: C3OrderFulfillmentPodLocationViewModel, state: MutableState<*>) {
    // This collects the view model's one-off `effect` flow, not its `state` flow, into the given
    // state.
    viewModel.effect.collect(PodLocationEffectCollector(state))
}

@Suppress("FunctionName")
internal suspend fun collectSearchEffects(viewModel: C3OrderFulfillmentSearchViewModel, permissionState: LocationPermissionState) =
    viewModel.effect.collect(DispatchingFlowCollector(permissionState, 15))
