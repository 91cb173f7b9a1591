/*
 * Runs one of many unrelated suspend tasks, picked by the integer variant, so a single function
 * object can stand in for many coroutine bodies. Each branch casts subject, argument and sometimes
 * the receiver passed to invoke to the types it expects, then does one job: collecting a view
 * model flow into a state or effect collector, forwarding an ad-selection request, polling once
 * per frame, or registering a listener or callback on a producer scope and removing it when that
 * scope closes. The instance holds only its three constructor values, and there is no other shared
 * state. Callers must pair each variant with objects of matching types; any mismatch fails at the
 * cast with an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.camera.camera2.pipe.compat.Api28Compat
import androidx.camera.camera2.pipe.compat.Camera2Backend
import androidx.camera.camera2.pipe.compat.Camera2CameraAvailabilityMonitor
import androidx.camera.camera2.pipe.compat.`Camera2CameraAvailabilityMonitor$availableCameraFlow$1$availabilityCallback$1`
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache
import androidx.camera.camera2.pipe.compat.`Camera2DeviceCache$createCameraIdListFlow$1$callback$1`
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.`BottomSheetNavigator$sheetContent$1$retainedEntry$2$1$invokeSuspend$$inlined$transform$1`
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.BlockRunner
import androidx.lifecycle.LiveDataScopeImpl
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionFromOutcomesConfig
import androidx.privacysandbox.ads.adservices.adselection.GetAdSelectionDataRequest
import androidx.privacysandbox.ads.adservices.adselection.PersistAdSelectionResultRequest
import androidx.privacysandbox.ads.adservices.adselection.ReportEventRequest
import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest
import androidx.privacysandbox.ads.adservices.adselection.UpdateAdCounterHistogramRequest
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import app.mcdonalds.renridex.api.C3Header
import com.ralnotra.payment.fragment.AdyenCreditCardFragment
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.accounttransfer.AccountTransferViewModel
import com.ralnotra.presentation.c3menuselector.C3MenuSelectorViewModel
import com.ralnotra.presentation.login.c3Auth.C3AuthenticationTestViewModel
import com.adyen.checkout.card.CardComponentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.relocation.bringIntoView

/**
 * Coroutine body chosen by [variant]. Instances built with only an argument
 * take their scope from the receiver passed to [invoke].
 */
