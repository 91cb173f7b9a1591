/*
 * Implements a single three-argument function type whose behavior is chosen by the integer kind,
 * so that one class can serve as many unrelated callbacks. These include layout measure blocks,
 * composable content slots, composed modifier factories, text-selection handlers and coroutine
 * sync callbacks. Each instance holds one object in captured and casts it, along with p1 to p3, to
 * the types its branch expects; a kind paired with the wrong captured value fails with
 * ClassCastException at the first cast. Branches build further callbacks as new instances of this
 * class or of sibling dispatchers with a fixed kind, as kind 27 does with a kind 28 instance.
 * Composable branches read slots in a fixed order, so changing the sequence of remember-style
 * calls shifts every later slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.TabPosition
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.SheetContentHost
import androidx.compose.material.navigation.internal.BackHandler
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.galsavik.account.util.MailApp
import com.galsavik.figma.tokens.android.tokens.showcase.BorderSection
import com.galsavik.figma.tokens.android.tokens.showcase.ColorTokensSection
import com.galsavik.figma.tokens.android.tokens.showcase.DesignTokensDestination
import com.galsavik.figma.tokens.android.tokens.showcase.DimensionsSection
import com.galsavik.figma.tokens.android.tokens.showcase.DynamicOrientationSection
import com.galsavik.figma.tokens.android.tokens.showcase.DynamicZoomSection
import com.galsavik.figma.tokens.android.tokens.showcase.FontFamilySection
import com.galsavik.figma.tokens.android.tokens.showcase.IconSizeSection
import com.galsavik.figma.tokens.android.tokens.showcase.TypographySection
import com.ralnotra.compose.feature.deals.toLabelIcon
import com.ralnotra.compose.tooling.debugmenu.DebugMenuContent
import com.ralnotra.compose.tooling.debugmenu.DebugMenuViewModel
import com.ralnotra.compose.tooling.debugmenu.MenuSection
import com.ralnotra.compose.ui.components.PickerContent
import com.ralnotra.compose.ui.figmacomponents.ConsentField
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.RuleIconVariant
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.IcChevronLeftDefault32
import com.ralnotra.compose.ui.figmaexport.IcStatusFalse20
import com.ralnotra.compose.ui.figmaexport.IcStatusSuccess20
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.toIcon
import com.ralnotra.compose.ui.utils.extensions.toRuleIcon
import com.ralnotra.ordering.category.CategoryFragmentCompose
import com.ralnotra.ordering.category.CategoryFragmentComposeDirections
import com.ralnotra.presentation.deals.models.DealsLabel
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Three-argument lambdas shared by several screens; [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSwitchLambda2(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Composed-modifier body for kind 27. p1 is the incoming Modifier and is only type-checked, p2
     * is the Composer, and p3 holds change flags that are used only for tracing. The body resolves
     * the captured style for the layout direction, then resolves its typeface. It keeps a
     * MinSizeState whose size is recomputed only when one of its inputs differs. It returns
     * Modifier.layout with a kind 28 instance that measures against that state. Its three
     * rememberedValue slots are read in this order on every composition.
     */
    private fun legacyMinSizeModifier(p1: Any?, p2: Any?, p3: Any?): Any {
        val style = captured as TextStyle
        p1 as Modifier
        val composer = p2 as Composer
        val changed = p3 as Int
        // This group brackets every remembered slot of this body; the matching endReplaceGroup
        // runs just before return, and there is no early exit between them.
        composer.startReplaceGroup(-390200690)
        if (isTraceInProgress()) {
            traceEventStart(
                -390200690,
                changed,
                -1,
                "androidx.compose.foundation.text.legacyTextFieldMinSize.<anonymous> (TextFieldSize.kt:163)",
            )
        }
        // Reads the three composition locals that the size depends on; a new density, font
        // resolver or layout direction recomposes this body and feeds the comparison further down.
        val density = composer.consume(LocalDensity)
        val resolver = composer.consume(LocalFontFamilyResolver)
        val direction = composer.consume(LocalLayoutDirection)

        // Slot one. The style is re-resolved only when the style or the direction changed, and the
        // direction is compared by ordinal. `or` is used rather than `||`, so both changed calls
        // always run and record their comparison state, even when the first one is already true.
        val styleChanged = composer.changed(style) or composer.changed(direction.ordinal)
        var resolvedStyle = composer.rememberedValue()
        if (styleChanged || resolvedStyle === Composer.Empty) {
            resolvedStyle = resolveDefaults(style, direction)
            composer.updateRememberedValue(resolvedStyle)
        }
        val typography = resolvedStyle as TextStyle

        // Slot two. The resolver returns a State whose value is compared later; it is re-requested
        // when the resolver or the resolved style changes. A missing weight, style or synthesis
        // falls back to Normal, Normal and All.
        val typefaceChanged = composer.changed(resolver) or composer.changed(typography)
        var typefaceState = composer.rememberedValue()
        if (typefaceChanged || typefaceState === Composer.Empty) {
            typefaceState = resolver.resolve(
                typography.fontFamily,
                typography.fontWeight ?: FontWeight.Normal,
                typography.fontStyle ?: FontStyle.Normal,
                typography.fontSynthesis ?: FontSynthesis.All,
            )
            composer.updateRememberedValue(typefaceState)
        }
        // The State object stays remembered, while its value may change between compositions; the
        // comparison below reads the current value each time.
        val resolveTypefaceByTypography = typefaceState as State<*>

        // The first size is computed from the unresolved style.
        var rememberedState = composer.rememberedValue()
        // Slot three is created once. The first state is filled from the captured, unresolved
        // style, while later updates store the resolved typography. So whenever resolveDefaults
        // returned a style unequal to the captured one, the very next comparison sees a difference
        // and recomputes size from the resolved style.
        if (rememberedState === Composer.Empty) {
            val value = resolveTypefaceByTypography.value
            val newState = MinSizeState()
            newState.direction = direction
            newState.density = density
            newState.resolver = resolver
            newState.style = style
            newState.value = value
            newState.size = computeSizeForDefaultText(style, density, resolver)
            composer.updateRememberedValue(newState)
            rememberedState = newState
        }
        // The same MinSizeState instance is kept for the whole lifetime of this slot; only its
        // fields are rewritten.
        val state = rememberedState as MinSizeState

        // Recompute the cached size only when one of its inputs changed.
        val value = resolveTypefaceByTypography.value
        // Compares against the five cached inputs by equality. If only the density changes, for
        // example from 2.0 to 3.0, all five fields are rewritten and size is recomputed; an
        // unchanged recomposition leaves size untouched. The state is mutated in place rather than
        // replaced, so the measure block already captured keeps reading the new size.
        if (
            direction != state.direction ||
            density != state.density ||
            resolver != state.resolver ||
            typography != state.style ||
            value != state.value
        ) {
            state.direction = direction
            state.density = density
            state.resolver = resolver
            state.style = typography
            state.value = value
            state.size = computeSizeForDefaultText(typography, density, resolver)
        }

        // changedInstance compares by identity, and the state instance does not change after it is
        // created. So the kind 28 block is normally built once, and it picks up new sizes through
        // state.size at measure time.
        val stateChanged = composer.changedInstance(state)
        var measureBlock = composer.rememberedValue()
        if (stateChanged || measureBlock === Composer.Empty) {
            measureBlock = ComposeSwitchLambda2(state, 28)
            composer.updateRememberedValue(measureBlock)
        }
        // The layout modifier starts from a bare Modifier; the incoming p1 is not chained onto it
        // here.
        val result = Modifier.layout(
            measureBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return result
    }

    /**
     * Measure block for kind 28. It raises the incoming minimum width and height to the cached
     * minimum size, clamped into the parent's range. Maximum values are never changed, so the
     * parent's upper bounds still hold.
     */
    private fun layoutMinSizedContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val state = captured as MinSizeState
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // Read at measure time rather than at creation, so updates that kind 27 makes during later
        // compositions take effect on the next measure.
        val textFieldMinSize = state.size

        // Worked example: with constraints of 0..300 wide and 0..50 tall and a minimum size of
        // 120x60, the child is measured with minWidth 120 and minHeight 50, because 60 is coerced
        // down to the maximum of 50.
        val updatedConstraints =
            constraints.copy(
                minWidth = textFieldMinSize.width.coerceIn(
                    constraints.minWidth,
                    constraints.maxWidth,
                ),
                minHeight = textFieldMinSize.height.coerceIn(
                    constraints.minHeight,
                    constraints.maxHeight,
                ),
            )
        // The reported layout size is the child's measured size, so it is at least the coerced
        // minimum and within the parent's maximum.
        val placeable = measurable.measure(updatedConstraints)
        return scope.layout(
            placeable.width,
            placeable.height,
            placementBlock = PlacementLambda(placeable, 27) as Placeable.PlacementScope.() -> Unit,
        )
    }

    /**
     * Dispatches on kind. Values 0 through 28 have their own branches, and every other value,
     * including negative ones, falls through to the last branch, which expects a
     * DesignTokensDestination. The return type is Any: drawing branches return Unit, measure
     * branches return a MeasureResult, and modifier branches return a Modifier.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            // Kind 0 measures a bar that shrinks while content scrolls. The scroll behavior may be
            // null, in which case nothing is written and the bar keeps its full height.
            val scrollBehavior = captured as BottomAppBarScrollBehavior?
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            // The child is measured first with the unchanged constraints, because the collapse
            // limit below depends on its measured height.
            val placeable = measurable.measure(constraints)
            // Lets the bar collapse by its full measured height.
            scrollBehavior?.state?.heightOffsetLimit = -placeable.height.toFloat()
            // With heightOffsetLimit set to minus the height, a 64 px bar with an offset of -20
            // reports a height of 44. An offset below -64 is clamped to 0 instead of producing a
            // negative height. The child keeps its full measured size; only the reported height
            // shrinks.
            val height = (placeable.height +
                (scrollBehavior?.state?.heightOffset ?: 0f))
                .coerceAtLeast(0f)
            scope.layout(
                placeable.width,
                height.roundToInt(),
                placementBlock = PlacementLambda(placeable, 0) as Placeable.PlacementScope.() -> Unit,
            )
        }
        1 -> {
            // Kind 1 gives a single-line text field at least the minimum height held in the layout
            // state, converted from Dp to pixels with the measure scope's density.
            val textState = captured as TextLayoutState
            val scope = p1 as MeasureScope
            val measurables = p2 as Measurable
            val constraints = p3 as Constraints
            val minHeight = with(scope) { textState.minHeightForSingleLineField.roundToPx() }
            // The requested constraints are clamped into the incoming ones, so the parent wins any
            // conflict. With an incoming height of 0..40 and a minHeight of 48 the child gets
            // minHeight 40; with 0..100 it gets 48. The width keeps the incoming range.
            val placeable = measurables.measure(
                constraints.constrain(Constraints(0, Int.MAX_VALUE, minHeight, Int.MAX_VALUE)),
            )

            scope.layout(
                placeable.width,
                placeable.height,
                placementBlock = PlacementLambda(placeable, 3) as Placeable.PlacementScope.() -> Unit,
            )
        }
        2 -> {
            // Kind 2 is the column content of a bottom-sheet navigator. It collects the
            // transitions in progress and derives the current sheet entry through produceState.
            // While an entry exists it also runs a launched effect and a back handler. Finally it
            // hosts the entry with show and dismiss callbacks.
            val bottomSheetNavigator = captured as BottomSheetNavigator
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            var dirty = p3 as Int
            // When the caller left the scope's change bits unset, they are computed here: 4 if the
            // ColumnScope changed and 2 if it did not. These bits later go to SheetContentHost
            // within its flags.
            if (dirty and 6 == 0) {
                dirty = dirty or if (composer.changed(scope)) 4 else 2
            }
            // Trace: an incoming 16 becomes 18 when the scope is unchanged, and 18 and 0x13 is 18,
            // so the first argument is false and the body may be skipped. An incoming 0 becomes 2,
            // so the first argument is true and the body runs.
            if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1433084388, dirty, -1, "androidx.compose.material.navigation.BottomSheetNavigator.sheetContent.<anonymous> (BottomSheetNavigator.kt:137)")
                }
                // The saveable state holder is remembered in this composition and handed to the
                // host, so the sheet content's saved state lives across recompositions of this
                // slot.
                val saveableStateHolder = rememberSaveableStateHolder(composer, 0)
                // Collected with null as the initial value, so callbacks built from this State can
                // see null before the first emission.
                val transitionInProgress = bottomSheetNavigator.transitionsInProgress.collectAsState(null, composer, 0, 1)
                // When the flag tested here is false, an empty MutableStateFlow stands in for the
                // back stack, so produceState still has a key and yields no entry.
                val backStack: StateFlow<List<NavBackStackEntry>> = if (bottomSheetNavigator.e.value as Boolean) {
                    bottomSheetNavigator.a().backStack
                } else {
                    MutableStateFlow(emptyList())
                }
                // The producer is rebuilt only when the navigator instance changes. produceState
                // starts from null and is keyed on backStack, so a different flow instance
                // restarts production.
                val producerInvalid = composer.changedInstance(bottomSheetNavigator)
                var producer = composer.rememberedValue()
                if (producerInvalid || producer === Composer.Empty) {
                    producer = SheetBackStackProducer(bottomSheetNavigator, null, 20)
                    composer.updateRememberedValue(producer)
                }
                val backStackEntry = produceState<NavBackStackEntry?>(
                    null,
                    backStack,
                    producer as suspend ProduceStateScope<NavBackStackEntry?>.() -> Unit,
                    composer,
                    6,
                )
                // The effect and the back handler exist only while an entry is produced. Separate
                // replace groups for the two branches keep their slot layouts apart, so switching
                // branch discards the remembered effect and callback instead of misreading them.
                if (backStackEntry.value != null) {
                    composer.startReplaceGroup(-1040649768)
                    val entry = backStackEntry.value
                    val effectInvalid = composer.changedInstance(bottomSheetNavigator)
                    var effect = composer.rememberedValue()
                    if (effectInvalid || effect === Composer.Empty) {
                        effect = SheetEntryEffect(bottomSheetNavigator, null, 8)
                        composer.updateRememberedValue(effect)
                    }
                    // Keyed on the entry, so the effect relaunches each time a different entry is
                    // produced and is cancelled when this branch leaves composition.
                    LaunchedEffect(entry, effect as suspend CoroutineScope.() -> Unit, composer, 0)
                    // The back callback captures the produced State itself, so it reads the entry
                    // that is current when it is invoked. It is rebuilt when the navigator
                    // instance or that State changes.
                    val backInvalid = composer.changedInstance(bottomSheetNavigator) or
                        composer.changed(backStackEntry)
                    var onBack = composer.rememberedValue()
                    if (backInvalid || onBack === Composer.Empty) {
                        onBack = SheetBackCallback(bottomSheetNavigator, backStackEntry, 21)
                        composer.updateRememberedValue(onBack)
                    }
                    BackHandler(
                        false,
                        onBack as () -> Unit,
                        composer,
                        0,
                        1,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1040482554)
                    composer.endReplaceGroup()
                }
                val sheetEntry = backStackEntry.value
                val sheetState = bottomSheetNavigator.d
                // The show and dismiss callbacks are one class with kinds 0 and 1, and both
                // capture the collected transitions State. So each is rebuilt when either that
                // State or the navigator changes.
                val shownInvalid = composer.changed(transitionInProgress) or composer.changedInstance(bottomSheetNavigator)
                var onSheetShown = composer.rememberedValue()
                if (shownInvalid || onSheetShown === Composer.Empty) {
                    onSheetShown = SheetTransitionCallback(bottomSheetNavigator, transitionInProgress, 0)
                    composer.updateRememberedValue(onSheetShown)
                }
                val dismissedInvalid = composer.changed(transitionInProgress) or composer.changedInstance(bottomSheetNavigator)
                var onSheetDismissed = composer.rememberedValue()
                if (dismissedInvalid || onSheetDismissed === Composer.Empty) {
                    onSheetDismissed = SheetTransitionCallback(bottomSheetNavigator, transitionInProgress, 1)
                    composer.updateRememberedValue(onSheetDismissed)
                }
                // The flags pass on the scope's change bits (dirty and 0xe) together with the
                // sheet state's stability value shifted left by 6; the sheetEntry passed here may
                // be null.
                scope.SheetContentHost(
                    sheetEntry,
                    sheetState,
                    saveableStateHolder,
                    onSheetShown as (NavBackStackEntry) -> Unit,
                    onSheetDismissed as (NavBackStackEntry) -> Unit,
                    composer,
                    (dirty and 0xe) or (ModalBottomSheetState.`$stable` shl 6),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            // Kind 3 does not draw. It returns a new ChannelSelectHandler built from the captured
            // channel, the select instance in p1 and the untyped p3, while p2 is ignored. Running
            // that handler is up to the caller.
            val channel = captured as BufferedChannel<*>
            val select = p1 as SelectInstance<*>
            ChannelSelectHandler(1, p3, channel, select)
        }
        4 -> {
            // Kind 4 calls navigate on the current value of the fragment's pageTitle with the
            // generated action to the product detail destination. p3 is passed first, p1 second,
            // and p2 as the named groupName. A wrong type in any argument throws
            // ClassCastException before navigation.
            val fragment = captured as CategoryFragmentCompose
            p1 as Long
            p2 as String
            p3 as Long
            fragment.pageTitle.value.navigate(
                CategoryFragmentComposeDirections.actionCategoryFragmentComposeToProductDetailFragment(
                    p3,
                    p1,
                    groupName = p2,
                )
            )
            Unit
        }
        5 -> {
            // Kind 5 draws one status icon for a consent field: the success icon when accepted and
            // the false-status icon otherwise. The icon's semantics are cleared and replaced by a
            // block that has no inputs, so it is remembered once and never rebuilt.
            val consentField = captured as ConsentField
            p1 as BoxScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            // This slot has no change check of its own. An incoming 16 stays 16, so the first
            // argument is false and the body may be skipped; 0 gives a first argument of true, so
            // the body runs.
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1758742631,
                        dirty,
                        -1,
                        "com.ralnotra.compose.ui.figmacomponents.ConsentGroup.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConsentGroup.kt:184)",
                    )
                }
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === Composer.Empty) {
                    semanticsBlock = ComposeLambdaDispatcher7(10)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val modifier = Modifier.clearAndSetSemantics(
                    semanticsBlock as SemanticsPropertyReceiver.() -> Unit,
                )
                val accepted = consentField.accepted
                if (accepted) {
                    composer.startReplaceGroup(-2065442067)
                    // Each icon call sits in its own replace group, so a change of accepted swaps
                    // one icon for the other without reusing the other icon's slots.
                    Icons.IcStatusSuccess20(null, modifier, 0L, composer, 6, 5)
                    composer.endReplaceGroup()
                } else {
                    if (accepted) {
                        throw VectorAndStringUtils.noWhenBranchMatched(composer, -2065443564)
                    }
                    composer.startReplaceGroup(-2065439829)
                    Icons.IcStatusFalse20(null, modifier, 0L, composer, 6, 5)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            // Kind 6 handles a request to set the selection on a core text field. p1 and p2 are
            // start and end offsets, and p3 says whether they already refer to the original text.
            // It returns true only when it actually sends a new selection.
            val coreTextFieldSemanticsModifierNode = captured as CoreTextFieldSemanticsModifierNode
            var start = p1 as Int
            var end = p2 as Int
            val relativeToOriginal = p3 as Boolean

            // Offsets given in transformed text are mapped back through transformedToOriginal. For
            // example, with a mapping that inserts a space after every fourth character,
            // transformed offset 5 maps to original offset 4.
            if (!relativeToOriginal) {
                start = coreTextFieldSemanticsModifierNode.w.transformedToOriginal(start)
            }
            if (!relativeToOriginal) {
                end = coreTextFieldSemanticsModifierNode.w.transformedToOriginal(end)
            }
            // The request proceeds only when the leading condition holds and the range differs
            // from the current selection; an identical range returns false without touching
            // selection mode.
            if (coreTextFieldSemanticsModifierNode.u &&
                (start != coreTextFieldSemanticsModifierNode.r.selection.start ||
                    end != coreTextFieldSemanticsModifierNode.r.selection.end)
            ) {
                // Both ends must lie within 0..length in either order, so a reversed range such as
                // (7, 3) is accepted. A request out of range exits selection mode and returns
                // false.
                if (min(start, end) >= 0 &&
                    max(start, end) <= coreTextFieldSemanticsModifierNode.r.annotatedString.length
                ) {
                    // Selection mode is entered only for a non-empty range given in transformed
                    // offsets; a collapsed cursor, or any request given in original offsets, exits
                    // selection mode instead.
                    if (!relativeToOriginal && start != end) {
                        coreTextFieldSemanticsModifierNode.x.enterSelectionMode()
                    } else {
                        coreTextFieldSemanticsModifierNode.x.exitSelectionMode()
                    }

                    // The current text is kept and only the range is replaced; the new value goes
                    // through onValueChange rather than being written into the field directly.
                    coreTextFieldSemanticsModifierNode.s.onValueChange(
                        TextFieldValue(
                            coreTextFieldSemanticsModifierNode.r.annotatedString,
                            TextRange(start, end),
                        ),
                    )
                    true
                } else {
                    coreTextFieldSemanticsModifierNode.x.exitSelectionMode()

                    false
                }
            } else {
                false
            }
        }
        7 -> {
            // Kind 7 draws the icon of the captured deals label inside a box, calling the icon
            // composable with change flags of 0.
            val label = captured as DealsLabel
            p1 as BoxScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        135595209,
                        dirty,
                        -1,
                        "com.ralnotra.compose.feature.deals.TitleAreaSection.<anonymous>.<anonymous>.<anonymous> (DealDetailScreen.kt:446)",
                    )
                }
                label.icon.toLabelIcon(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            // Kind 8 is the content slot of the debug menu screen: it passes the incoming
            // PaddingValues on to DebugMenuContent together with the captured view model.
            val viewModel = captured as DebugMenuViewModel
            val padding = p1 as PaddingValues
            val composer = p2 as Composer
            var dirty = p3 as Int
            if (dirty and 6 == 0) {
                dirty = dirty or if (composer.changed(padding)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -53961464,
                        dirty,
                        -1,
                        "com.ralnotra.compose.tooling.debugmenu.DebugMenuScreen.<anonymous> (DebugMenuScreen.kt:68)",
                    )
                }
                // The padding's change bits are shifted left by 3 and masked with 0x70, so an
                // incoming 4 (padding changed) becomes 32 and 2 becomes 16. The view model's bits
                // are left at 0.
                DebugMenuContent(viewModel, padding, composer, (dirty shl 3) and 0x70)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            // Kind 9 renders a section header of the debug menu: bold text in labelMedium style
            // and onSurfaceVariant color, filling the width, with 4 dp of horizontal padding.
            val section = captured as MenuSection
            p1 as LazyItemScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -468781146,
                        dirty,
                        -1,
                        "com.ralnotra.compose.tooling.debugmenu.DebugMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DebugMenuScreen.kt:89)",
                    )
                }
                // Locale.ROOT makes the uppercasing independent of the device locale; for example,
                // "title" becomes "TITLE" even under a Turkish locale, with no dotted capital I.
                val title = section.title.uppercase(Locale.ROOT)
                val themeStable = MaterialTheme.`$stable`
                val labelMedium = MaterialTheme.getTypography(composer, themeStable).labelMedium
                val onSurfaceVariant = MaterialTheme.getColorScheme(composer, themeStable).onSurfaceVariant
                Text(
                    title,
                    Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                    onSurfaceVariant,
                    null,
                    0L,
                    null,
                    FontWeight.Bold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelMedium,
                    composer,
                    1572912,
                    0,
                    131000,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            // Kind 10 starts a drag-and-drop transfer at the position of the first pointer change;
            // the second change and the offset are only type-checked.
            val dragAndDropStartDetectorScope = captured as DragAndDropStartDetectorScope
            val pointerEvent = p1 as PointerInputChange
            p2 as PointerInputChange
            p3 as Offset
            dragAndDropStartDetectorScope.requestDragAndDropTransfer(
                pointerEvent.position
            )
            Unit
        }
        11 -> {
            // Kind 11 lays out a child shifted by a fling-driven offset. The reported height is
            // the measured height plus the rounded offset, never below 0.
            val flingScrollState = captured as FlingScrollState
            val scope = p1 as MeasureScope
            val placeable = (p2 as Measurable).measure(p3 as Constraints)
            // Rounded before use. For example, a 100 px child with an offset of -30.4 reports 70,
            // and an offset of -150 reports 0; the same rounded offset goes to the placement
            // block.
            val offset = flingScrollState.offsetState.floatValue.roundToInt()
            val height = (placeable.height + offset).coerceAtLeast(0)
            scope.layout(
                placeable.width,
                height,
                placementBlock = PlaceWithOffsetLambda(placeable, offset, 3) as Placeable.PlacementScope.() -> Unit,
            )
        }
        12 -> {
            // Kind 12 writes the language name in the primary foreground color with all other text
            // parameters left at their defaults.
            val language = captured as MarketPickerLanguage
            p1 as RowScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1229856804,
                        dirty,
                        -1,
                        "com.ralnotra.compose.feature.marketpicker.content.LanguagePickerButton.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LanguagePickerButton.kt:90)",
                    )
                }
                // name is force-unwrapped, so a language with a null name throws
                // NullPointerException during composition.
                Text(
                    language.name!!,
                    null,
                    Colors.foregroundPrimary(null, composer, 6, 1),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262138,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            // Kind 13 writes the mail app's label with the material3 Text, leaving color, style
            // and all other parameters at their defaults.
            val app = captured as MailApp
            p1 as RowScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1621819159,
                        dirty,
                        -1,
                        "com.galsavik.account.ui.MailAppSelectorDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MailAppSelectorDialog.kt:42)",
                    )
                }
                Text(
                    app.label,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            // Kind 14 runs stored composable content inside a box; the content is a function of
            // the composer and its flags, so the BoxScope receiver is not passed to it.
            val content = captured as Function2<Composer?, Int?, Unit>
            p1 as BoxScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1501043776,
                        dirty,
                        -1,
                        "com.ralnotra.compose.ui.figmacomponents.MapAccessoryBlock.<anonymous>.<anonymous> (MapAccessoryBlock.kt:70)",
                    )
                }
                // The helper runs the content; the trace ends only when it reports tracing.
                if (ContentInvoker.invokeAndIsTracing(composer, 0, content)) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            // Kind 15 is the body of movable content with a receiver: p1 is the receiver, which is
            // handed to block together with the composer and the receiver's change bits.
            val block = captured as Function3<Any?, Composer, Int, Unit>
            val composer = p2 as Composer
            var dirty = p3 as Int
            if (dirty and 6 == 0) {
                // When bit 8 is set, the receiver is compared by identity; otherwise it is
                // compared by equality. For example, an incoming 8 with a changed receiver becomes
                // 12, and an incoming 0 with an unchanged receiver becomes 2.
                val receiverChanged = if (dirty and 8 == 0) composer.changed(p1) else composer.changedInstance(p1)
                dirty = dirty or if (receiverChanged) 4 else 2
            }
            if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        668517896,
                        dirty,
                        -1,
                        "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:171)",
                    )
                }
                // Only the receiver's bits are forwarded: 12 passes 12, while 18 passes 2.
                block.invoke(p1, composer, dirty and 0xe)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            // Kind 16 returns a MutexUnlockLambda built from the captured mutex and the untyped
            // p2; the select instance is only type-checked and p3 is ignored.
            val mutex = captured as MutexImpl
            p1 as SelectInstance<*>
            MutexUnlockLambda(mutex, p2, 11)
        }
        17 -> {
            // Kind 17 draws the icon for the type of the captured points warning banner.
            val pointsWarning = captured as DealsMyPointsState.MyPoints.PointsWarningBanner
            p1 as BoxScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        644908949,
                        dirty,
                        -1,
                        "com.ralnotra.compose.feature.points.MyPointsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPointsContent.kt:68)",
                    )
                }
                pointsWarning.pointsWarning.type.toIcon(composer, 0)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            // Kind 18 draws the icon of a navigation button. BACK gets a chevron with an added
            // semantics block that is remembered once. CLOSE gets a close icon with no extra
            // semantics. Any other value draws nothing but still opens and closes an empty group,
            // so the slots stay aligned.
            val button = captured as NavigationButton
            p1 as BoxScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1359099181,
                        dirty,
                        -1,
                        "com.ralnotra.compose.ui.figmacomponents.NavigationBar.<anonymous>.<anonymous>.<anonymous> (NavigationBar.kt:84)",
                    )
                }
                if (button == NavigationButton.BACK) {
                    composer.startReplaceGroup(-266930663)
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = MixedLambda(16)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    // Modifier.semantics adds its properties to the node, whereas kinds 5 and 20
                    // use clearAndSetSemantics to replace them.
                    Icons.IcChevronLeftDefault32(
                        null,
                        Modifier.semantics(
                            properties = semanticsBlock as SemanticsPropertyReceiver.() -> Unit,
                        ),
                        Colors.foregroundPrimary(null, composer, 6, 1),
                        composer,
                        6,
                        1,
                    )
                    composer.endReplaceGroup()
                } else if (button == NavigationButton.CLOSE) {
                    composer.startReplaceGroup(-266663753)
                    Icons.IcCloseDefault32(
                        null,
                        null,
                        Colors.foregroundPrimary(null, composer, 6, 1),
                        composer,
                        6,
                        3,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-266548433)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            // Kind 19 shows the picker title with the Material Text rather than the material3 one,
            // in the primary foreground color.
            val pickerContent = captured as PickerContent
            p1 as RowScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1634212265,
                        dirty,
                        -1,
                        "com.ralnotra.compose.ui.components.Picker.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Picker.kt:98)",
                    )
                }
                MaterialText(
                    pickerContent.title,
                    null,
                    Colors.foregroundPrimary(null, composer, 6, 1),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131066,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            // Kind 20 draws the rule icon for the variant. Its semantics are cleared and replaced
            // by a block with no inputs, which is remembered once.
            val variant = captured as RuleIconVariant
            p1 as BoxScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1185232053,
                        dirty,
                        -1,
                        "com.ralnotra.compose.ui.figmacomponents.RedemptionRule.<anonymous> (RedemptionRule.kt:73)",
                    )
                }
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === Composer.Empty) {
                    semanticsBlock = ComposeLambdaDispatcher5(5)
                    composer.updateRememberedValue(semanticsBlock)
                }
                variant.toRuleIcon(
                    0L,
                    Modifier.clearAndSetSemantics(
                        semanticsBlock as SemanticsPropertyReceiver.() -> Unit,
                    ),
                    composer,
                    0,
                    1,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            // Kind 21 is the composed magnifier modifier for a SelectionManager. It remembers a
            // mutable size, a center provider and a platform-magnifier factory, then applies
            // animatedSelectionMagnifier to p1. The provider and the factory both capture the same
            // size State.
            val manager = captured as SelectionManager
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            val changed = p3 as Int
            composer.startReplaceGroup(-1914520728)
            if (isTraceInProgress()) {
                traceEventStart(-1914520728, changed, -1, "androidx.compose.foundation.text.selection.selectionMagnifier.<anonymous> (SelectionManager.android.kt:51)")
            }
            val density = composer.consume(LocalDensity)
            // The size slot is remembered without keys, starting at IntSize.Zero, so it survives
            // changes of manager and density; the two slots after it rely on this slot coming
            // first.
            var rememberedSize = composer.rememberedValue()
            if (rememberedSize === Composer.Empty) {
                rememberedSize = mutableStateOf(IntSize.Zero)
                composer.updateRememberedValue(rememberedSize)
            }
            val magnifierSize = rememberedSize as MutableState<IntSize>
            val managerChanged = composer.changedInstance(manager)
            var magnifierCenter = composer.rememberedValue()
            if (managerChanged || magnifierCenter === Composer.Empty) {
                // Rebuilt only when the manager instance changes, so a different manager gets a
                // provider built around it while the size State is kept.
                magnifierCenter = DeferredActionRunner(manager, magnifierSize, 9)
                composer.updateRememberedValue(magnifierCenter)
            }
            val densityChanged = composer.changed(density)
            var platformMagnifier = composer.rememberedValue()
            if (densityChanged || platformMagnifier === Composer.Empty) {
                // Rebuilt only when the density changes; kind 26 builds the same factory class
                // with kind 3.
                platformMagnifier = ComposeLambdaDispatcher6(density, magnifierSize, 1)
                composer.updateRememberedValue(platformMagnifier)
            }
            val result = modifier.animatedSelectionMagnifier(
                magnifierCenter as () -> Offset,
                platformMagnifier as (() -> Offset) -> Modifier,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            result
        }
        22 -> {
            // Kind 22 releases one permit of the captured semaphore or mutex, whatever the
            // throwable, value and context. The casts run first, so a null or mismatched argument
            // throws before release is reached.
            val mutex = captured as SemaphoreAndMutexImpl
            p1 as Throwable
            p2 as Unit
            p3 as CoroutineContext
            mutex.release()
            Unit
        }
        23 -> {
            // Kind 23 is the tab indicator offset modifier. The width and the left edge of the
            // current tab each animate over 250 ms with FastOutSlowIn easing, and the indicator is
            // anchored at bottom-start across the full width.
            val currentTabPosition = captured as TabPosition
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            val changed = p3 as Int
            composer.startReplaceGroup(-398757863)
            if (isTraceInProgress()) {
                traceEventStart(-398757863, changed, -1, "androidx.compose.material.TabRowDefaults.tabIndicatorOffset.<anonymous> (TabRow.kt:393)")
            }
            val currentTabWidth = animateDpAsState(
                currentTabPosition.width,
                tween(durationMillis = 250, easing = FastOutSlowInEasing),
                null,
                null,
                composer,
                0,
                12,
            )
            val indicatorOffset = animateDpAsState(
                currentTabPosition.left,
                tween(durationMillis = 250, easing = FastOutSlowInEasing),
                null,
                null,
                composer,
                0,
                12,
            )
            // fillMaxWidth followed by wrapContentSize places the narrower indicator at the
            // bottom-left corner of the full row, and the offset then moves it to the tab's left
            // edge.
            val alignedModifier = modifier.fillMaxWidth().wrapContentSize(Alignment.BottomStart)
            // The offset lambda captures the animated State, not its value, and offset evaluates
            // it during placement. It is rebuilt only when the State object changes. Width reads
            // .value here, so each animation frame recomposes this body.
            val offsetChanged = composer.changed(indicatorOffset)
            var offsetBlock = composer.rememberedValue()
            if (offsetChanged || offsetBlock === Composer.Empty) {
                offsetBlock = IndicatorOffsetLambda(indicatorOffset, 10)
                composer.updateRememberedValue(offsetBlock)
            }
            val retVal = alignedModifier
                .offset(offsetBlock as Density.() -> IntOffset)
                .width(currentTabWidth.value)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            retVal
        }
        24 -> {
            // Kind 24 applies a selection to a text field state. isStartHandle (p3) selects the
            // untransformed text when true and the visual text when false, and the offsets are
            // checked against that text's length.
            val textFieldDecoratorModifierNode = captured as TextFieldDecoratorModifierNode
            val startOffset = p1 as Int
            val endOffset = p2 as Int
            val isStartHandle = p3 as Boolean
            val textFieldCharSequence =
                if (isStartHandle) {
                    textFieldDecoratorModifierNode.q.untransformedText
                } else {
                    textFieldDecoratorModifierNode.q.visualText
                }

            val oldSelection = textFieldCharSequence.selection
            // The request is rejected with false when the leading check fails or an offset falls
            // outside 0..length. A request equal to the current selection returns true without any
            // changes.
            if (textFieldDecoratorModifierNode.u &&
                min(startOffset, endOffset) >= 0 &&
                max(startOffset, endOffset) <= textFieldCharSequence.length
            ) {
                if (startOffset == oldSelection.start && endOffset == oldSelection.end) {
                    true
                } else {
                    val newSelection = TextRange(startOffset, endOffset)

                    // The toolbar state is None when isStartHandle is set or the range is
                    // collapsed, and Selection otherwise. For example, (2, 6) with isStartHandle
                    // false shows Selection, while (4, 4) shows None.
                    if (isStartHandle ||
                        startOffset == endOffset
                    ) {
                        textFieldDecoratorModifierNode.s.updateTextToolbarState(TextToolbarState.None)
                    } else {
                        textFieldDecoratorModifierNode.s.updateTextToolbarState(TextToolbarState.Selection)
                    }

                    // The range is applied to the same text that the bounds were checked against,
                    // untransformed or visual, so the offsets are never interpreted in the other
                    // text's coordinates.
                    if (isStartHandle) {
                        textFieldDecoratorModifierNode.q.selectUntransformedCharsIn(
                            newSelection,
                        )
                    } else {
                        textFieldDecoratorModifierNode.q.selectCharsIn(
                            newSelection,
                        )
                    }
                    true
                }
            } else {
                false
            }
        }
        25 -> {
            // Kind 25 enforces a minimum height from a provider that is read at measure time.
            // Dp.Unspecified means no minimum of its own, so 0 is used.
            val heightProvider = captured as () -> Dp
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints

            val heightOrUnspecified = heightProvider()
            // The result is clamped into the incoming height range. For example, 48 dp at density
            // 2 is 96 px, which becomes 80 under a maximum height of 80, while a value below the
            // incoming minHeight is raised to it.
            val height = constraints.constrainHeight(
                if (heightOrUnspecified != Dp.Unspecified) {
                    with(scope) { heightOrUnspecified.roundToPx() }
                } else {
                    0
                },
            )
            // Only minHeight is replaced; the width range and maxHeight stay as the parent gave
            // them.
            val placeable = measurable.measure(
                constraints.copy(minHeight = height),
            )

            scope.layout(
                placeable.width,
                placeable.height,
                placementBlock = PlacementLambda(placeable, 26) as Placeable.PlacementScope.() -> Unit,
            )
        }
        26 -> {
            val manager = captured as TextFieldSelectionManager
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            val changed = p3 as Int

            composer.startReplaceGroup(1980580247)
            if (isTraceInProgress()) {
                traceEventStart(1980580247, changed, -1, "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)")
            }
            val density = composer.consume(LocalDensity)
            var rememberedSize = composer.rememberedValue()
            if (rememberedSize === Composer.Empty) {
                rememberedSize = mutableStateOf(IntSize.Zero)
                composer.updateRememberedValue(rememberedSize)
            }
            val magnifierSize = rememberedSize as MutableState<IntSize>
            val managerChanged = composer.changedInstance(manager)
            var magnifierCenter = composer.rememberedValue()
            if (managerChanged || magnifierCenter === Composer.Empty) {
                // Same sequence as kind 21, but for a TextFieldSelectionManager. The center
                // provider is TaskDispatcher3 with kind 3, rebuilt when the manager changes, and
                // the size slot again comes first.
                magnifierCenter = TaskDispatcher3(manager, magnifierSize, 3)
                composer.updateRememberedValue(magnifierCenter)
            }
            val densityChanged = composer.changed(density)
            var platformMagnifier = composer.rememberedValue()
            if (densityChanged || platformMagnifier === Composer.Empty) {
                platformMagnifier = ComposeLambdaDispatcher6(density, magnifierSize, 3)
                composer.updateRememberedValue(platformMagnifier)
            }
            val result = modifier.animatedSelectionMagnifier(
                magnifierCenter as () -> Offset,
                platformMagnifier as (() -> Offset) -> Modifier,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            result
        }
        // Kinds 27 and 28 form a pair: 27 builds the modifier and remembers a kind 28 instance
        // that captures the MinSizeState as its measure block.
        27 -> legacyMinSizeModifier(p1, p2, p3)
        28 -> layoutMinSizedContent(p1, p2, p3)
        else -> {
            // Every kind not matched above ends here and draws one design-token section chosen by
            // the destination.
            val section = captured as DesignTokensDestination

            p1 as LazyItemScope
            val composer = p2 as Composer
            val dirty = p3 as Int
            if (composer.shouldExecute(dirty and 0x11 != 16, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        613142029,
                        dirty,
                        -1,
                        "com.galsavik.figma.tokens.android.tokens.showcase.TokenDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TokenShowcaseView.kt:367)",
                    )
                }
                // Each of the eight destinations has its own replace group. Any other destination
                // throws the exception returned by noWhenBranchMatched, inside the trace that was
                // already started.
                when (section) {
                    DesignTokensDestination.Typography -> {
                        composer.startReplaceGroup(818972992)
                        TypographySection(composer, 0)
                        composer.endReplaceGroup()
                    }

                    DesignTokensDestination.ColorTokens -> {
                        composer.startReplaceGroup(818975201)
                        ColorTokensSection(composer, 0)
                        composer.endReplaceGroup()
                    }

                    DesignTokensDestination.Border -> {
                        composer.startReplaceGroup(818977276)
                        BorderSection(composer, 0)
                        composer.endReplaceGroup()
                    }

                    DesignTokensDestination.Dimensions -> {
                        composer.startReplaceGroup(818979328)
                        DimensionsSection(composer, 0)
                        composer.endReplaceGroup()
                    }

                    DesignTokensDestination.DynamicOrientation -> {
                        composer.startReplaceGroup(818981768)
                        DynamicOrientationSection(composer, 0)
                        composer.endReplaceGroup()
                    }

                    DesignTokensDestination.DynamicZoom -> {
                        composer.startReplaceGroup(818984225)
                        DynamicZoomSection(composer, 0)
                        composer.endReplaceGroup()
                    }

                    DesignTokensDestination.FontFamily -> {
                        composer.startReplaceGroup(818986432)
                        FontFamilySection(composer, 0)
                        composer.endReplaceGroup()
                    }

                    // DynamicIconSize is drawn by IconSizeSection; the section names do not all
                    // match the destination names.
                    DesignTokensDestination.DynamicIconSize -> {
                        composer.startReplaceGroup(818988766)
                        IconSizeSection(composer, 0)
                        composer.endReplaceGroup()
                    }

                    else -> {
                        throw VectorAndStringUtils.noWhenBranchMatched(
                            composer,
                            818971294,
                        )
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }

}
