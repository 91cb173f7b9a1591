/*
 * Packs fifteen unrelated behaviours into one three-argument function. The caseId, fixed at
 * construction, picks the branch, and each call casts its untyped arguments to that branch's
 * expected types, so a mismatch throws ClassCastException. Six branches are composable bodies that
 * take a value, the Composer and a changed mask, and build an animation spec or a modifier inside
 * a replace group. Three are layout measure blocks taking a scope, a measurable and constraints.
 * The rest are a retry predicate, two callbacks that take two paths and rethrow an exception, and
 * three type-only no-ops. No state is kept between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.rememberWindowInsetsConnection
import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Radius
import com.ralnotra.compose.feature.smartwebview.PermissionGrantType
import com.ralnotra.lib.networking.clients.shouldRetryHttpRequest
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import java.nio.file.Path

/**
 * A caseId outside 0–13 is not rejected; every such value runs the final branch.
 */
class ComposeLambdaDispatcher(val caseId: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            // This branch only checks the argument types and returns Unit, so a mismatched
            // argument still fails with ClassCastException.
            0 -> {
                p1 as PermissionGrantType
                p2 as List<*>
                p3 as Function1<*, *>
                Unit
            }

            // Spec for a Boolean transition. A false→true segment gets a 120 ms decelerating
            // tween. Every other segment, including true→false, waits 74 ms and then finishes in 1
            // ms, so the value effectively jumps at about 75 ms.
            1 -> {
                val segment = p1 as Transition.Segment<Boolean>
                val composer = p2 as Composer
                val changed = p3 as Int
                // startReplaceGroup and endReplaceGroup must stay paired on every path through the
                // branch, or the composer's group nesting breaks. The trace calls likewise pair up
                // and run only while a trace is being recorded.
                composer.startReplaceGroup(445475263)
                if (isTraceInProgress()) {
                    traceEventStart(
                        445475263, changed, -1,
                        "androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:162)"
                    )
                }
                val spec: TweenSpec<Any?> = if (with(segment) { false isTransitioningTo true }) {
                    tween(durationMillis = 120, easing = LinearOutSlowInEasing)
                } else {
                    tween(durationMillis = 1, delayMillis = 74)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                spec
            }

            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(-946488391)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -946488391, changed, -1,
                        "com.ralnotra.compose.ui.utils.extensions.flip.<anonymous> (ModifierExtensions.kt:66)"
                    )
                }
                // An x scale of -1 mirrors the content left to right, while a y scale of 1 leaves
                // it vertically unchanged.
                val flipped = modifier.scale(-1.0f, 1.0f)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                flipped
            }

            // Cases 3 and 4 accept null for every argument, only check types and return Unit. They
            // differ only in the slot editor type they expect.
            3 -> {
                p1 as Applier<*>?
                p2 as SlotTableEditor?
                p3 as RememberManager?
                Unit
            }

            4 -> {
                p1 as Applier<*>?
                p2 as SlotWriter?
                p3 as RememberManager?
                Unit
            }

            // Measures the child with the incoming constraints and reports a height shortened by
            // Radius.xl in pixels. For example, a 100 px child with a 16 px radius lays out as 100
            // wide by 84 high. Placement is handed to PlacementLambda.
            5 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                val radiusPx = with(scope) { Radius.xl.roundToPx() }
                scope.layout(
                    placeable.width,
                    placeable.height - radiusPx,
                    placementBlock = PlacementLambda(placeable, 19)
                )
            }

            6 -> {
                // Cases 6 and 7 ignore both paths and rethrow the exception, so any failure passed
                // to this callback propagates to its caller instead of being skipped.
                p1 as Path
                p2 as Path
                val exception = p3 as Exception
                throw exception
            }

            7 -> {
                p1 as Path
                p2 as Path
                val exception = p3 as Exception
                throw exception
            }

            8 -> {
                // The retry decision rests only on the response handed to shouldRetryHttpRequest;
                // the context and request are cast but otherwise unused.
                p1 as HttpRetryShouldRetryContext
                p2 as HttpRequest
                val response = p3 as HttpResponse
                shouldRetryHttpRequest(response)
            }

            9 -> {
                // Returns the modifier made clickable with a null indication, so taps on it are
                // consumed without visual feedback.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(-1352861200)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1352861200, changed, -1,
                        "shared.utils.preventClickThrough.<anonymous> (PreventClickThrough.kt:13)"
                    )
                }
                // The two remembered values occupy consecutive slots, so these reads must stay in
                // this order. Each value is created only when its slot is still Empty, on first
                // composition, and is reused afterwards.
                var interactionSource = composer.rememberedValue()
                if (interactionSource === Composer.Empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    onClick = ClickActionLambda(18)
                    composer.updateRememberedValue(onClick)
                }
                val clickable = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = onClick as () -> Unit
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                clickable
            }

            10 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Forces a square at least 32 dp per side. The min constraints are zeroed so the
                // child may measure smaller, then the side becomes the largest of width, height
                // and 32 dp. At density 2, a 50×30 px child gives 64×64 and an 80×30 px child
                // gives 80×80.
                val minSizePx = with(scope) { 32.dp.roundToPx() }
                val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
                val size = maxOf(placeable.width, maxOf(placeable.height, minSizePx))
                scope.layout(size, size, placementBlock = SizedPlacementLambda(placeable, size, 6))
            }

            11 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                // The child's size passes through unchanged, and CornerSizeAlignmentLine is
                // published at half the height, rounded down by integer division; a 49 px height
                // gives 24.
                val halfHeight = placeable.height / 2
                scope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf(CornerSizeAlignmentLine to halfHeight),
                    PlacementLambda(placeable, 23)
                )
            }

            // Spec for a Boolean transition. A false→true segment runs 150 ms linearly after a 100
            // ms delay, and every other segment runs 100 ms linearly with no delay.
            12 -> {
                val segment = p1 as Transition.Segment<Boolean>
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(297582231)
                if (isTraceInProgress()) {
                    traceEventStart(
                        297582231, changed, -1,
                        "androidx.compose.material.TabTransition.<anonymous> (Tab.kt:271)"
                    )
                }
                val spec: TweenSpec<Any?> = if (with(segment) { false isTransitioningTo true }) {
                    tween(durationMillis = 150, delayMillis = 100, easing = LinearEasing)
                } else {
                    tween(durationMillis = 100, easing = LinearEasing)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                spec
            }

            13 -> {
                val segment = p1 as Transition.Segment<TextFieldFocusState>
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(1849239065)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1849239065, changed, -1,
                        "androidx.compose.material.TextFieldTransitionScope.Transition.<anonymous> (TextFieldImpl.kt:305)"
                    )
                }
                val focused = TextFieldFocusState.Focused
                val unfocusedEmpty = TextFieldFocusState.UnfocusedEmpty
                // Conditions are tested in order. Focused→UnfocusedEmpty takes 67 ms.
                // UnfocusedEmpty→Focused and UnfocusedNotEmpty→UnfocusedEmpty both start after 67
                // ms and run for 83 ms. Every other segment uses a default spring, which has no
                // fixed duration.
                val spec: FiniteAnimationSpec<Any?> = with(segment) {
                    if (focused isTransitioningTo unfocusedEmpty) {
                        tween(durationMillis = 67, easing = LinearEasing)
                    } else if (!(unfocusedEmpty isTransitioningTo focused) &&
                        !(TextFieldFocusState.UnfocusedNotEmpty isTransitioningTo unfocusedEmpty)
                    ) {
                        spring()
                    } else {
                        tween(durationMillis = 83, delayMillis = 67, easing = LinearEasing)
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                spec
            }

            else -> {
                // Connects the modifier's nested scrolling to the bottom side of the IME window
                // insets.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(-369978792)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -369978792, changed, -1,
                        "androidx.compose.foundation.layout.imeNestedScroll.<anonymous> (WindowInsetsConnection.android.kt:76)"
                    )
                }
                // rememberWindowInsetsConnection is a composable call that remembers its
                // connection, so it must stay between the start and end group calls.
                val scrolled = modifier.nestedScroll(
                    rememberWindowInsetsConnection(
                        WindowInsetsHolder.current().ime,
                        WindowInsetsSides.Bottom
                    )
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                scrolled
            }
        }
    }
}
