/*
 * Packs many unrelated one-argument callbacks into one function object, choosing the behavior by
 * the caseIndex fixed at construction. The argument arrives untyped, and each case casts it to the
 * type it expects, so a wrong argument for a case throws ClassCastException. Cases 0 to 9 fill in
 * keyframe specs for progress animations. The others set accessibility semantics, clip drawing at
 * the top edge, build pull-to-refresh state, test strings, lay out a serial descriptor or style a
 * graphics layer. Most cases return Unit; cases 13, 19, 24 and 26 return a Boolean or an object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.core.PruningProcessingQueue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.material3.tokens.MotionTokens
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Dp
import app.cash.zipline.internal.bridge.CallsKt
import com.ralnotra.ordering.delegates.RecentOrderDelegate
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import io.ktor.http.RangeUnits
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Any caseIndex outside 0 to 28 falls through to the else branch, which styles a graphics layer.
 */
class RecentOrderHandlerFunction(val caseIndex: Int) : (Any?) -> Any?  {
    override fun invoke(p1: Any?): Any? {
        when(caseIndex) {
            0 -> {
                // The segment that starts at the 333 ms keyframe uses easing e. The value reaches
                // 0 at 333 ms, rises to 1 by 1183 ms, and holds 1 for the rest of the 1800 ms
                // cycle.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = ProgressIndicatorKt.a
                keyframes.durationMillis = 1800
                with(keyframes) {
                    0f at 333 using ProgressIndicatorKt.e
                    1f at 1183
                }
                return Unit
            }

            1 -> {
                // Same 1800 ms cycle as case 0, but the rise from 0 to 1 is shifted later, to 1000
                // through 1567 ms.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = ProgressIndicatorKt.a
                keyframes.durationMillis = 1800
                with(keyframes) {
                    0f at 1000 using ProgressIndicatorKt.f
                    1f at 1567
                }
                return Unit
            }

            2 -> {
                // The rise here runs from 1267 ms to 1800 ms, so it ends exactly at the duration
                // and nothing is held afterwards.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = ProgressIndicatorKt.a
                keyframes.durationMillis = 1800
                with(keyframes) {
                    0f at 1267 using ProgressIndicatorKt.g
                    1f at 1800
                }
                return Unit
            }

            3 -> {
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                // Uses the material3 easing and size in place of the material ones, over a 1750 ms
                // cycle that rises from 250 ms to 1250 ms.
                val progressSize = androidx.compose.material3.ProgressIndicatorKt.a
                keyframes.durationMillis = 1750
                with(keyframes) {
                    0f at 250 using androidx.compose.material3.ProgressIndicatorKt.e
                    1f at 1250
                }
                return Unit
            }

            4 -> {
                // Climbs to 290 by 666 ms, which is half of 1332, then holds 290 for the second
                // half of the cycle.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = ProgressIndicatorKt.a
                keyframes.durationMillis = 1332
                with(keyframes) {
                    0f at 0 using ProgressIndicatorKt.h
                    290f at 666
                }
                return Unit
            }

            5 -> {
                // Over 6000 ms the value reaches 0.87 at the midpoint, then eases down to 0.1 at
                // the very end.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = androidx.compose.material3.ProgressIndicatorKt.a
                keyframes.durationMillis = 6000
                with(keyframes) {
                    0.87f at 3000 using androidx.compose.material3.ProgressIndicatorKt.f
                    0.1f at 6000
                }
                return Unit
            }

            6 -> {
                // Steps through four quarter turns, one per 1500 ms. Each takes 300 ms to move 90
                // units and is then held for 1200 ms. For example, 90 is reached at 300 ms and
                // held to 1500 ms, 180 is reached at 1800 ms, and 360 is held from 4800 ms to 6000
                // ms.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = androidx.compose.material3.ProgressIndicatorKt.a
                keyframes.durationMillis = 6000
                with(keyframes) {
                    90f at 300 using MotionTokens.EasingEmphasizedDecelerateCubicBezier
                    90f at 1500
                    180f at 1800
                    180f at 3000
                    270f at 3300
                    270f at 4500
                    360f at 4800
                    360f at 6000
                }
                return Unit
            }

            7 -> {
                // Shares the 1750 ms cycle of case 3, with its rise moved to 650 through 1500 ms.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = androidx.compose.material3.ProgressIndicatorKt.a
                keyframes.durationMillis = 1750
                with(keyframes) {
                    0f at 650 using androidx.compose.material3.ProgressIndicatorKt.e
                    1f at 1500
                }
                return Unit
            }

            8 -> {
                // Rises from 900 ms to 1750 ms, so it ends on the duration, as case 2 does.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = androidx.compose.material3.ProgressIndicatorKt.a
                keyframes.durationMillis = 1750
                with(keyframes) {
                    0f at 900 using androidx.compose.material3.ProgressIndicatorKt.e
                    1f at 1750
                }
                return Unit
            }

            9 -> {
                // The mirror of case 4: the value stays at 0 until 666 ms and then climbs to 290
                // in the second half.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                val progressSize = ProgressIndicatorKt.a
                keyframes.durationMillis = 1332
                with(keyframes) {
                    0f at 666 using ProgressIndicatorKt.h
                    // This reads durationMillis back from the spec, so it picks up the 1332 set
                    // above; moving that assignment below this keyframe would change the end time.
                    290f at keyframes.durationMillis
                }
                return Unit
            }

            10 -> {
                p1 as SemanticsPropertyReceiver
                val progressSize = ProgressIndicatorKt.a
                return Unit
            }

            11 -> {
                val progressRangeInfoIndeterminate = ProgressBarRangeInfo.Indeterminate
                val receiver = p1 as SemanticsPropertyReceiver
                // Marks the node as showing indeterminate progress, so no current value is exposed
                // to accessibility services.
                receiver.progressBarRangeInfo = progressRangeInfoIndeterminate
                return Unit
            }

            12 -> {
                p1 as XmlParserHolder
                return Unit
            }

            13 -> {
                p1 as Unit
                // Always answers false, whatever the Unit argument.
                return false
            }

            14 -> {
                p1 as List<*>
                val companion = PruningProcessingQueue.Companion
                return Unit
            }

            15 -> {
                p1 as List<*>
                val companion = PruningProcessingQueue.Companion
                return Unit
            }

            16 -> {
                p1 as SemanticsPropertyReceiver
                val progressSize = PullRefreshIndicatorKt.a
                return Unit
            }

            17 -> {
                // Case 18 repeats this drawing path unchanged; only the PullToRefreshDefaults
                // reference differs.
                val drawScope = p1 as ContentDrawScope
                val clip = ClipOp.Intersect
                // Unbounded horizontally, clipped at the top edge only
                val startX = -Float.MAX_VALUE
                val startY = 0f
                val endX = Float.MAX_VALUE
                val endY = Float.MAX_VALUE
                val canvas = drawScope.drawContext
                val size = canvas.size
                // The canvas is saved before clipping, and the finally block passes the size
                // captured before drawing to DrawContextUtils.restoreAndResize, so that call runs
                // even when drawContent throws.
                canvas.canvas.save()
                try {
                    // Intersecting with this rectangle cuts off only content drawn above y = 0, so
                    // overflow to the left, right and bottom still shows.
                    canvas.transform.clipRect(startX, startY, endX, endY, clip)
                    drawScope.drawContent()
                } finally {
                    DrawContextUtils.restoreAndResize(canvas, size)
                }
                return Unit
            }

            18 -> {
                val drawScope = p1 as ContentDrawScope
                val defaults = PullToRefreshDefaults
                val clip = ClipOp.Intersect
                val startX = -Float.MAX_VALUE
                val startY = 0f
                val endX = Float.MAX_VALUE
                val endY = Float.MAX_VALUE
                val canvas = drawScope.drawContext
                val size = canvas.size
                canvas.canvas.save()
                try {
                    canvas.transform.clipRect(startX, startY, endX, endY, clip)
                    drawScope.drawContent()
                } finally {
                    DrawContextUtils.restoreAndResize(canvas, size)
                }
                return Unit
            }

            19 -> {
                p1 as Float
                // The returned state's Animatable starts at the Float passed in, so the caller
                // picks the initial value.
                val animatable = Animatable(p1, Float.VectorConverter)
                val scope = PullToRefreshStateImpl(animatable)
                return scope
            }

            20 -> {
                p1 as Int
                return Unit
            }

            21 -> {
                p1 as SemanticsPropertyReceiver
                // Marks the node as a heading for accessibility navigation.
                p1.heading()
                return Unit
            }

            22 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            23 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }

            24 -> {
                p1 as String
                // Returns true only for an exact, case-sensitive match with the bytes range unit
                // token.
                return p1 == RangeUnits.Bytes.unitToken
            }

            25 -> {
                // Declares four elements in the order service, function, callback, args. That
                // order fixes element indexes 0 to 3, so reordering changes the serialized layout.
                // Only args takes its descriptor from CallsKt.a instead of a String serializer.
                val builder = p1 as ClassSerialDescriptorBuilder
                val stringSerializer = String.serializer()
                builder.element("service", stringSerializer.descriptor)
                val functionName = String.serializer()
                builder.element("function", functionName.descriptor)
                val callbackId = String.serializer()
                builder.element("callback", callbackId.descriptor)
                val argsJson = CallsKt.a
                builder.element("args", argsJson)
                return Unit
            }

            26 -> {
                p1 as DragAndDropEvent
                // Accepts every drag-and-drop event by returning true without looking at it.
                return true
            }

            27 -> {
                p1 as Throwable
                val receiver = RecentOrderDelegate.ViewHolder.staticFlag
                return Unit
            }

            28 -> {
                p1 as SemanticsPropertyReceiver
                // Hides the node from accessibility services.
                p1.hideFromAccessibility()
                return Unit
            }

            else -> {
                // Sets a shadow elevation of 4 and a rounded shape with CornerRadius.s. Because
                // clip is false, content can draw past the rounded corners while the shadow
                // follows the shape.
                p1 as GraphicsLayerScope
                p1.shadowElevation = 4f
                val shape = RoundedCornerShape(Dp(CornerRadius.s.value))
                p1.shape = shape
                p1.clip = false
                return Unit
            }
        }
    }
}
