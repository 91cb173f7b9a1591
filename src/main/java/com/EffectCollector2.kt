/*
 * Routes each value a flow emits to the handler chosen by kind, casting the value, first and
 * second to the types that handler expects, so a mismatched type throws ClassCastException. Kinds
 * 0 to 9 each have a branch, and any other kind forwards to a constraints listener. The handlers
 * update Compose state, request permissions, complete camera waiters, feed ripple and magnifier
 * animations, move swipe state, prompt for reviews and notify work constraint listeners. The
 * collector keeps no state of its own between emissions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.content.Context
import androidx.activity.BackEventCompat
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.`Camera2CameraAvailabilityMonitor$startMonitoring$2`
import androidx.camera.camera2.pipe.core.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.material.SwipeableState
import androidx.compose.material.getOffset
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.navigation.NavController
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import com.galsavik.ui.LocationPermissionState
import com.ralnotra.compose.feature.onboarding.content.ConsentSlideData
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.compose.ui.utils.requestInAppReview
import com.ralnotra.presentation.onboarding.models.OnboardingInfoSlide
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionEffect
import com.ralnotra.presentation.userReview.UserReviewEffect
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector whose handling of each emitted value depends on [kind];
 * [first] and [second] hold the objects that kind works on.
 */
class EffectCollector2(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The float state goes into first and the boolean state into second, matching the casts in the
     * kind 2 branch.
     */
    constructor(state: MutableState<*>, helper: MutableFloatState) : this(helper, state, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // AskLocationPermission requests permission through first, MopUnavailable sets the
            // boolean in second to true, and Navigation is ignored here.
            0 -> when (value as C3OrderFulfillmentRestaurantSelectionEffect) {
                is C3OrderFulfillmentRestaurantSelectionEffect.AskLocationPermission ->
                    (first as LocationPermissionState).requestPermission()
                is C3OrderFulfillmentRestaurantSelectionEffect.MopUnavailable ->
                    (second as MutableState<Boolean>).value = true
                is C3OrderFulfillmentRestaurantSelectionEffect.Navigation -> Unit
            }
            1 -> {
                val cameraId = value as CameraId
                // Only emissions for the camera id named by the string in first take effect, and
                // other camera ids are dropped.
                if (cameraId == CameraId(first as String)) {
                    if (Log.DEBUG_LOGGABLE) {
                        cameraId.toString()
                    }
                    // Release everyone waiting for this camera to become available.
                    for (deferred in (second as `Camera2CameraAvailabilityMonitor$startMonitoring$2`).b) {
                        (deferred as CompletableDeferred<Unit>).complete(Unit)
                    }
                }
            }
            // Each back event marks the state in second as true and copies the gesture progress
            // into the float in first.
            2 -> {
                (second as MutableState<Boolean>).value = true
                (first as MutableFloatState).floatValue = (value as BackEventCompat).progress
            }
            // The emitted value is an index into the slide list in first, so an index outside the
            // list throws IndexOutOfBoundsException.
            3 -> {
                val onSlideShown = second as (Any?) -> Any?
                when (val slide = (first as List<*>)[(value as Number).toInt()]) {
                    is PermissionSlideData -> onSlideShown(slide.id)
                    is ConsentSlideData -> onSlideShown(slide.id)
                }
            }
            4 -> {
                // Same indexing as kind 3, but the slide must be an OnboardingInfoSlide.
                val slide = (first as List<*>)[(value as Number).toInt()] as OnboardingInfoSlide
                val shownSlides = second as MutableState<ArrayList<OnboardingInfoSlide>>
                // The list is changed in place and a slide already present is skipped, so emitting
                // index 2 twice adds its slide once.
                slide.takeIf { !shownSlides.value.contains(it) }?.let { shownSlides.value.add(it) }
            }
            5 -> {
                val interaction = value as Interaction
                val rippleNode = first as RippleNode
                // Press interactions take one of two paths depending on the node's flag. Any other
                // interaction goes to updateStateLayer with the scope held in second.
                if (interaction is PressInteraction) {
                    if (rippleNode.v) {
                        rippleNode.b(interaction)
                    } else {
                        rippleNode.w.add(interaction)
                    }
                } else {
                    rippleNode.updateStateLayer(interaction, second as CoroutineScope)
                }
            }
            6 -> {
                val offset = value as Offset
                val animatable = first as Animatable<Offset, AnimationVector2D>
                // Animate only vertical moves between specified offsets, otherwise jump.
                if (animatable.value.isSpecified && offset.isSpecified && animatable.value.y != offset.y) {
                    (second as CoroutineScope).launch { animatable.animateTo(offset) }
                } else {
                    // Also covers either offset being unspecified.
                    animatable.snapTo(offset)
                }
            }
            // The value is the anchor map and first is the target state.
            7 -> {
                val swipeableState = second as SwipeableState<Any?>
                // getOffset looks up the anchor offset mapped to first, and a state with no anchor
                // ends in the exception below.
                val targetOffset = (value as Map<Float, Any?>).getOffset(first)
                    ?: throw IllegalArgumentException("The target value must have an associated anchor.")
                swipeableState.a(targetOffset)
                // The current value is set only after the offset call returns.
                swipeableState.currentValue = first
            }
            8 -> {
                val offset = value as Offset
                val node = first as TextFieldMagnifierNodeImpl28
                // Same rule as kind 6: animate only between specified offsets whose y differs,
                // otherwise snap.
                if (node.v.value.isSpecified && offset.isSpecified && node.v.value.y != offset.y) {
                    (second as CoroutineScope).launch { node.v.animateTo(offset) }
                } else {
                    node.v.snapTo(offset)
                }
            }
            9 -> when (value as UserReviewEffect) {
                is UserReviewEffect.RequestUserReview -> {
                    // The review request uses the Context in first, and only then is the back
                    // stack popped.
                    requestInAppReview(first as Context)
                    (second as NavController).popBackStack()
                }
                is UserReviewEffect.Navigation -> Unit
            }
            else -> (first as OnConstraintsStateChangedListener)
                .onConstraintsStateChanged(second as WorkSpec, value as ConstraintsState)
        }
    }
}
