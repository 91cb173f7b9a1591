/*
 * One function object that serves as many unrelated callbacks, with kind choosing the behaviour.
 * target is the captured object, flag is the captured boolean, and the invoke argument is whatever
 * the caller supplies. Each branch casts target and the argument to the types it expects, so
 * pairing a kind with values of other types throws ClassCastException. Branches that only cause
 * side effects return Unit; the others return the value they compute or the result of the call
 * they delegate to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`
import androidx.activity.compose.`PredictiveBackHandlerKt$PredictiveBackHandler$lambda$3$0$$inlined$onStopOrDispose$1`
import androidx.camera.camera2.adapter.CameraControlAdapter
import androidx.camera.camera2.adapter.CaptureResultAdapter
import androidx.camera.camera2.adapter.asVoidListenableFuture
import androidx.camera.camera2.impl.`CapturePipelineImpl$toCameraCaptureResult$frameInfo$1`
import androidx.camera.camera2.impl.CapturePipelineImpl
import androidx.camera.camera2.pipe.FrameMetadata
import androidx.camera.core.impl.ConvergenceUtils
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.SliderState
import androidx.compose.material3.c
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import com.aldabex.mobile.fortersdk.Y2
import com.google.android.gms.maps.GoogleMap
import com.ralnotra.compose.feature.smartwebview.`SmartWebViewScreenKt$SmartWebViewContent$lambda$42$0$$inlined$onDispose$1`
import com.ralnotra.core.PhraseKeys
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity
import com.ralnotra.presentation.deals.utils.DaysOfWeekStringFormatterImpl

import io.ktor.http.a
import io.ktor.http.d
import io.ktor.http.g

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.WhenToOutput
import kotlinx.datetime.format.char
import kotlinx.datetime.format.outputIfNeeded

import mcdonalds.core.extension.hasCoarseLocationPermission

import shared.utils.EdgeToEdgeController

import timber.log.Timber

public class DispatchLambda11(
    public val target: Any?,
    public val flag: Boolean,
    public val kind: Int,
) : (Any?) -> Any? {

    /**
     * Takes the same three values with flag first and forwards them to the primary constructor in
     * its own order.
     */
    public constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override fun invoke(it: Any?): Any? = when (kind) {
        // Sets the back callback's enabled state from flag, then returns the stop/dispose object
        // built from the effect scope and that callback.
        0 -> {
            val callback = target as BackEnabledCallback
            val receiver = it as LifecycleStartStopEffectScope
            callback.setBackEnabled(flag)
            `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(receiver, callback)
        }
        1 -> {
            // Turns low-light boost on or off through the adapter's g member, and returns a future
            // that carries no value.
            val receiver = target as CameraControlAdapter
            receiver.g.setLowLightBoostAsync(flag).asVoidListenableFuture()
        }
        2 -> {
            // Wraps the frame's metadata and frame number in a CaptureResultAdapter and returns
            // whether 3A has converged for it. flag is passed straight through as is3AConverged's
            // second argument.
            val receiver = target as CapturePipelineImpl
            val frameMetadata = it as FrameMetadata
            ConvergenceUtils.is3AConverged(
                    CaptureResultAdapter(
                        receiver.n,
                        frameMetadata.frameNumber,
                        `CapturePipelineImpl$toCameraCaptureResult$frameInfo$1`(receiver, frameMetadata)
                    ), flag
                )
        }
        3 -> {
            // A byte found in set a or set g is appended as its own character, so a space in
            // either set stays a space whatever flag is. Any other byte is written through d,
            // except that a space becomes '+' when flag is true.
            val sb = target as StringBuilder
            val byte = it as Byte
            if (!a.contains(byte) && !g.contains(byte)) {
                if (flag && byte == ' '.code.toByte()) sb.append('+') else sb.append(d(byte))
            } else {
                sb.append(byte.toInt().toChar())
            }
            Unit
        }
        4 -> {
            // Three or more days collapse to a range made from only the first and last entries,
            // whatever lies between them. For example, [MONDAY, TUESDAY, FRIDAY] with flag false
            // gives the short names of Monday and Friday joined by " - ". flag picks the
            // translated accessibility phrase and full names over short names. An empty list gives
            // an empty string.
            val receiver = target as DaysOfWeekStringFormatterImpl
            it as List<DayOfWeek>
            when {
                it.size >= 3 -> {
                    val start = it.first()
                    val end = it.last()

                    if (flag) {
                        receiver.remoteStringRepository.translate(
                            PhraseKeys.DEAL_DETAIL_RULE_AVAILABLE_WEEKDAYS_RANGE_ACCESSIBILITY_LABEL,
                            mapOf(
                                "start_day" to receiver.weekDayName(start),
                                "end_day" to receiver.weekDayName(end)
                            )
                        )
                    } else {
                        receiver.weekDayShortName(start) + " - " + receiver.weekDayShortName(end)
                    }
                }
                flag -> it.joinToString(", ") { day -> receiver.weekDayName(day) }
                else -> it.joinToString(", ") { day -> receiver.weekDayShortName(day) }
            }
        }
        5 -> {
            // When flag is true, the map is configured, and the my-location layer is enabled only
            // if coarse location permission is held. When flag is false, the map is frozen and
            // detached: gestures are turned off, any running flowJob is cancelled, and the camera
            // listeners and my-location are cleared.
            val receiver = target as DeliveryAddressEditorActivity
            val googleMap = it as GoogleMap
            if (flag) {
                receiver.configureMap(googleMap)
                if (receiver.hasCoarseLocationPermission()) googleMap.isMyLocationEnabled = true
            } else {
                googleMap.uiSettings.setAllGesturesEnabled(false)
                receiver.flowJob?.cancel()
                googleMap.setOnCameraMoveListener(null)
                googleMap.setOnCameraMoveStartedListener(null)
                googleMap.setOnCameraIdleListener(null)
                googleMap.setMyLocationEnabled(false)
            }
            Unit
        }
        6 -> {
            // Marks the node as a radio button selected by flag. The state description is only
            // overwritten when the captured text is non-null.
            val stateText = target as String?
            val receiver = it as SemanticsPropertyReceiver
            receiver.role = Role.RadioButton
            receiver.selected = flag
            if (stateText != null) {
                receiver.stateDescription = stateText
            }
            Unit
        }
        7 -> {
            // Same as kind 0, but for the predictive back callback.
            val callback = target as PredictiveBackEnabledCallback
            val receiver = it as LifecycleStartStopEffectScope
            callback.setBackEnabled(flag)
            `PredictiveBackHandlerKt$PredictiveBackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(receiver, callback)
        }
        8 -> {
            // translationY = position - height keeps the indicator just above its container until
            // it is pulled. While flag is set and no refresh is running, it scales with the eased
            // pull fraction. For example, position 40 and threshold 80 give 0.5 into
            // LinearOutSlowInEasing, with the result clamped to 0..1.
            val receiver = target as PullRefreshState
            val drawScope = (it as GraphicsLayerScope)

            drawScope.translationY = receiver.position - drawScope.size.height
            if (flag && !receiver.refreshing) {
                val transform = LinearOutSlowInEasing.transform(receiver.position / receiver.threshold).coerceIn(0f, 1f)
                drawScope.scaleX = transform
                drawScope.scaleY = transform
            }
            Unit
        }
        9 -> {
            // A slider with flag false is marked disabled. Its state description comes from c
            // applied to the current value, and its progress action is a ProgressActionLambda over
            // this state.
            val receiver = target as SliderState
            val semantics = it as SemanticsPropertyReceiver
            if (!flag) semantics.disabled()
            semantics.stateDescription = c(receiver.value)
            semantics.setProgress(action = ProgressActionLambda(receiver, 1))
            Unit
        }
        10 -> {
            // flag means fullscreen: the default insets are turned off for it and back on
            // otherwise. The returned dispose object is built from the same controller.
            val receiver = target as EdgeToEdgeController
            it as DisposableEffectScope
            Timber.tag("SmartWebViewContent").d("SmartWebView: isFullscreen=$flag")
            if (flag) {
                receiver.disableDefaultInsets()
            } else {
                receiver.enableDefaultInsets()
            }
            `SmartWebViewScreenKt$SmartWebViewContent$lambda$42$0$$inlined$onDispose$1`(receiver)
        }
        11 -> {
            // Appends the offset's minutes-of-hour field, preceded by ':' when flag is set. It
            // then passes the WhenToOutput and a FlagLambda carrying flag to outputIfNeeded.
            val receiver = target as WhenToOutput
            val minutes = it as DateTimeFormatBuilder.WithUtcOffset
            if (flag) minutes.char(':')
            minutes.offsetMinutesOfHour()
            minutes.outputIfNeeded(receiver, FlagLambda(flag, 8))
            Unit
        }
        else -> {
            (target as Y2).a(flag, it as Throwable?)
        }
    }
}
