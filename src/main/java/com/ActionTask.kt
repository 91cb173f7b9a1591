/*
 * Bundles many small, unrelated actions into one zero-argument function object. An integer kind
 * picks a branch, and four untyped slots carry that branch's inputs. invoke switches on kind,
 * casts each slot to the type that branch expects and runs it. The result is a built state or
 * component, a string, null or Unit. The secondary constructors reorder their arguments into the
 * slots so each branch finds its inputs where it casts them. Several branches write into
 * MutableState holders passed in, or launch coroutines on a given scope and return before those
 * coroutines finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Trace
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.camera2.adapter.CameraFactoryAdapter
import androidx.camera.camera2.adapter.CameraFactoryProvider
import androidx.camera.camera2.config.CameraAppConfig
import androidx.camera.camera2.config.DaggerCameraAppComponent
import androidx.camera.camera2.impl.CameraInteropStateCallbackRepository
import androidx.camera.camera2.pipe.CameraPipe
import androidx.camera.camera2.pipe.core.DurationNs
import androidx.camera.camera2.pipe.core.SystemTimeSource
import androidx.camera.camera2.pipe.core.TimeSource
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraThreadConfig
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalWideNavigationRailProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationEventState
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater

import app.gmal.mop.mcd.order.internalmodels.TippingOption

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.aldabex.mobile.fortersdk.Y2
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration
import com.galsavik.order.location.SheetState as LocationSheetState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.ralnotra.compose.feature.smartwebview.McdWebView
import com.ralnotra.compose.feature.smartwebview.McdWebViewManager
import com.ralnotra.compose.feature.video.PlayerManager
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel
import com.ralnotra.compose.ui.components.PickerContent
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchState
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEffect
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.initialization.InitializationEvent
import com.ralnotra.presentation.initialization.InitializationViewModel
import com.ralnotra.presentation.scanner.ScannerEffect
import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.russhwolf.settings.SharedPreferencesSettings

import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

import timber.log.Timber

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps only the five constructor values. Slot types are checked only when invoke runs. A slot
 * that does not match the cast in the chosen branch throws ClassCastException then, not at
 * construction.
 */
class ActionTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : () -> Any? {
    /**
     * Stores kind 28, which matches no numbered branch, so invoke falls to the else branch. That
     * branch calls a on the Y2 with config, application and s, undoing the slot shuffle done here.
     */
    constructor(aldabex: Y2, config: AldabexSDKConfiguration, application: Application, s: String) :
        this(28, aldabex, s, config, application)
    /**
     * Puts braze in first and s in second. Branch 3 swaps them back, so Braze.v1 receives s,
     * braze, s1, s2 in this constructor's order.
     */
    constructor(s: String, braze: Braze, s1: String, s2: String) :
        this(3, braze, s, s1, s2)
    /**
     * Branch 21 reads key s from settings with s2 as the default and passes the string it gets to
     * function.
     */
    constructor(function: (String) -> Unit, settings: SharedPreferencesSettings, s: String, s2: String) :
        this(21, function, s, settings, s2)
    /**
     * The caller chooses kind i, and state always lands in fourth. Branches 0, 1, 13 and 19 cast
     * their state holder from that slot. This overload and the next fill the slots identically and
     * differ only in parameter position.
     */
    constructor(state: MutableState<*>, o: Any?, o1: Any?, o2: Any?, i: Int) :
        this(i, o, o1, o2, state)
    constructor(o: Any?, state: MutableState<*>, o1: Any?, o2: Any?, i: Int) :
        this(i, o, o1, o2, state)
    /**
     * Puts state1 in third and state in fourth. This fits branches 13, 15 and 20, which each read
     * two state holders from those slots.
     */
    constructor(o: Any?, o1: Any?, state: MutableState<*>, state1: MutableState<*>, i: Int) :
        this(i, o, o1, state1, state)

