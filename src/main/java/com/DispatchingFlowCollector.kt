/*
 * Routes each value a flow emits to a handler chosen by kind, which casts target, and usually the
 * value, to the types that branch expects. Kinds 0 to 20 have their own branches, and every other
 * kind takes the camera-state path. Besides target and kind, no state is kept between emissions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.inputmethod.CursorAnchorInfo

import androidx.activity.Api26Impl
import androidx.camera.camera2.pipe.compat.AndroidCameraDevice
import androidx.camera.camera2.pipe.compat.CameraState
import androidx.camera.camera2.pipe.compat.CameraStateOpen
import androidx.camera.camera2.pipe.compat.VirtualAndroidCameraDevice
import androidx.camera.camera2.pipe.compat.VirtualCameraState
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.MutableIntState
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.lifecycle.LiveDataScope
import androidx.navigation.NavController

import com.adyen.checkout.action.core.GenericActionComponent
import com.adyen.checkout.action.core.internal.ActionHandlingComponent
import com.adyen.checkout.molpay.MolpayComponent
import com.galsavik.ui.LocationPermissionState
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.payment.fragment.AdyenCreditCardFragment
import com.ralnotra.presentation.c3orderfulfillmentsearch.C3OrderFulfillmentSearchEffect
import com.ralnotra.presentation.dealsredemption.DealsRedemptionEffect

import io.reactivex.ObservableEmitter

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.reactive.FlowSubscription
import kotlinx.coroutines.flow.FlowCollector

import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState

// Forwards every emitted value to target; kind selects how it is handled.
class DispatchingFlowCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * A target or value of the wrong type for the chosen kind throws ClassCastException at the
     * cast, and an unknown kind is not rejected but handled as a camera state.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as AdyenCreditCardFragment).cardComponent.handleIntent(value as Intent)
            1 -> (target as ActionHandlingComponent).handleIntent(value as Intent)
            // Kinds 2 and 3 ignore the value, so each emission starts stylus handwriting once.
            2 -> (target as InputMethodManager).startStylusHandwriting()
            3 -> (target as ComposeInputMethodManager).startStylusHandwriting()
            // The value is ignored, and every emission reruns bag validation.
            4 -> (target as BaseCheckOutFragment).handleBagValidation()
            5 -> (target as CursorAnchorInfoController).c.updateCursorAnchorInfo(value as CursorAnchorInfo)
            6 -> {
                val dataStore = target as DataStoreImpl<*>
                // Reloading stops once the store's current state is Final, so later emissions do
                // nothing.
                if (dataStore.h.currentState !is Final<*>) {
                    dataStore.readDataAndUpdateCache(true)
                }
            }
            // Navigation effects are dropped; only CloseRedemptionFlow pops the back stack, and
            // its Boolean result is discarded.
            7 -> when (value as DealsRedemptionEffect) {
                is DealsRedemptionEffect.CloseRedemptionFlow -> (target as NavController).popBackStack()
                is DealsRedemptionEffect.Navigation -> { }
            }
            // Nulls are added as well, and whether duplicates survive depends on the collection
            // passed as target.
            8 -> (target as MutableCollection<Any?>).add(value)
            9 -> (target as LiveDataScope<Any?>).emit(value)
            10 -> {
                val subscription = target as FlowSubscription<Any?>
                subscription.subscriber.onNext(value)
                // Suspends until more items are requested once the demand is used up.
                if (FlowSubscription.d.decrementAndGet(subscription) <= 0L) {
                    // Example: after one item was requested, the first emit brings the count to 0
                    // and suspends here until it is resumed.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        FlowSubscription.e.set(subscription, continuation)
                    }
                } else {
                    // With demand left, ensureActive throws CancellationException if the coroutine
                    // was cancelled, so cancellation is noticed between items.
                    subscription.coroutineContext.ensureActive()
                }
            }
            11 -> (target as GenericActionComponent).handleIntent(value as Intent)
            12 -> {
                val pair = value as Pair<*, *>
                val state = pair.first as BottomSheetState
                // The pair's Boolean gates the update: a pair with true is ignored, and one with
                // false applies its state.
                if (!(pair.second as Boolean)) {
                    (target as BottomSheetController).setState(state)
                }
            }
            13 -> (target as MolpayComponent).handleIntent(value as Intent)
            // Any Number is accepted, so an Int 2 becomes 2.0f.
            14 -> (target as AnimationScaleTracker).animationScale.floatValue = (value as Number).toFloat()
            15 -> if (value is C3OrderFulfillmentSearchEffect.AskLocationPermission) {
                (target as LocationPermissionState).requestPermission()
            }
            // Only false triggers the navigation, and true is ignored.
            16 -> if (!(value as Boolean)) {
                (target as OrderingBaseFragmentLce).navigationToBagAfterLocationChange()
            }
            17 -> Api26Impl.setPipParamsSourceRectHint(target as Activity, value as Rect)
            18 -> (target as ObservableEmitter<Any?>).onNext(value)
            19 -> {
                val interaction = value as Interaction
                // Starts count up and ends count down, so a press followed by a focus gives 2 and
                // a later release leaves 1; other interaction types leave the count unchanged.
                when (interaction) {
                    is PressInteraction.Press, is FocusInteraction.Focus -> {
                        (target as MutableIntState).intValue = (target as MutableIntState).intValue + 1
                    }
                    is PressInteraction.Release, is FocusInteraction.Unfocus, is PressInteraction.Cancel -> {
                        (target as MutableIntState).intValue = (target as MutableIntState).intValue - 1
                    }
                }
            }
            // Any emission, whatever its value, turns the autofill highlight off.
            20 -> {
                (target as TextFieldDecoratorModifierNode).autofillHighlightOn = false
            }
            else -> {
                val newState = value as CameraState
                val cameraState = target as VirtualCameraState
                // The device replacement and the state update run under the same lock as one step.
                synchronized(cameraState.e) {
                    if (newState is CameraStateOpen) {
                        // An Open state has its device wrapped in a VirtualAndroidCameraDevice,
                        // and a new Open state carrying the wrapper is passed on in place of the
                        // original; the cast throws if the device is of another type.
                        val androidCameraDevice = newState.cameraDevice as AndroidCameraDevice
                        val virtualAndroidCameraDevice = VirtualAndroidCameraDevice(androidCameraDevice)
                        cameraState.g = virtualAndroidCameraDevice
                        cameraState.a(CameraStateOpen(virtualAndroidCameraDevice))
                    } else {
                        cameraState.a(newState)
                    }
                }
            }
        }
    }
}
