/*
 * Implements four composable lambdas behind one three-argument function, with type choosing the
 * lambda and first and second carrying the values it captured. Type 0 forwards a layout
 * measurement to a captured four-argument measure policy. Type 1 builds a pointer-input modifier
 * that tracks a press position for an interaction source. Type 2 emits the snackbar host box
 * holding a constraint-laid-out toast, and any other type shows a token details LazyColumn inside
 * the given padding. Every branch except type 0 takes the Composer as arg2 and the changed flags
 * as arg3, and its remembered slots are read in a fixed order, so reordering a remember call or
 * skipping one conditionally shifts every later slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensDestination
import com.ralnotra.compose.ui.figmacomponents.`ToastKt$AppSnackbarHost$lambda$3$1$$inlined$ConstraintLayout$1`
import com.ralnotra.compose.ui.figmacomponents.`ToastKt$AppSnackbarHost$lambda$3$1$$inlined$ConstraintLayout$2`
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundInverted
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared [Function3] body for several composable lambdas; [type] selects the lambda,
 * [first] and [second] hold the values it captured.
 */
class ComposeLambdaWrapper(
    val first: Any?,
    val second: Any?,
    val type: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (type) {
        // arg1 to arg3 are the scope, measurable and constraints, and the fourth argument is read
        // from the captured second object's a.value on every measure, so a new value there is
        // picked up at the next measure pass.
        0 -> {
            val measurePolicy = first as Function4<MeasureScope, Measurable, Constraints, Any?, MeasureResult>
            measurePolicy.invoke((arg1 as MeasureScope), (arg2 as Measurable), (arg3 as Constraints), (second as `TabRowKt$TabRowImpl$1$scope$1$1`).a.value)
        }

        // Here first is the handler, second the interaction source, arg1 a Modifier, arg2 the
        // Composer and arg3 the changed flags; the result is a new Modifier.
        1 -> {
            val handler = first as (Any?) -> Unit
            val interactionSource = second as MutableInteractionSource
            val modifier = arg1 as Modifier
            val composer = arg2 as Composer
            val changed = arg3 as Int
            // This replace group brackets all the remembered slots below, and it must be closed by
            // the endReplaceGroup after tracing ends.
            composer.startReplaceGroup(-102778667)
            if (isTraceInProgress()) {
                traceEventStart(-102778667, changed, -1, "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)")
            }
            var rememberedValue = composer.rememberedValue()
            // On the first pass the slot reads Composer.Empty, so the scope from
            // createCompositionCoroutineScope is created and stored; later recompositions reuse
            // the same scope.
            if (rememberedValue === Composer.Empty) {
                rememberedValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(rememberedValue)
            }
            val coroutineScope = rememberedValue as CoroutineScope
            var rememberedValue2 = composer.rememberedValue()
            if (rememberedValue2 === Composer.Empty) {
                // Starts as null, and the one state object is handed to both
                // DisposableEffectLambda and TapPressPointerHandler, so both read and write the
                // same value.
                rememberedValue2 = mutableStateOf<Offset?>(null)
                composer.updateRememberedValue(rememberedValue2)
            }
            val pressed = rememberedValue2 as MutableState<Offset?>
            // rememberUpdatedState keeps one stable state object whose value is always the latest
            // handler, so the pointer handler can call the current callback without being rebuilt
            // when only the lambda changes.
            val updatedState = rememberUpdatedState(handler, composer, 0)
            val sourceChanged = composer.changed(interactionSource)
            var rememberedValue3 = composer.rememberedValue()
            // Rebuilt only when interactionSource changes; because DisposableEffect is keyed on
            // the same source, the old effect is disposed and the new one runs for a new source.
            if (sourceChanged || rememberedValue3 === Composer.Empty) {
                rememberedValue3 = DisposableEffectLambda(pressed, interactionSource, 7)
                composer.updateRememberedValue(rememberedValue3)
            }
            DisposableEffect(interactionSource, rememberedValue3 as DisposableEffectScope.() -> DisposableEffectResult, composer, 0)
            // Uses non-short-circuit or so that every changed call runs each time; with || a true
            // first check would skip the later ones and shift the slots those calls compare
            // against.
            val handlerChanged = composer.changedInstance(coroutineScope) or composer.changed(interactionSource) or composer.changed(updatedState)
            var rememberedValue4 = composer.rememberedValue()
            if (handlerChanged || rememberedValue4 === Composer.Empty) {
                rememberedValue4 = TapPressPointerHandler(coroutineScope, pressed, interactionSource, updatedState)
                composer.updateRememberedValue(rememberedValue4)
            }
            // Keyed on interactionSource, so the pointer input restarts when the source changes.
            val modifier2 = Modifier.pointerInput(interactionSource, rememberedValue4 as PointerInputEventHandler)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            modifier2
        }

        // Here first is the SnackbarHostState, second the message text and arg1 the SnackbarData
        // to show.
        2 -> {
            val snackbarHostState = first as SnackbarHostState
            val message = second as String
            val snackbarData = arg1 as SnackbarData
            val composer2 = arg2 as Composer
            val changed2 = arg3 as Int
            if (isTraceInProgress()) {
                traceEventStart(-1829504776, changed2, -1, "com.ralnotra.compose.ui.figmacomponents.AppSnackbarHost.<anonymous> (Toast.kt:81)")
            }
            val fillWidth = Modifier.fillMaxWidth()
            val stateChanged = composer2.changed(snackbarHostState)
            var rememberedClick = composer2.rememberedValue()
            // The click handler is kept across recompositions and rebuilt only when the
            // snackbarHostState instance changes.
            if (stateChanged || rememberedClick === Composer.Empty) {
                rememberedClick = DeferredValueSupplier(snackbarHostState, 20)
                composer2.updateRememberedValue(rememberedClick)
            }
            val modifier3 = fillWidth.clickable(onClick = rememberedClick as () -> Unit)
            // Box layout with content aligned to TopStart; the false argument leaves minimum
            // constraints unpropagated to children.
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer2.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer2.currentCompositionLocalMap
            val materialized = composer2.materializeModifier(modifier3)
            val factory = ComposeUiNode.Constructor
            // A node can only be emitted into a composer that has an applier, so invalidApplier is
            // called for a missing one before any node is started.
            if (composer2.applier == null) {
                invalidApplier()
            }
            // Node emission order: start a reusable node, create it on first insertion or reuse
            // the existing one on recomposition, apply updates, emit children, and close it with
            // endNode.
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(factory)
            } else {
                composer2.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer2)
            // The box policy and the captured composition locals go through
            // SharedHelpers.setNodeUpdates, then the materialized click modifier is set through
            // the updater together with the composite key hash.
            SharedHelpers.setNodeUpdates(ComposeUiNode.Companion, composer2, boxMeasurePolicy, composer2, currentCompositionLocalMap)
            updater.set(materialized, BottomAppBarSlots.setCompositeKeyAndModifier(ComposeUiNode.Companion, composer2, compositeKeyHash, composer2))
            val wrapContentHeight = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top)
            // Toast container: full width, height wrapped to content and aligned to the top,
            // inverted background, corners rounded by the CornerRadius.m token.
            val shape = RoundedCornerShape(Dp(CornerRadius.m.value))
            val toastContainerModifier = wrapContentHeight.background(Colors.backgroundInverted(null, composer2, 6, 1), shape)
            // The measurer, the layout scope and the Boolean state are each obtained only while
            // their slot still reads Composer.Empty and otherwise reused, so the same instances
            // survive recomposition.
            val rememberedValue5 = SharedHelpers.rememberGroupValue(-270267587, composer2, -3687241)
            val frame2 = if (rememberedValue5 === Composer.Empty) {
                SharedHelpers.rememberMeasurer(composer2)
            } else {
                rememberedValue5
            }
            composer2.endReplaceableGroup()
            val measurer = frame2 as Measurer
            composer2.startReplaceableGroup(-3687241)
            val rememberedValue6 = composer2.rememberedValue()
            val frame3 = if (rememberedValue6 === Composer.Empty) {
                SharedHelpers.rememberConstraintLayoutScope(composer2)
            } else {
                rememberedValue6
            }
            composer2.endReplaceableGroup()
            val constraintLayoutScope = frame3 as ConstraintLayoutScope
            composer2.startReplaceableGroup(-3687241)
            var rememberedValue7 = composer2.rememberedValue()
            if (rememberedValue7 === Composer.Empty) {
                rememberedValue7 = mutableStateOf(false)
                composer2.updateRememberedValue(rememberedValue7)
            }
            composer2.endReplaceableGroup()
            // Returns a measure policy and a callback; the policy measures the container, while
            // the callback goes into the content lambda together with the scope, snackbar data and
            // message.
            val pair = rememberConstraintLayoutMeasurePolicy(257, constraintLayoutScope, rememberedValue7 as MutableState<Boolean>, measurer, composer2, 4544)
            val measurePolicy = pair.component1()
            val emitConstraintSet = pair.component2()
            // Semantics come from the measurer, and the content is wrapped by composableLambda
            // under a fixed key so it keeps one identity across recompositions.
            MultiMeasureLayout(toastContainerModifier.semantics(properties = `ToastKt$AppSnackbarHost$lambda$3$1$$inlined$ConstraintLayout$1`(measurer)), composableLambda(composer2, -819894182, true, `ToastKt$AppSnackbarHost$lambda$3$1$$inlined$ConstraintLayout$2`(constraintLayoutScope, 0, emitConstraintSet, snackbarData, message)) as Function2<Composer, Int, Unit>, measurePolicy, composer2, 48, 0)
            composer2.endReplaceableGroup()
            // Closes the box node opened by startReusableNode; every group opened after that start
            // must already be closed at this point.
            composer2.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }

        else -> {
            val modifier = first as Modifier
            val designTokensDestination = second as DesignTokensDestination
            val paddingValues = arg1 as PaddingValues
            val composer3 = arg2 as Composer
            val changed3 = arg3 as Int
            var flags = changed3
            // Mask 6 covers the two bits that describe paddingValues; when both are clear the
            // composer compares it now and records 4 for changed or 2 for unchanged.
            if ((changed3 and 6) == 0) {
                flags = changed3 or if (composer3.changed(paddingValues)) 4 else 2
            }
            // Worked example: changed3 = 16 with paddingValues unchanged gives flags 18, and 18
            // and 19 is 18, so the first argument is false and the composer may skip to the group
            // end; if paddingValues changed, flags is 20, 20 and 19 is 16, and the body runs.
            if (!composer3.shouldExecute((flags and 19) != 18, changed3 and 1)) {
                composer3.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(2105762104, flags, -1, "com.galsavik.figma.tokens.android.tokens.showcase.TokenDetailsScreen.<anonymous> (TokenShowcaseView.kt:361)")
                }
                // The padding from arg1 is applied inside the full-size area, so the list fills
                // the space that remains.
                val modifier4 = modifier.fillMaxSize().padding(paddingValues)
                val destinationChanged = composer3.changed(designTokensDestination)
                var rememberedValue8 = composer3.rememberedValue()
                // The content lambda is rebuilt only when the destination changes, so
                // recompositions with the same destination reuse it.
                if (destinationChanged || rememberedValue8 === Composer.Empty) {
                    rememberedValue8 = SwitchLambda(designTokensDestination, 22)
                    composer3.updateRememberedValue(rememberedValue8)
                }
                // 510 sets bits 1 through 8, so parameters two to nine take their defaults, while
                // modifier and content, bits 0 and 9, are passed explicitly.
                LazyColumn(modifier4, null, null, false, null, null, null, false, null, rememberedValue8 as Function1<LazyListScope, Unit>, composer3, 0, 510)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }
    }
}