class AnimatedShapeCollector(
    private val subject: Any?,
    private val argument: Any?,
    private val variant: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves subject null, so this form only suits branches that never read subject (12, 13, 17,
     * 19, 20, 28 and the else branch); any other branch fails when it casts the null subject.
     */
    constructor(argument: Any?, variant: Int) : this(null, argument, variant)

    /**
     * Any variant outside 0 to 28, including a negative one, falls to the else branch. Branches
     * written as return run hand back the callee's result, and every other branch ends at the
     * final return Unit. Only branches 12, 13, 17, 19, 20, 28 and else read the receiver.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (variant) {

            // collect suspends until the flow completes or the coroutine is cancelled, so Unit
            // comes only after that; branches 1 and 23 differ only in the view model and the
            // number passed to EffectCollector2.
            0 -> run {
                val flow = (subject as AccountDetailsViewModel).state
                flow.collect(EffectCollector2(argument as MutableState<*>, 0))
            }

            1 -> run {
                val flow = (subject as AccountTransferViewModel).state
                flow.collect(EffectCollector2(argument as MutableState<*>, 4))
            }

            // The !! throws NullPointerException when the holder has no manager, in this branch
            // and in branches 3 to 8, so callers see an exception rather than a null result.
            2 -> return run {
                val target = (subject as AdSelectionHolder).adSelectionManager!!
                return target.getAdSelectionData(argument as GetAdSelectionDataRequest)
            }

            3 -> return run {
                val target = (subject as AdSelectionHolder).adSelectionManager!!
                return target.persistAdSelectionResult(argument as PersistAdSelectionResultRequest)
            }

            // The manager's result is dropped here and in branches 5 and 8, so these branches
            // return Unit.
            4 -> run {
                val target = (subject as AdSelectionHolder).adSelectionManager!!
                target.reportEvent(argument as ReportEventRequest)
            }

            5 -> run {
                val target = (subject as AdSelectionHolder).adSelectionManager!!
                target.reportImpression(argument as ReportImpressionRequest)
            }

            6 -> return run {
                val target = (subject as AdSelectionHolder).adSelectionManager!!
                return target.selectAds(argument as AdSelectionConfig)
            }

            7 -> return run {
                val target = (subject as AdSelectionHolder).adSelectionManager!!
                return target.selectAds(argument as AdSelectionFromOutcomesConfig)
            }

            8 -> run {
                val target = (subject as AdSelectionHolder).adSelectionManager!!
                target.updateAdCounterHistogram(argument as UpdateAdCounterHistogramRequest)
            }

            // delay is cancellable, so if the coroutine is cancelled within the 400 ms, invoke is
            // never called with argument.
            9 -> {
                delay(timeMillis = 400)
                (subject as DelayedInvoker).invoke(argument)
            }

            10 -> run {
                val instance = subject as AdyenCreditCardFragment
                val reference = instance.cardReference
                instance.addCreditCard(reference, argument as CardComponentState)
            }

            11 -> {
                withFrameMillis { }
                // After waiting one frame, a null flow ends the branch at once with Unit and
                // nothing is collected.
                val flow = (subject as AndroidLegacyPlatformTextInputServiceAdapter).a() ?: return Unit
                flow.collect(FlowCollectorAdapter(argument as InputMethodManager, 2))
            }

            12 -> {
                val instance = receiver as ScopeHolder
                val session = argument as AndroidPlatformTextInputSession
                // The continuation is never resumed, so the branch suspends until cancellation;
                // input is started inside the block, and the handler made from the scope holder
                // and session runs when the coroutine is cancelled.
                suspendCancellableCoroutine<Nothing> { cont ->
                    session.b.startInput()
                    cont.invokeOnCancellation(handler = CancellationHandler(instance, session, 1))
                }
            }

            13 -> {
                val instance = receiver as CoroutineScope
                val popupLayout = argument as PopupLayout
                // Polls once per animation frame for as long as the receiver scope is active;
                // cancelling that scope ends the loop, so polling stops with it.
                while (instance.isActive) {
                    withInfiniteAnimationFrameNanos { }
                    popupLayout.pollForLocationOnScreenChange()
                }
            }

            14 -> {
                // Waits for one frame before subscribing, so values emitted to the shared flow
                // before that frame are not seen by this collector.
                withFrameMillis { }
                (subject as MutableSharedFlow<*>).collect(FlowCollectorAdapter(argument as ComposeInputMethodManager, 3))
            }

            15 -> {
                (subject as AnimatedShapeState).animateToShape(argument as RoundedCornerShape)
            }

            16 -> return run {
                val target = (subject as AsyncFontListLoader).e
                // Returns whatever awaitLoad yields for the font, and it suspends until that call
                // finishes.
                return target.awaitLoad(argument as Font)
            }

            17 -> run {
                val instance = argument as BaseConstraintController
                val trackSend = receiver as ProducerScope<*>
                val listener = `BaseConstraintController$track$1$listener$1`(instance, trackSend)
                // The listener is added before awaitClose, so updates can reach the producer while
                // it waits; when the channel closes or the producer is cancelled, awaitClose runs
                // the close handler built from the same controller and listener.
                instance.a.addListener(listener)
                trackSend.awaitClose(CloseHandler(instance, listener, 17))
            }

            18 -> run {
                val focusState = subject as FocusState
                val state = argument as TooltipState
                // When focused, only show runs, because the second check needs !isFocused; when
                // not focused, dismiss runs only if the tooltip is still visible, so a hidden
                // tooltip is left as it is.
                if (focusState.isFocused) {
                    state.show(mutatePriority = MutatePriority.PreventUserInput)
                }
                if (state.isVisible && !focusState.isFocused) {
                    state.dismiss()
                }
            }

            19 -> run {
                val instance = argument as BlockRunner
                val scope = receiver as CoroutineScope
                // The block runs in a LiveDataScopeImpl bound to the receiver's coroutine context;
                // the second invoke runs only if the block returns normally and is skipped if it
                // throws or is cancelled.
                val liveDataScope = LiveDataScopeImpl(instance.a, scope.coroutineContext)
                instance.b.invoke(liveDataScope)
                instance.e.invoke()
            }

            20 -> run {
                val instance = argument as BottomSheetNavigator
                val scope = receiver as ProduceStateScope<*>
                // Builds a cold flow from the back-stack transform and passes every emitted value
                // to the produce-state scope through ProduceStateCollector; collection lasts as
                // long as the upstream keeps emitting.
                flow(
                    `BottomSheetNavigator$sheetContent$1$retainedEntry$2$1$invokeSuspend$$inlined$transform$1`(
                        instance.backStack,
                        null,
                        instance,
                    ) as suspend FlowCollector<Any?>.() -> Unit
                ).collect(ProduceStateCollector(scope, 0))
            }

            21 -> run {
                val target = subject as BringIntoViewTarget
                // The rectangle is wrapped in a BringIntoViewRectRequest before it goes to the
                // target, and the branch suspends until bringIntoView returns.
                target.bringIntoView(BringIntoViewRectRequest(argument as Rect, 7))
            }

            22 -> run {
                (subject as BringIntoViewResponderNode).bringIntoView(argument as BringIntoViewRequest)
            }

            23 -> run {
                val flow = (subject as C3AuthenticationTestViewModel).state
                flow.collect(EffectCollector2(argument as MutableState<*>, 5))
            }

            24 -> run {
                val flow = (subject as C3AuthenticationTestViewModel).effect
                // Unlike branches 0, 1 and 23, this collects the effect flow with a collector that
                // holds the Context rather than a MutableState.
                flow.collect(EffectCollector(argument as Context))
            }

            25 -> return run {
                val instance = subject as Map<C3Header, suspend () -> Any?>
                // A header with no provider yields null without throwing, while a provider
                // returning a value that is neither null nor a String throws at the cast.
                return instance[argument as C3Header]?.invoke() as String?
            }

            26 -> run {
                val flow = (subject as C3MenuSelectorViewModel).effect
                // Each effect is handled by ActionEffectCollector, which holds the given
                // no-argument callback.
                flow.collect(ActionEffectCollector(argument as () -> Unit))
            }

            27 -> run {
                val cameraId = argument as String
                val instance = subject as Camera2Backend
                val deviceCache = instance.b
                // Both lookups use the same camera id, and their results are dropped, so only
                // their side effects matter to this branch.
                deviceCache.getOrInitializeDeviceSetupCompat_0r8Bogc(cameraId)
                deviceCache.getOrInitializeDeviceSetupWrapper_0r8Bogc(cameraId)
            }

            28 -> run {
                val instance = argument as Camera2CameraAvailabilityMonitor
                val trackSend = receiver as ProducerScope<*>
                val callback = `Camera2CameraAvailabilityMonitor$availableCameraFlow$1$availabilityCallback$1`(trackSend)
                // The !! throws if the reference no longer yields a CameraManager, and this
                // happens before any callback is registered.
                val cameraManager = (instance.a.get() as CameraManager?)!!
                Api28Compat.registerAvailabilityCallback(
                    cameraManager,
                    instance.b.camera2Executor,
                    callback
                )
                // Suspends until the producer closes, then runs the CallbackUnregistrar built from
                // the same manager and callback.
                trackSend.awaitClose(CallbackUnregistrar(cameraManager, callback, 19))
            }

            else -> run {
                // Every variant not matched above lands here, so a wrong variant number surfaces
                // as a failed cast on the receiver or the argument.
                val trackSend = receiver as ProducerScope<*>
                val instance = argument as Camera2DeviceCache
                val callback = `Camera2DeviceCache$createCameraIdListFlow$1$callback$1`(instance, trackSend)
                val cameraManager = instance.a.get() as CameraManager
                // The callback is registered before the first list is sent, so availability
                // changes that happen during the initial read still reach it.
                cameraManager.registerAvailabilityCallback(callback, instance.b.camera2Handler)
                val flowLock = instance.f
                // Only reading the cached list is guarded by the lock; sending happens outside it,
                // so the lock is never held while the producer suspends.
                val cachedCameraIdList = synchronized(flowLock) { instance.openableCameras }
                if (cachedCameraIdList != null) {
                    instance.sendCameraIdList(trackSend, cachedCameraIdList)
                } else {
                    // Runs only when nothing is cached; a null result sends nothing, and the
                    // producer goes straight to awaitClose.
                    val cameraIdList = instance.readCameraIds()
                    if (cameraIdList != null) {
                        instance.sendCameraIdList(trackSend, cameraIdList)
                    }
                }
                // Keeps the flow open until its collector cancels, then runs the
                // CallbackUnregistrar built from the same manager and callback.
                trackSend.awaitClose(CallbackUnregistrar(cameraManager, callback, 21))
            }
        }

        // Reached by every branch without its own return, including the collecting ones once their
        // flows complete.
        return Unit
    }
}
