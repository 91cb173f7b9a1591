/*
 * Packs several composable restart blocks, one Scaffold body and one Scaffold measure policy into
 * one two-argument function object whose branch is fixed by caseIndex. Each secondary constructor
 * stores its arguments in the untyped capture fields in its own order and sets caseIndex. invoke
 * casts those same fields back and forwards them, so a constructor's field mapping and its branch
 * must be changed together. Restart branches pass the composer in p1 and ignore p2. The body
 * branch reads a changed mask from p2. The measure branch treats p1 and p2 as a
 * SubcomposeMeasureScope and Constraints and returns a layout result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.FabPlacement
import androidx.compose.material.FabPosition
import androidx.compose.material.MutableWindowInsets
import androidx.compose.material.`ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

import com.galsavik.ui.customcomponents.OrderDetailsHeader
import com.ralnotra.compose.feature.deals.DealsScreenList
import com.ralnotra.compose.ui.figmacomponents.reviewActionCardContent
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.deals.DealsState
import com.ralnotra.presentation.deals.DealsViewModel
import shared.ui.components.BottomSheetController
import shared.ui.components.handleBar

// Shared two-argument lambda: restart blocks for several composables and the Scaffold
// measure policy, selected by caseIndex.
class ScaffoldSlotContent(private val caseIndex: Int, private val firstCapture: Any? = null, private val flag: Boolean = false, private val seventhCapture: Any? = null, private val changedFlags: Int = 0, private val secondCapture: Any? = null, private val thirdCapture: Any? = null, private val fourthCapture: Any? = null, private val fifthCapture: Any? = null, private val sixthCapture: Any? = null, private val fabPosition: FabPosition? = null) : Function2<Any?, Any?, Any?> {

    // Restart block for DealsScreenList.
    constructor(modifier: Modifier, state: LazyStaggeredGridState, deals: DealsState.Deals, title: String, model: DealsViewModel, language: SelectedMarketAndLanguage, flag: Boolean, onClick: () -> Unit, changedFlags: Int) : this(caseIndex = 1, firstCapture = title, seventhCapture = onClick, secondCapture = modifier, thirdCapture = state, fourthCapture = deals, fifthCapture = model, sixthCapture = language, flag = flag, changedFlags = changedFlags)

    // Restart block for the range slider.
    constructor(modifier: Modifier, state: RangeSliderState, flag: Boolean, source: MutableInteractionSource, source1: MutableInteractionSource, function: @Composable (RangeSliderState) -> Unit, function1: @Composable (RangeSliderState) -> Unit, function2: @Composable (RangeSliderState) -> Unit, changedFlags: Int) : this(caseIndex = 7, firstCapture = modifier, secondCapture = state, flag = flag, thirdCapture = source, fourthCapture = source1, fifthCapture = function, seventhCapture = function1, sixthCapture = function2, changedFlags = changedFlags)

    // Restart block for the review action card.
    constructor(headline: String, supportingText: String, primaryButton: ActionCard.Button, optionalButton: ActionCard.Button, flag: Boolean, onPrimary: () -> Unit, onOptional: () -> Unit, analyticsString: String, changedFlags: Int) : this(caseIndex = 0, firstCapture = headline, secondCapture = supportingText, fourthCapture = primaryButton, fifthCapture = optionalButton, seventhCapture = onPrimary, sixthCapture = onOptional, thirdCapture = analyticsString, flag = flag, changedFlags = changedFlags)

    // Restart block for OrderDetailsHeader.
    constructor(title: String, subtitle: String, logo: String, logo2: String, logo3: String, flag: Boolean, text: String, onClick: () -> Unit, changedFlags: Int) : this(caseIndex = 4, firstCapture = title, secondCapture = subtitle, thirdCapture = logo, fourthCapture = logo2, fifthCapture = logo3, seventhCapture = onClick, sixthCapture = text, flag = flag, changedFlags = changedFlags)

    // Restart block for the bottom sheet handle bar.
    constructor(title: String, controller: BottomSheetController, function: Function1<*, *>, subtitle: String, logo: String, state: AnchoredDraggableState<*>, color: Color, flag: Boolean, changedFlags: Int) : this(caseIndex = 3, firstCapture = title, fourthCapture = controller, fifthCapture = function, secondCapture = subtitle, thirdCapture = logo, seventhCapture = state, sixthCapture = color, flag = flag, changedFlags = changedFlags)

    // Restart block for the outlined icon button.
    constructor(onClick: () -> Unit, modifier: Modifier, flag: Boolean, shape: Shape, colors: IconButtonColors, stroke: BorderStroke, source: MutableInteractionSource, content: @Composable (() -> Unit), changedFlags: Int) : this(caseIndex = 2, firstCapture = modifier, secondCapture = shape, thirdCapture = colors, fourthCapture = stroke, fifthCapture = source, sixthCapture = content, seventhCapture = onClick, flag = flag, changedFlags = changedFlags)

    // Measure policy of the Scaffold layout.
    constructor(topBar: @Composable (() -> Unit), snackbar: @Composable (() -> Unit), fab: @Composable (() -> Unit), fabPosition: FabPosition, flag: Boolean, insets: WindowInsets, contentPadding: `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`, bottomBar: @Composable (() -> Unit), mainContent: @Composable ((PaddingValues) -> Unit)) : this(caseIndex = 6, firstCapture = topBar, secondCapture = snackbar, thirdCapture = fab, fabPosition = fabPosition, fourthCapture = insets, fifthCapture = contentPadding, seventhCapture = bottomBar, sixthCapture = mainContent, flag = flag)

    // Scaffold body that hands the slots to the Scaffold layout.
    constructor(flag: Boolean, fabPosition: FabPosition, topBar: @Composable (() -> Unit), content: @Composable ((PaddingValues) -> Unit), fab: @Composable (() -> Unit), insets: MutableWindowInsets, bottomBar: @Composable (() -> Unit), snackbar: @Composable ((SnackbarHostState) -> Unit), state: ScaffoldState) : this(caseIndex = 5, firstCapture = topBar, fabPosition = fabPosition, secondCapture = content, thirdCapture = fab, fourthCapture = insets, fifthCapture = bottomBar, sixthCapture = state, flag = flag, seventhCapture = snackbar)

    /**
     * The result is Unit for every branch except 6, which returns the value of
     * measureScope.layout. In the restart branches the change mask comes from the stored
     * changedFlags, not from p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Setting bit 0 of the stored flags before updateChangedFlags asks the re-invoked
                // composable to run rather than skip. The arguments follow the callee's order, not
                // the field order: thirdCapture, the analytics string, is passed last.
                reviewActionCardContent(firstCapture as String, secondCapture as String, fourthCapture as ActionCard.Button, fifthCapture as ActionCard.Button, flag, seventhCapture as () -> Unit, sixthCapture as () -> Unit, thirdCapture as String, p1 as Composer, updateChangedFlags(changedFlags or 1))
                // Function2 must return a value, so restart branches return Unit explicitly.
                Unit
            }

            1 -> {
                // The title was stored in firstCapture but is passed fourth, after the deals
                // value, to match DealsScreenList's parameter order.
                DealsScreenList(secondCapture as Modifier, thirdCapture as LazyStaggeredGridState, fourthCapture as DealsState.Deals, firstCapture as String, fifthCapture as DealsViewModel, sixthCapture as SelectedMarketAndLanguage, flag, seventhCapture as () -> Unit, p1 as Composer, updateChangedFlags(changedFlags or 1))
                Unit
            }

            2 -> {
                // onClick lives in seventhCapture yet is passed first. Every other field keeps its
                // constructor order.
                androidx.compose.material3.c(seventhCapture as () -> Unit, firstCapture as Modifier, flag, secondCapture as Shape, thirdCapture as IconButtonColors, fourthCapture as BorderStroke, fifthCapture as MutableInteractionSource, sixthCapture as (@Composable () -> Unit), p1 as Composer, updateChangedFlags(changedFlags or 1))
                Unit
            }

            3 -> {
                // The function argument is star-projected because its parameter and result types
                // are not kept once it is stored as Any?.
                handleBar(firstCapture as String, fourthCapture as BottomSheetController, fifthCapture as Function1<*, *>, secondCapture as String, thirdCapture as String, seventhCapture as AnchoredDraggableState<*>, sixthCapture as Color, flag, p1 as Composer, updateChangedFlags(changedFlags or 1))
                Unit
            }

            4 -> {
                // sixthCapture holds the text and goes after flag. seventhCapture holds onClick
                // and goes last.
                OrderDetailsHeader(firstCapture as String, secondCapture as String, thirdCapture as String, fourthCapture as String, fifthCapture as String, flag, sixthCapture as String, seventhCapture as () -> Unit, p1 as Composer, updateChangedFlags(changedFlags or 1))
                Unit
            }

            // This branch is a composable body, so it does its own skip check instead of
            // re-invoking a function with stored flags.
            5 -> {
                val composer = p1 as Composer
                // p2 carries the caller's change mask for this body. It is boxed as Any? and
                // unboxed here.
                val changed = p2 as Int
                // When the two low bits are exactly 2, the parameters are reported unchanged and
                // the composer may skip. For example, changed = 2 gives false, and changed = 1
                // gives true with bit 0 also passed as the force flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing calls are made only while a trace is running. Each traceEventStart
                    // is paired with the traceEventEnd below.
                    if (isTraceInProgress()) {
                        traceEventStart(-1761194824, changed, -1, "androidx.compose.material.Scaffold.<anonymous>.<anonymous> (Scaffold.kt:211)")
                    }
                    // The snackbar slot combines the stored snackbar lambda (seventhCapture) with
                    // the ScaffoldState (sixthCapture). It is remembered in the composition so
                    // later recompositions keep the same lambda instance.
                    val snackbarSlot = rememberComposableLambda(545329543, true, SlotLambda(seventhCapture, sixthCapture, 17), composer, 54)
                    // The built snackbarSlot is passed between the content and fab arguments.
                    // fourthCapture must be the MutableWindowInsets stored by the body
                    // constructor.
                    androidx.compose.material.a(flag, fabPosition as FabPosition, firstCapture as (@Composable () -> Unit), secondCapture as (@Composable (PaddingValues) -> Unit), snackbarSlot, thirdCapture as (@Composable () -> Unit), fourthCapture as MutableWindowInsets, fifthCapture as (@Composable () -> Unit), composer, 24576)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When execution is skipped, the group's previous output is kept unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                val topBar = firstCapture as (@Composable () -> Unit)
                val snackbar = secondCapture as (@Composable () -> Unit)
                val fab = thirdCapture as (@Composable () -> Unit)
                val insets = fourthCapture as WindowInsets
                val contentPadding = fifthCapture as `ScaffoldKt$ScaffoldLayout$contentPadding$1$1`
                // The main content is left untyped because it is only handed to the body slot
                // lambda.
                val mainLambda = sixthCapture
                val slotFlag = flag
                val measureScope = p1 as SubcomposeMeasureScope
                val measureConstraints = p2 as Constraints
                // fabSpacing is converted with roundToPx at each use rather than once.
                val fabSpacing = androidx.compose.material.b
                // The layout always takes the maximum incoming width and height as its own size.
                val layoutWidth = measureConstraints.maxWidth
                val layoutHeight = measureConstraints.maxHeight
                // Min sizes are dropped so each slot can be smaller than the whole layout.
                val containerConstraints = measureConstraints.copy(minWidth = 0, minHeight = 0)
                // Each slot key is subcomposed once per measure pass. Every child emitted by the
                // top bar is measured.
                val topBarPlaceables = measureScope.subcompose(ScaffoldSlot2.TopBar, topBar).map { measurable ->
                    measurable.measure(containerConstraints)
                }
                // The tallest top bar child sets topBarHeight. For example, children of 168 and
                // 120 px give 168, and an empty slot gives 0.
                val topBarHeight = topBarPlaceables.maxByOrNull { it.height }?.height ?: 0
                // Snackbar constraints shrink by the left plus right insets and by the bottom
                // inset. For example, a bottom inset of 63 px takes 63 px off the max height.
                // offset keeps the bounds at zero or above.
                val snackbarConstraints = containerConstraints.offset(horizontal = -insets.getLeft(measureScope, measureScope.layoutDirection) - insets.getRight(measureScope, measureScope.layoutDirection), vertical = -insets.getBottom(measureScope))
                val snackbarPlaceables = measureScope.subcompose(ScaffoldSlot2.Snackbar, snackbar).map { measurable ->
                    measurable.measure(snackbarConstraints)
                }
                val snackbarHeight = snackbarPlaceables.maxByOrNull { it.height }?.height ?: 0

                // The FAB is measured under the same inset-reduced constraints as the snackbar.
                val fabPlaceables = measureScope.subcompose(ScaffoldSlot2.Fab, fab).map { measurable ->
                    measurable.measure(snackbarConstraints)
                }
                // With no FAB children, or a FAB of zero width or height, there is no placement.
                // The width and height are maxima taken separately, so they may come from
                // different children.
                val fabPlacement = if (fabPlaceables.isNotEmpty()) {
                    val fabWidth = fabPlaceables.maxByOrNull { it.width }?.width ?: 0
                    val fabHeight = fabPlaceables.maxByOrNull { it.height }?.height ?: 0
                    if (fabWidth == 0 || fabHeight == 0) {
                        null
                    } else {
                        // The left edge mirrors under right-to-left layout. For example, End with
                        // Ltr, a layout width of 1080, spacing of 48 px and a FAB width of 168
                        // gives 1080 - 48 - 168 = 864. Any other position centres the FAB: (1080 -
                        // 168) / 2 = 456.
                        val fabLeftOffset: Int = when (fabPosition) {
                            FabPosition.Start -> if (measureScope.layoutDirection == LayoutDirection.Ltr) {
                                measureScope.roundToPx(fabSpacing)
                            } else {
                                layoutWidth - measureScope.roundToPx(fabSpacing) - fabWidth
                            }

                            FabPosition.End -> if (measureScope.layoutDirection == LayoutDirection.Ltr) {
                                layoutWidth - measureScope.roundToPx(fabSpacing) - fabWidth
                            } else {
                                measureScope.roundToPx(fabSpacing)
                            }

                            else -> (layoutWidth - fabWidth) / 2
                        }
                        // flag becomes the placement's first field, isDocked in the material
                        // FabPlacement class. The offset below reads it as slotFlag.
                        FabPlacement(slotFlag, fabLeftOffset, fabWidth, fabHeight)
                    }
                } else {
                    null
                }
                // The bottom bar must be composed after the FAB is measured, because its slot
                // lambda captures the computed fabPlacement along with the bar content
                // (seventhCapture).
                val bottomBarPlaceables = measureScope.subcompose(
                    ScaffoldSlot2.BottomBar,
                    composableLambdaInstance(-502652347, true, SlotLambda(fabPlacement, seventhCapture, 15)) as (@Composable () -> Unit)
                ).map { measurable ->
                    measurable.measure(containerConstraints)
                }
                // This stays null, not 0, when the bottom bar emits nothing. The FAB, snackbar and
                // padding logic tells a missing bar from a zero-height one by this null.
                val bottomBarHeight = bottomBarPlaceables.maxByOrNull { it.height }?.height
                // Distance of the FAB's top edge from the bottom of the layout.
                val fabPlacementOffsetY = fabPlacement?.let {
                    // With no bottom bar, the FAB sits spacing plus bottom inset above the edge.
                    // For example, 168 + 48 + 63 = 279.
                    if (bottomBarHeight == null) {
                        it.height + measureScope.roundToPx(fabSpacing) + insets.getBottom(measureScope)
                    } else {
                        // When docked, the FAB's centre lies on the bar's top edge. For example, a
                        // bar of 168 and a FAB of 168 give 168 + 84 = 252.
                        if (slotFlag) {
                            bottomBarHeight + it.height / 2
                        } else {
                            // When not docked, the FAB floats one spacing above the bar. For
                            // example, 168 + 168 + 48 = 384.
                            it.height + bottomBarHeight + measureScope.roundToPx(fabSpacing)
                        }
                    }
                }
                // Distance of the snackbar's top edge from the bottom of the layout.
                val snackbarOffsetY = if (snackbarHeight != 0) {
                    // The snackbar stacks on the FAB if there is one, otherwise on the bottom bar,
                    // otherwise on the bottom inset. For example, a snackbar of 144 over a FAB
                    // offset of 384 gives 528.
                    snackbarHeight + (fabPlacementOffsetY ?: bottomBarHeight ?: insets.getBottom(measureScope))
                } else {
                    0
                }
                val layoutDirection = measureScope.layoutDirection
                val safeInsets = insets.asPaddingValues(measureScope)
                // The top inset applies only without a top bar. With a top bar, the body height is
                // already reduced by topBarHeight.
                val topPadding = if (topBarPlaceables.isEmpty()) {
                    safeInsets.calculateTopPadding()
                } else {
                    0.dp
                }
                // A present bottom bar's height, converted to dp, replaces the bottom inset as the
                // body's bottom padding.
                val bottomPadding = if (bottomBarPlaceables.isNotEmpty() && bottomBarHeight != null) {
                    measureScope.toDp(bottomBarHeight)
                } else {
                    safeInsets.calculateBottomPadding()
                }
                // The start and end padding always come from the insets, resolved for the current
                // layout direction.
                val slotContentPadding = PaddingValues(
                    safeInsets.calculateStartPadding(layoutDirection),
                    topPadding,
                    safeInsets.calculateEndPadding(layoutDirection),
                    bottomPadding
                )
                // The holder must be updated before the body is subcomposed, because the body
                // lambda reads its padding through contentPadding.
                contentPadding.paddingHolder = slotContentPadding
                // The body's max height excludes the top bar. For example, 2400 - 168 = 2232. The
                // width keeps the container limits.
                val bodyPlaceables = measureScope.subcompose(
                    ScaffoldSlot2.MainContent,
                    composableLambdaInstance(-574531306, true, SlotLambda(mainLambda, contentPadding, 16)) as (@Composable () -> Unit)
                ).map { measurable ->
                    measurable.measure(containerConstraints.copy(maxHeight = layoutHeight - topBarHeight))
                }
                // Every measured list and offset is handed to ScaffoldPlacements for placement.
                // This layout result is what invoke returns for branch 6.
                measureScope.layout(
                    width = layoutWidth,
                    height = layoutHeight,
                    placementBlock = ScaffoldPlacements(bodyPlaceables, topBarPlaceables, snackbarPlaceables, bottomBarPlaceables, fabPlaceables, topBarHeight, layoutHeight, snackbarOffsetY, bottomBarHeight, fabPlacement, fabPlacementOffsetY)
                )
            }

            else -> {
                // Besides caseIndex 7, this branch also handles any value not matched above.
                // seventhCapture (function1) is passed before sixthCapture (function2), matching
                // how the range slider constructor stored them.
                androidx.compose.material3.a(firstCapture as Modifier, secondCapture as RangeSliderState, flag, thirdCapture as MutableInteractionSource, fourthCapture as MutableInteractionSource, fifthCapture as (@Composable (RangeSliderState) -> Unit), seventhCapture as (@Composable (RangeSliderState) -> Unit), sixthCapture as (@Composable (RangeSliderState) -> Unit), p1 as Composer, updateChangedFlags(changedFlags or 1))
                Unit
            }
        }
    }
}