    /**
     * Each branch casts the slots on its own terms, so slot order is only meaningful per kind.
     * Branches 2, 5, 6, 7 and 24 return the object they build, 25 returns a string, 27 returns
     * null, and most others return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val vm = first as InitializationViewModel
            val uuid = second as String
            val activity = third as Activity?
            val retryCount = fourth as MutableState<Int>
            // Example: with the counter at 0, 1 and 2, it rises to 1, 2 and 3 and emits
            // ViewAppeared each time. Once it reads 3, nothing more is emitted.
            if (retryCount.value < 3) {
                retryCount.value = retryCount.value + 1
                vm.emit(
                    InitializationEvent.ViewAppeared(uuid)
                )
            } else {
                Timber.tag("MCDInspect").d("Max retries reached. No further attempts.")
                // A null activity skips finishing, so the only effect left is the log line.
                activity?.finish()
            }
            Unit
        }
        1 -> {
            val callback = first as (() -> Unit)?
            val tooltipState = second as TooltipState
            val coroutineScope = third as CoroutineScope
            val animationRequested = fourth as MutableState<Boolean>
            // A supplied callback replaces the default dismissal entirely; visibility is not
            // checked on that path.
            if (callback == null) {
                if (tooltipState.isVisible) {
                    coroutineScope.launch {
                        // Visibility is checked again inside the coroutine because the tooltip may
                        // have closed before the launched block runs.
                        if (tooltipState.isVisible) {
                            tooltipState.dismiss()
                        }
                    }
                    // Cleared synchronously, before the launched dismiss has a chance to finish.
                    animationRequested.value = false
                }
            } else {
                callback.invoke()
            }
            Unit
        }
        2 -> {
            // Factory branch. Its argument order differs from branches 7 and 24, which put the
            // confirm function in third, so the slots cannot be reused between these kinds.
            BottomSheetState(
                first as BottomSheetValue,
                second as Density,
                third as AnimationSpec<Float>,
                fourth as (BottomSheetValue) -> Boolean
            )
        }
        3 -> {
            Braze.v1(
                second as String,
                first as Braze,
                third as String,
                fourth as String
            )
        }
        4 -> {
            // Unlike branch 3, the Braze instance stays in first here and is passed first.
            Braze.h2(
                first as Braze,
                second as String,
                third as BrazeProperties,
                fourth as BrazeProperties
            )
        }
        5 -> {
            // Opens a trace section that is ended after the component has been built.
            Trace.beginSection("CameraFactoryAdapter#appComponent")
            val timeSource: TimeSource = SystemTimeSource()
            val previousTime = timeSource.now()
            // third is cast once to CameraFactoryAdapter. A Kotlin smart cast then lets third.e
            // and third.d be read below without casting again.
            val appComponent = DaggerCameraAppComponent.builder()
                .config(
                    CameraAppConfig(
                        first as Context,
                        second as CameraThreadConfig,
                        (third as CameraFactoryAdapter).a.value,
                        fourth as CameraInteropStateCallbackRepository,
                        third.e,
                        third.d
                    )
                ).build()
            if (Logger.isDebugEnabled("CXCP")) {
                // Elapsed time is only formatted when debug logging is enabled
                "%.3f ms".format(
                    null as Locale?,
                    DurationNs(timeSource.now().value - previousTime.value).value.toDouble() / 1_000_000.0
                )
            }
            Trace.endSection()
            // The built component becomes the return value of invoke.
            appComponent
        }
        6 -> {
            val provider = first as CameraFactoryProvider
            // A non-null provider.a is returned as it is, with no trace section and no new
            // construction. Only a null value leads to creating a CameraPipe.
            if (provider.a != null) {
                if (Logger.isDebugEnabled("CXCP")) {
                    provider.a.toString()
                }
                provider.a
            } else {
                // The try/finally closes the trace section even if building the CameraPipe throws.
                try {
                    Trace.beginSection("Create CameraPipe")
                    val timeSource: TimeSource = SystemTimeSource()
                    val previousTime = timeSource.now()
                    // The camera executor from the thread config is wrapped in a sequential
                    // executor, so camera tasks run one at a time. The interop callbacks are taken
                    // from provider.d, and the duration in fourth may be null.
                    CameraPipe(
                        CameraPipe.Config(
                            appContext = ContextUtil.getPersistentApplicationContext(second as Context),
                            threadConfig = CameraPipe.ThreadConfig(
                                cameraExecutor = CameraXExecutors.newSequentialExecutor((third as CameraThreadConfig).cameraExecutor)
                            ),
                            interopConfig = CameraPipe.CameraInteropConfig(
                                provider.d.deviceStateCallback,
                                provider.d.sessionStateCallback,
                                fourth as DurationNs?
                            )
                        )
                    ).also {
                        if (Logger.isDebugEnabled("CXCP")) {
                            // Elapsed time is only formatted when debug logging is enabled
                            "%.3f ms".format(
                                null as Locale?,
                                DurationNs(timeSource.now().value - previousTime.value).value.toDouble() / 1_000_000.0
                            )
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
        7 -> {
            BottomDrawerState(
                first as BottomDrawerValue,
                second as Density,
                third as (BottomDrawerValue) -> Boolean,
                fourth as AnimationSpec<Float>
            )
        }
        8 -> {
            val composer = first as GapComposer
            val changes = second as ChangeList
            val reader = third as SlotReader
            val state = fourth as MovableContentStateReference
            // composer.O, I, o and w are saved before being replaced. Nested finally blocks
            // restore them in reverse order. If composer.n throws, the change list and these
            // fields still return to their previous values.
            val changeManager = composer.O
            val oldChanges = changeManager.changeList
            try {
                changeManager.changeList = changes
                val oldReader = composer.I
                val oldNodeIndex = composer.o
                val oldGroupNodeCount = composer.w
                // o and w stay null only while the nested call runs; the finally below puts the
                // saved values back.
                composer.o = null
                composer.w = null
                try {
                    composer.I = reader
                    // parent reads composer.O again, which is the same object already held as
                    // changeManager.
                    val parent = composer.O
                    val insertionScope = parent.implicitRootStart
                    try {
                        // implicitRootStart is forced false only during composer.n and then
                        // restored, whatever the call does.
                        parent.implicitRootStart = false
                        // Passes the reference's content, locals and parameter, plus a literal
                        // true, while the swapped change list and reader are in place.
                        composer.n(
                            state.content,
                            state.locals,
                            state.parameter,
                            true
                        )
                    } finally {
                        parent.implicitRootStart = insertionScope
                    }
                } finally {
                    composer.I = oldReader
                    composer.o = oldNodeIndex
                    composer.w = oldGroupNodeCount
                }
            } finally {
                changeManager.changeList = oldChanges
            }
            Unit
        }
        9 -> {
            val transitionState = second as InfiniteTransition.TransitionAnimationState<Any?, *>
            val animSpec = fourth as InfiniteRepeatableSpec<Any?>
            // Values are compared with equals. Example: if first equals the current initial value
            // and third equals the current target, updateValues is skipped and the spec in fourth
            // is ignored.
            if (first != transitionState.initialValue ||
                third != transitionState.targetValue
            ) {
                transitionState.updateValues(first, third, animSpec)
            }
            Unit
        }
        10 -> {
            (first as PlayerViewModel).initializePlayer(
                second as ExoPlayer,
                third as PlayerManager.VideoConfiguration,
                fourth as VideoEventsListener
            )
            // Any result of initializePlayer is discarded; the branch returns Unit.
            Unit
        }
        11 -> {
            val sheetState: SheetState = first as SheetState
            val coroutineScope: CoroutineScope = second as CoroutineScope
            val shakeAnimation: Animatable<Float, *> = third as Animatable<Float, *>
            val onDismiss: () -> Unit = fourth as () -> Unit

            // Only a sheet that is fully expanded and has a partially expanded state steps down.
            // Any other case, including a sheet already partially expanded, hides it.
            if (sheetState.currentValue == SheetValue.Expanded &&
                sheetState.hasPartiallyExpandedState
            ) {
                // The two launches are independent, so the shake reset and the partial expand run
                // at the same time rather than one after the other.
                coroutineScope.launch {
                    shakeAnimation.animateTo(0f)
                }

                coroutineScope.launch {
                    sheetState.partialExpand()
                }
            } else {
                // The completion handler is an ImeDoneCallback built from onDismiss. It runs when
                // the hide job ends, whether it finished or was cancelled.
                coroutineScope.launch {
                    sheetState.hide()
                }.invokeOnCompletion(
                    ImeDoneCallback(17, onDismiss)
                )
            }
            Unit
        }
        12 -> {
            val drawerState: DrawerState = first as DrawerState
            val density: Density = second as Density

            val openMotionSpec: FiniteAnimationSpec<Float> =
                third as FiniteAnimationSpec<Float>
            val closeMotionSpec: FiniteAnimationSpec<Float> =
                fourth as FiniteAnimationSpec<Float>

            // Writes density and both motion specs on every call, with no comparison against the
            // current values.
            drawerState.density = density
            drawerState.openDrawerMotionSpec = openMotionSpec
            drawerState.closeDrawerMotionSpec = closeMotionSpec
            Unit
        }
        13 -> {
            (first as CoroutineScope).launch {
                val typedElement = (second as C3OrderFulfillmentSearchState.C3OrderFulfillmentSearch).typedElement
                val suggestions = fourth as MutableState<List<Any>>

                // typedElement was read before this delay, so typing during the 300 ms is not
                // seen. Example: "a" (length 1) clears the suggestions and sets third false, while
                // "ab" leaves both unchanged.
                delay(300)

                // This bare cast only enables a smart cast, so third.value can be assigned below.
                third as MutableState<Boolean>

                if (typedElement.length < 2) {
                    suggestions.value = emptyList()
                    third.value = false
                }
            }
            Unit
        }
        14 -> {
            val sheetState = first as MutableState<LocationSheetState>
            val showSearchButton = second as MutableState<Boolean>
            val viewModel = third as C3OrderLocationViewModel
            val cameraTarget = fourth as MutableState<LatLng?>
            val target = cameraTarget.value
            // The search event is emitted only when a camera target exists. The sheet update below
            // runs either way.
            if (target != null) {
                showSearchButton.value = false
                viewModel.emit(
                    C3OrderLocationEvent.SearchThisAreaPressed(target.latitude, target.longitude)
                )
            }
            // copy keeps every other sheet field. It sets the sheet expanded and clears the
            // selected restaurant.
            sheetState.value = sheetState.value.copy(isExpanded = true, selectedRestaurant = null)
            Unit
        }
        15 -> {
            val onOpen: MutableState<Boolean> = third as MutableState<Boolean>
            val onDateSelected: (PickerContent) -> Unit = second as (PickerContent) -> Unit
            val pickerContent: PickerContent = first as PickerContent
            (fourth as MutableState<String?>).value = pickerContent.title
            // The title is stored before the callback runs. The picker closes only after the
            // callback returns, so an exception there leaves it open.
            onDateSelected.invoke(pickerContent)
            onOpen.value = false
            Unit
        }
        16 -> {
            val view = first as View
            val scrollListener = second as ScrollHintListener
            val layoutListener = third as LayoutChangeListener
            val attachListener = fourth as View.OnAttachStateChangeListener
            // Undoes three registrations: the scroll listener on the view's tree observer, and the
            // layout and attach-state listeners on the view itself.
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            view.removeOnLayoutChangeListener(layoutListener)
            view.removeOnAttachStateChangeListener(attachListener)
            Unit
        }
        17 -> {
            val navigationState = first as NavigationEventState<NavigationEventInfo>
            // Sets current, back and forward info on the same state object in that order.
            navigationState.currentInfo = second as NavigationEventInfo
            navigationState.backInfo = third as List<NavigationEventInfo>
            navigationState.forwardInfo = fourth as List<NavigationEventInfo>
            Unit
        }
        18 -> {
            // A null manager turns the whole branch into a no-op.
            val clusterManager = first as ClusterManager<ClusterItem>?
            clusterManager?.apply {
                // Both click listeners are set even when their slot is null; the null value is
                // passed straight through.
                setOnClusterClickListener(second as ClusterManager.OnClusterClickListener<ClusterItem>?)
                setOnClusterItemClickListener(third as ClusterManager.OnClusterItemClickListener<ClusterItem>?)
                val newRenderer = fourth as ClusterRenderer<ClusterItem>?
                if (renderer != newRenderer) {
                    newRenderer?.let {
                        renderer = it
                    }
                }
            }
            Unit
        }
        19 -> {
            val isUnreserving = fourth as MutableState<Boolean>
            val state = third as DealsRedemptionDetailsEffect.ShowUnreserveDialog
            val viewModel = second as DealsRedemptionDetailsViewModel
            val coroutineScope = first as CoroutineScope
            // On success, the tender is deleted through the use case and a close effect is
            // emitted. On failure, a toast effect is emitted instead.
            coroutineScope.launch {
                val result = viewModel.unreserveTender(state.purchaseID, state.tenderId)
                if (result.isSuccess) {
                    viewModel.useCase.deleteTenderById(state.tenderId)
                    viewModel.emit(
                        DealsRedemptionDetailsEffect.CloseAfterUnreserve
                    )
                } else {
                    viewModel.emit(
                        DealsRedemptionDetailsEffect.ShowToast(
                            message = "No se pudo desreservar la oferta."
                        )
                    )
                }
            }
            // Cleared right after the launch, before the unreserve result is known.
            isUnreserving.value = false
            Unit
        }
        20 -> {
            val scannerViewModel = second as ScannerViewModel
            val scannerOpenState = fourth as MutableState<Boolean>
            val driveThruOrderPopup = third as MutableState<Boolean>
            // The scanner is closed first in both outcomes.
            scannerOpenState.value = false
            val restaurantId = (first as ScannerEffect.ShowErrorDialog).savedRestaurantId
            // A null or empty saved restaurant id emits the confirm event with true. Any other id
            // shows the drive-thru popup instead.
            if (restaurantId.isNullOrEmpty()) {
                scannerViewModel.emit(
                    ScannerEvent.DialogConfirmButtonPressed(true)
                )
            } else {
                driveThruOrderPopup.value = true
            }
            Unit
        }
        21 -> {
            val function = first as (String) -> Unit
            // Example: if key second is absent from the settings, the default in fourth is what
            // function receives.
            function.invoke(
                (third as SharedPreferencesSettings).getString(second as String, fourth as String)
            )
            Unit
        }
        22 -> {
            val permissionState = first as PermissionState
            val textToScanText = third as MutableState<Boolean>
            val myWebView = fourth as State<McdWebView?>
            val cameraLauncher = second as ManagedActivityResultLauncher<Uri, *>
            // When permission is granted, the launcher starts only if both the web view and its
            // imageUri are non-null, and the branch returns that let result. Otherwise the flag is
            // set before the permission request is launched.
            if (permissionState.status.isGranted) {
                myWebView.value?.let { webView ->
                    webView.imageUri?.let { uri ->
                        cameraLauncher.launch(uri)
                    }
                }
            } else {
                textToScanText.value = true
                permissionState.launchPermissionRequest()
                Unit
            }
        }
        23 -> {
            val navController = first as NavController
            val myWebView = fourth as MutableState<McdWebView?>
            val isVisible = second as MutableState<Boolean>
            val activity = third as Activity?
            Timber.tag("SmartWebViewContent")
                .d("SmartWebView: Back pressed, canGoBack=${myWebView.value?.canGoBack()}").let {
                    // Web history comes first. If the web view can go back, it is hidden and
                    // navigated back, and the navigation stack is left untouched.
                    if (myWebView.value?.canGoBack() == true) {
                        isVisible.value = false
                        myWebView.value?.goBack()
                    } else {
                        if (myWebView.value != null) {
                            // The managed web view is released only when one is held. The state is
                            // set to null in either case.
                            McdWebViewManager.releaseWebView()
                        }
                        myWebView.value = null

                        // popBackStack reports whether anything was popped. Only a false result
                        // finishes the activity.
                        val popped = navController.popBackStack()

                        Timber.tag("SmartWebViewContent")
                            .d("SmartWebView: popBackStack result: $popped")
                        if (!popped) {
                            Timber.tag("SmartWebViewContent")
                                .d("SmartWebView: Finishing activity")
                            activity?.finish()
                        }
                        Unit
                    }
                }
        }
        24 -> {
            // Same factory pattern as branches 2 and 7, with a (Float) -> Float function in the
            // fourth slot.
            SwipeToDismissBoxState(
                first as SwipeToDismissBoxValue,
                second as Density,
                third as (SwipeToDismissBoxValue) -> Boolean,
                fourth as (Float) -> Float,
            )
        }
        25 -> {
            // Example: options whose validation values are A, B, C and D produce "Tipping:
            // Returning list of A, B, C, D". The string is returned, not logged.
            StringBuilder("Tipping: Returning list of ")
                .append((first as TippingOption).validationValue)
                .append(", ")
                .append((second as TippingOption).validationValue)
                .append(", ")
                .append((third as TippingOption).validationValue)
                .append(", ")
                .append((fourth as TippingOption).validationValue)
                .toString()
        }
        26 -> {
            (first as androidx.compose.material3.s)
                .b(
                    second as () -> Unit,
                    third as ModalWideNavigationRailProperties,
                    fourth as LayoutDirection,
                )
            // Returns Unit no matter what b returns.
            Unit
        }
        27 -> {
            // A missing work spec for the UUID's string form throws before anything is started.
            val workSpec =
                (first as WorkForegroundUpdater).c
                    .getWorkSpec((second as UUID).toString())
                    ?: throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a " +
                                "ListenableWorker signals completion of work by returning an " +
                                "instance of Result."
                    )
            // A finished spec raises the same exception. Both checks run before startForeground
            // and startService, so a rejected call changes nothing.
            if (workSpec.state.isFinished) {
                throw IllegalStateException(
                    "Calls to setForegroundAsync() must complete before a " +
                            "ListenableWorker signals completion of work by returning an " +
                            "instance of Result."
                )
            }
            (first as WorkForegroundUpdater).b.startForeground(
                (second as UUID).toString(),
                third as ForegroundInfo
            )
            (fourth as Context).startService(
                SystemForegroundDispatcher.createNotifyIntent(
                    fourth,
                    workSpec.generationalId(),
                    third as ForegroundInfo
                )
            )
            // Returns null once foreground has started and the notify intent has been sent. The
            // intent carries the spec's generational id and the same ForegroundInfo.
            null
        }
        else -> {
            (first as Y2).a(
                third as AldabexSDKConfiguration,
                fourth as Application,
                second as String
            )
        }
    }
}
