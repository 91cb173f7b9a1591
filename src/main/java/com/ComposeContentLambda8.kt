/*
 * Builds composable content or composed modifiers, chosen by kind, from four stored values and
 * three call arguments: an optional scope, the Composer and change flags. The secondary
 * constructors fix kinds 0 to 3 and map their inputs onto target, enabled, detail and action;
 * kinds 4 and above come only from the primary constructor. Kinds 0, 2 and 3 emit UI and return
 * Unit. They may skip when the flags show nothing changed, and they remember their callbacks keyed
 * on their inputs. Kind 1, kind 4 and the fallback each run inside a replace group and return a
 * Modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.`TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.galsavik.scanner.components.ScannerContent
import com.ralnotra.compose.ui.components.ContentFooter
import com.ralnotra.compose.ui.figmacomponents.SectionHeader
import com.ralnotra.compose.ui.utils.extensions.blockFocus
import com.ralnotra.presentation.deals.DealsState
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel
import com.ralnotra.presentation.scanner.ScannerState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Composable body shared by several call sites; [kind] selects which one runs.
 */
class ComposeContentLambda8(
    @JvmField val target: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val detail: Any?,
    @JvmField val action: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 2: the footer is stored as target, label as detail and onRefresh as action.
     */
    constructor(footer: DealsState.Deals.Footer, enabled: Boolean, onRefresh: Function0<*>, label: String?) :
        this(footer, enabled, label, onRefresh, 2)

    /**
     * Kind 0: the parameter order differs from the stored order; label goes to detail and onResult
     * to action.
     */
    constructor(state: ScannerState, label: String?, onResult: Function1<*, *>, enabled: Boolean) :
        this(state, enabled, label, onResult, 0)

    /**
     * Kind 3: points become target, and the view model is stored as action so its callbacks can be
     * built later.
     */
    constructor(enabled: Boolean, points: DealsMyPointsState.MyPoints, label: String?, viewModel: DealsMyPointsViewModel) :
        this(points, enabled, label, viewModel, 3)

    /**
     * Kind 1: role is stored as target and onClickLabel as detail, and the clickable branch reads
     * them back from those fields.
     */
    constructor(enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>) :
        this(role, enabled, onClickLabel, onClick, 1)

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only kind 0 reads p1; every other branch ignores it, so callers may pass anything there.
        when (kind) {
            0 -> {
                val state = target as ScannerState
                val text = detail as String?
                val onResult = action as Function1<*, *>
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // When the bits under 6 are zero, the scope's change state is unknown, so the
                // composer is asked: 4 if the scope changed, 2 if not. For example, flags 0 with
                // an unchanged scope becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                // The body runs when the bits under 0x13 differ from 18. With flags 18 they match
                // and shouldExecute may let the composer skip, and then skipToGroupEnd keeps the
                // composition in step. With flags 20 the mask gives 16, so the body runs.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1820620634, flags, -1,
                            "com.galsavik.scanner.ProcessState.<anonymous> (C3ScannerScreen.kt:189)")
                    }
                    val modifier = Modifier.fillMaxSize()
                    // Only the Scanner subtype is accepted; any other ScannerState throws
                    // ClassCastException here.
                    val scanner = state as ScannerState.Scanner
                    val maxHeight = scope.maxHeight
                    val maxWidth = scope.maxWidth
                    // The wrapper around onResult is rebuilt only when onResult changes or the
                    // slot is still empty, so ScannerContent gets the same callback object across
                    // recompositions.
                    val changed = composer.changed(onResult)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = ForwardingFunction1(onResult, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    // ScannerContent is sized from the scope's current maxHeight and maxWidth, so
                    // it follows the constraints of the enclosing box.
                    ScannerContent(text, scanner, modifier, remembered as (Any?) -> Unit, maxHeight, maxWidth,
                        enabled, composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val onClickLabel = detail as String?
                val role = target as Role?
                val onClick = action as () -> Unit
                val composer = p2 as Composer
                val flags = p3 as Int
                // The replace group opened here must be closed by the endReplaceGroup just before
                // the return; the trace event uses the same key.
                composer.startReplaceGroup(-756081143)
                if (isTraceInProgress()) {
                    traceEventStart(-756081143, flags, -1,
                        "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:144)")
                }
                val indication = composer.consume(LocalIndication)
                val source: MutableInteractionSource?
                if (indication is IndicationNodeFactory) {
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                    source = null
                } else {
                    // Otherwise one MutableInteractionSource is remembered at this position,
                    // created only while the slot is empty and reused on later recompositions.
                    composer.startReplaceGroup(-1604549624)
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = MutableInteractionSource()
                        composer.updateRememberedValue(remembered)
                    }
                    source = remembered as MutableInteractionSource
                    composer.endReplaceGroup()
                }
                // This Modifier is the branch's result, and enabled comes from the stored field.
                val result = Modifier.clickable(source, indication, enabled, onClickLabel, role, onClick)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            2 -> {
                val footer = target as DealsState.Deals.Footer
                val onRefresh = action as Function0<*>
                val text = detail as String?
                val composer = p2 as Composer
                val flags = p3 as Int
                // Kinds 2 and 3 have no scope argument, so only the bits under 0x11 are checked.
                // Flags 16 allow skipping, while flags 17 mask to 17 and run the body.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1930208623, flags, -1,
                            "com.ralnotra.compose.feature.deals.DealsScreenList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DealsScreen.kt:652)")
                    }
                    // The horizontal padding is the SpatialSystem.xxlarge value wrapped again as
                    // Dp.
                    val modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(horizontal = Dp(SpatialSystem.xxlarge.value))
                    val title = footer.title
                    val description = footer.description
                    val refreshButtonAccessibilityString = footer.refreshButtonAccessibilityString
                    val changed = composer.changed(onRefresh)
                    var remembered = composer.rememberedValue()
                    // onRefresh is wrapped once and wrapped again only when onRefresh changes,
                    // which gives ContentFooter a stable click callback.
                    if (changed || remembered === Composer.Empty) {
                        remembered = ForwardingFunction0(18, onRefresh)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    ContentFooter(enabled, onClick, title, refreshButtonAccessibilityString, description,
                        text, modifier, true, true, composer, 113246208, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val points = target as DealsMyPointsState.MyPoints
                val text = detail as String?
                val viewModel = action as DealsMyPointsViewModel
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-880214395, flags, -1,
                            "com.ralnotra.compose.feature.points.pointsHistoryList.<anonymous> (MyPointsContent.kt:164)")
                    }
                    // blockFocus(enabled) comes first in the chain, before width, height and
                    // padding; the top padding is a fixed 40 dp, and start and end use xxlarge.
                    val modifier = Modifier.blockFocus(enabled).fillMaxWidth().wrapContentHeight()
                    val xxlarge = SpatialSystem.xxlarge
                    val start = Dp(xxlarge.value)
                    val end = Dp(xxlarge.value)
                    val paddedModifier = modifier.padding(start = start, top = Dp(40f), end = end)
                    val pointsHistoryHeader = points.translations.pointsHistoryHeader
                    // The view-all text is passed only when showViewAllButton is true; otherwise
                    // SectionHeader gets null.
                    val viewAllText = if (points.showViewAllButton) points.translations.viewAllButtonText else null
                    val pointsHistoryHintDescription = points.translations.pointsHistoryHintDescription
                    // changedInstance compares the view model by identity, so each callback is
                    // rebuilt only when a different view model instance arrives.
                    val changedInstance = composer.changedInstance(viewModel)
                    var remembered = composer.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        remembered = DealsMyPointsAction(viewModel, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onViewAll = remembered as () -> Unit
                    // Each rememberedValue call reads the next slot, so these two remember blocks
                    // must keep their order, or the cached callbacks for action kinds 1 and 2
                    // would be swapped.
                    val changedInstance1 = composer.changedInstance(viewModel)
                    var remembered1 = composer.rememberedValue()
                    if (changedInstance1 || remembered1 === Composer.Empty) {
                        remembered1 = DealsMyPointsAction(viewModel, 2)
                        composer.updateRememberedValue(remembered1)
                    }
                    SectionHeader(text, paddedModifier, pointsHistoryHeader, pointsHistoryHintDescription,
                        null, viewAllText, onViewAll, remembered1 as () -> Unit, composer, 0, 16)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val position = target as TextFieldScrollerPosition
                val overscrollEffect = detail as OverscrollEffect?
                val interactionSource = action as MutableInteractionSource?
                val composer = p2 as Composer
                val flags = p3 as Int
                // Kind 4 returns a scroll Modifier for a text field, built inside its own replace
                // group that is closed before the return.
                composer.startReplaceGroup(-2137546592)
                if (isTraceInProgress()) {
                    traceEventStart(-2137546592, flags, -1,
                        "androidx.compose.foundation.text.textFieldScrollable.<anonymous> (TextFieldScroll.kt:76)")
                }
                val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                // Scrolling is reversed for a vertical field or for any left-to-right layout; only
                // a horizontal field in a right-to-left layout keeps the normal direction.
                val reverseDirection = position.orientation == Orientation.Vertical || !isRtl
                val changed = composer.changed(position)
                var consumeScrollDelta = composer.rememberedValue()
                if (changed || consumeScrollDelta === Composer.Empty) {
                    // The delta consumer is remembered per position and is passed to
                    // rememberScrollableState.
                    consumeScrollDelta = ScrollDeltaConsumer(position, 15)
                    composer.updateRememberedValue(consumeScrollDelta)
                }
                val scrollableState = rememberScrollableState(consumeScrollDelta as (Float) -> Float, composer, 0)
                // Uses or instead of || so both changed calls always run and the composer's slot
                // reads stay in the same order; the wrapped state is rebuilt if either value
                // changed.
                val wrappedChanged = composer.changed(scrollableState) or composer.changed(position)
                var wrapped = composer.rememberedValue()
                if (wrappedChanged || wrapped === Composer.Empty) {
                    wrapped = `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(scrollableState, position)
                    composer.updateRememberedValue(wrapped)
                }
                val wrappedState = wrapped as `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`
                // Scrolling is enabled only when enabled is true and position.maximum is not 0, so
                // a field with nothing to scroll takes no scroll gestures.
                val result = Modifier.scrollable(
                    state = wrappedState,
                    orientation = position.orientation,
                    overscrollEffect = overscrollEffect,
                    enabled = enabled && position.maximum != 0.0f,
                    reverseDirection = reverseDirection,
                    interactionSource = interactionSource,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            else -> {
                // Any kind other than 0 to 4 builds a triStateToggleable modifier. It handles the
                // indication and interaction source the same way as the clickable branch, but with
                // different group keys.
                val toggleState = target as ToggleableState
                val role = detail as Role?
                val onClick = action as () -> Unit
                val composer = p2 as Composer
                val flags = p3 as Int
                composer.startReplaceGroup(-1808118329)
                if (isTraceInProgress()) {
                    traceEventStart(-1808118329, flags, -1,
                        "androidx.compose.foundation.selection.triStateToggleable.<anonymous> (Toggleable.kt:393)")
                }
                val indication = composer.consume(LocalIndication)
                val source: MutableInteractionSource?
                if (indication is IndicationNodeFactory) {
                    composer.startReplaceGroup(1826835840)
                    composer.endReplaceGroup()
                    source = null
                } else {
                    composer.startReplaceGroup(1826968458)
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = MutableInteractionSource()
                        composer.updateRememberedValue(remembered)
                    }
                    source = remembered as MutableInteractionSource
                    composer.endReplaceGroup()
                }
                val result = Modifier.triStateToggleable(toggleState, source, indication, enabled, role, onClick)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
