/*
 * Packs the captured values of several composable or measuring lambdas into one class, reusing the
 * same fields for each kind and casting them back inside invoke. The six-argument constructor
 * serves kind 0 only, and the seven-argument one takes kind from its caller. For the measuring
 * kinds, tabs are subcomposed and measured, the row width is the sum of their widths plus spacing
 * on both sides, and a placement object receives the measured tabs and sizes to position them.
 */
package com

import androidx.compose.material.SliderKt
import androidx.compose.material.TabRowKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

/**
 * Shared lambda for three call sites, chosen by [kind]: 0 runs the slider side effect,
 * 1 measures the material scrollable tab row, any other value the material3 one.
 */
@Suppress("UNCHECKED_CAST")
class TabRowLambda : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction; invoke switches on it on every call.
     */
    val kind: Int
    val floatValue: Float
    /**
     * The slider function for kind 0, and the tabs content for the tab rows.
     */
    val function: Function<*>
    /**
     * A range for kind 0, and extra composable content otherwise.
     */
    val firstArg: Any?
    val secondArg: Any?
    val changed: Int
    /**
     * A MutableState for kind 0, and the placement content lambda otherwise.
     */
    val lastArg: Any?

    constructor(
        floatValue: Float,
        function: Function2<*, *, *>,
        firstArg: Function2<*, *, *>,
        secondArg: Any?,
        changed: Int,
        lastArg: Function3<*, *, *, *>,
        kind: Int
    ) {
        this.kind = kind
        this.floatValue = floatValue
        this.function = function
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.changed = changed
        this.lastArg = lastArg
    }

    constructor(
        function: Function1<*, *>,
        firstArg: ClosedFloatingPointRange<*>,
        secondArg: ClosedFloatingPointRange<*>,
        lastArg: MutableState<*>,
        floatValue: Float,
        changed: Int
    ) {
        // Kind is fixed to 0 here, so this constructor always selects the slider branch.
        this.kind = 0
        this.function = function
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.lastArg = lastArg
        this.floatValue = floatValue
        this.changed = changed
    }

    /**
     * p1 is a Composer for kind 0 and a SubcomposeMeasureScope otherwise; p2 is used only by the
     * tab rows, as Constraints.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val scaleToOffset = function as Function1<Float, Float>
                val range = firstArg as ClosedFloatingPointRange<Float>
                val range1 = secondArg as ClosedFloatingPointRange<Float>
                val state = lastArg as MutableState<Float>
                val composer = p1 as Composer
                SliderKt.a
                // Sets the lowest bit of changed before passing it on, so 6 becomes 7.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
                SliderKt.a(scaleToOffset, range, range1, state, floatValue, composer, updateChangedFlags)
                Unit
            }
            1 -> {
                val tabs = function as Function2<Composer, Int, Unit>
                val extraContent = firstArg as Function2<Composer, Int, Unit>
                val scrollData = secondArg as MaterialTabRowScrollData
                val placementContent = lastArg as Function3<*, *, *, *>
                val subcomposeMeasureScope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val minTabWidth = subcomposeMeasureScope.roundToPx(TabRowKt.a)
                // floatValue is taken as a Dp spacing and rounded to pixels, so 16 dp at density 2
                // gives 32 px.
                val spacing = subcomposeMeasureScope.roundToPx(Dp(floatValue))
                // Keeps the incoming maximums but raises the minimum width for every tab.
                val tabConstraints = constraints.copy(minWidth = minTabWidth)

                val tabMeasurables = subcomposeMeasureScope.subcompose(MaterialTabRowSlots.Tabs, tabs)
                val placeables = ArrayList<Placeable>(tabMeasurables.size)
                val size = tabMeasurables.size
                var i = 0
                // Advances only by the index that measureInto returns, so the loop ends once that
                // index reaches size.
                while (i < size) {
                    i = MeasureHelpers.measureInto(tabMeasurables[i], tabConstraints, placeables, i, 1)
                }

                val layoutWidth = Ref.IntRef()
                // Starts with spacing at both ends; spacing 32 with tabs 100 and 120 wide gives
                // 284.
                layoutWidth.element = spacing * 2
                val layoutHeight = Ref.IntRef()
                // Height tracks the tallest tab and stays 0 when there are no tabs.
                for (index in 0 until placeables.size) {
                    val placeable = placeables[index]
                    layoutWidth.element = placeable.width + layoutWidth.element
                    layoutHeight.element = maxOf(layoutHeight.element, placeable.height)
                }

                // The placement block gets the same Ref objects, so it reads the final width and
                // height computed above.
                subcomposeMeasureScope.layout(
                    width = layoutWidth.element,
                    height = layoutHeight.element,
                    placementBlock = MaterialTabRowPlacement(
                        spacing,
                        placeables,
                        subcomposeMeasureScope,
                        extraContent,
                        scrollData,
                        changed,
                        constraints,
                        layoutWidth,
                        layoutHeight,
                        placementContent
                    )
                )
            }
            else -> {
                val tabs = function as Function2<Composer, Int, Unit>
                val extraContent = firstArg as Function2<Composer, Int, Unit>
                val scrollData = secondArg as TabRowScrollData
                val placementContent = lastArg as Function3<*, *, *, *>
                val subcomposeMeasureScope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // Unlike the branch above, this takes the minimum from TabRowDefaults and also
                // fixes the tab height.
                val minTabWidth = subcomposeMeasureScope.roundToPx(TabRowDefaults.ScrollableTabRowMinTabWidth)
                val spacing = subcomposeMeasureScope.roundToPx(Dp(floatValue))

                val tabMeasurables = subcomposeMeasureScope.subcompose(TabRowSlots.Tabs, tabs)

                // Tallest maximum intrinsic height at unbounded width, or 0 with no tabs; it
                // becomes both the min and max height, so all tabs share one height.
                val maxTabHeight = tabMeasurables.fold(0) { currentMax, measurable ->
                    maxOf(currentMax, measurable.maxIntrinsicHeight(Int.MAX_VALUE))
                }

                val tabConstraints = constraints.copy(
                    minWidth = minTabWidth,
                    minHeight = maxTabHeight,
                    maxHeight = maxTabHeight
                )

                val placeables = mutableListOf<Placeable>()
                // Measures each tab once, keeps the placeables in tab order and returns one text
                // width per tab in the same order.
                val tabTextPadding = tabMeasurables.map { tabMeasurable ->
                    val placeable = tabMeasurable.measure(tabConstraints)

                    // Content width in dp is the smaller of the intrinsic and measured widths
                    // minus text padding on both sides, so 80 dp with a 16 dp padding gives 48 dp,
                    // and very narrow tabs can go negative.
                    val width = subcomposeMeasureScope.toDp(
                        minOf(
                            tabMeasurable.maxIntrinsicWidth(placeable.height),
                            placeable.width
                        )
                    ) - TabKt.getHorizontalTextPadding() * 2

                    placeables.add(placeable)

                    width
                }

                // Same width rule as the branch above: both spacings plus each tab's width.
                val layoutWidth = placeables.fold(spacing * 2) { currentMax, placeable ->
                    currentMax + placeable.width
                }

                subcomposeMeasureScope.layout(
                    width = layoutWidth,
                    height = maxTabHeight,
                    placementBlock = TabRowLambda2(
                        spacing,
                        placeables,
                        subcomposeMeasureScope,
                        extraContent,
                        scrollData,
                        changed,
                        tabTextPadding,
                        constraints,
                        layoutWidth,
                        maxTabHeight,
                        placementContent
                    )
                )
            }
        }
    }
}
