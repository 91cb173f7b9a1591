/*
 * Runs one of two placement passes chosen by kind, with each constructor filling the shared fields
 * with its own arguments. Kind 0 places leadingPlaceables at y offset and trailingPlaceables at
 * the origin. It then centres the body and the sheet horizontally and sets the sheet's vertical
 * position from the sheet state. Kind 1 places tabs side by side, then subcomposes and places a
 * divider and an indicator.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt

class SheetPlacementLambda : Function1<Any?, Any?> {
    val kind: Int
    val placeables: ArrayList<Placeable>
    val width: Int
    val height: Int
    val sheetPlaceables: ArrayList<Placeable>
    val offset: Int
    /**
     * In kind 1 these fields hold other things: leadingPlaceables the SubcomposeMeasureScope,
     * trailingPlaceables the divider content, sheetState the Constraints and function the
     * indicator content.
     */
    val leadingPlaceables: Any
    val trailingPlaceables: Any
    val sheetState: Any
    val function: Function<*>

    /**
     * Kind 0: function supplies the sheet's bottom edge when the sheet value's ordinal is 2.
     */
    constructor(
        placeables: ArrayList<Placeable>,
        width: Int,
        sheetPlaceables: ArrayList<Placeable>,
        sheetState: SheetState,
        function: Function0<*>,
        height: Int,
        leadingPlaceables: ArrayList<Placeable>,
        trailingPlaceables: ArrayList<Placeable>,
        offset: Int
    ) {
        this.kind = 0
        this.placeables = placeables
        this.width = width
        this.sheetPlaceables = sheetPlaceables
        this.sheetState = sheetState
        this.function = function
        this.height = height
        this.leadingPlaceables = leadingPlaceables
        this.trailingPlaceables = trailingPlaceables
        this.offset = offset
    }

    /**
     * Kind 1: width is each tab's width, and offset by height becomes the indicator's fixed size.
     */
    constructor(
        placeables: ArrayList<Placeable>,
        subcompose: SubcomposeMeasureScope,
        content: Function2<*, *, *>,
        width: Int,
        constraints: Constraints,
        height: Int,
        function: Function3<*, *, *, *>,
        sheetPlaceables: ArrayList<Placeable>,
        offset: Int
    ) {
        this.kind = 1
        this.placeables = placeables
        this.leadingPlaceables = subcompose
        this.trailingPlaceables = content
        this.width = width
        this.sheetState = constraints
        this.height = height
        this.function = function
        this.sheetPlaceables = sheetPlaceables
        this.offset = offset
    }

    override fun invoke(placementScope: Any?): Any? {
        when (this.kind) {
            0 -> {
                val sheetState = this.sheetState as SheetState
                val bottomPlaceables = this.leadingPlaceables as ArrayList<Placeable>
                val topPlaceables = this.trailingPlaceables as ArrayList<Placeable>
                val scope = placementScope as Placeable.PlacementScope
                // Free width is split evenly and clamped at 0. Width 400 with a widest body of 300
                // gives x 50, while a body of 500 gives 0.
                val maxWidth = Math.max(0, (this.width - (placeables.maxOfOrNull { placeable -> placeable.width } ?: 0)) / 2)
                // The sheet's x is not clamped, so a 500-wide sheet in width 400 lands at -50.
                val maxSheetWidth = (this.width - (sheetPlaceables.maxOfOrNull { placeable -> placeable.width } ?: 0)) / 2
                val sheetHeight = sheetPlaceables.maxOfOrNull { placeable -> placeable.height } ?: 0
                // The offset is the sheet's top. With height 800 and a 300-high sheet, ordinals 0
                // and 1 give 500. Ordinal 2 with the function returning 620.4 gives 620 - 300 =
                // 320. Any other ordinal throws.
                val sheetOffset = when (sheetState.currentValue.ordinal) {
                    2 -> ((function as Function0<*>).invoke() as Number).toFloat().roundToInt() - sheetHeight
                    1, 0 -> height - sheetHeight
                    else -> throw NoWhenBranchMatchedException()
                }
                // Placement order sets drawing order, so the sheet, placed last, draws above the
                // rest.
                with(scope) {
                    for (placeable in bottomPlaceables) {
                        placeable.placeRelative(0, offset)
                    }
                    for (placeable in topPlaceables) {
                        placeable.placeRelative(0, 0)
                    }
                    for (placeable in placeables) {
                        placeable.placeRelative(maxWidth, 0)
                    }
                    for (placeable in sheetPlaceables) {
                        placeable.placeRelative(maxSheetWidth, sheetOffset)
                    }
                }

                return Unit
            }
            else -> {
                val divider = leadingPlaceables as SubcomposeMeasureScope
                val constraints = this.sheetState as Constraints
                val scope = placementScope as Placeable.PlacementScope

                with(scope) {
                    // Place the tab items themselves
                    for (index in placeables.indices) {
                        // Tabs share one width: with width 120, tab 2 starts at x 240.
                        placeables[index].placeRelative(width * index, 0)
                    }

                    // Place the divider at the bottom of the row
                    for (measurable in divider.subcompose(TabRowSlots.Divider, trailingPlaceables as @Composable () -> Unit)) {
                        // Only the minimum height is relaxed, so the divider keeps its own height
                        // and sits flush with the bottom at y = height minus that height.
                        val placeable = measurable.measure(constraints.copy(minHeight = 0))

                        placeable.placeRelative(0, height - placeable.height)
                    }

                    // Place the indicator at the row's origin
                    for (measurable in divider.subcompose(
                        TabRowSlots.Indicator,
                        composableLambdaInstance(
                            -220665376,
                            true,
                            IndicatorLambda(function as Function3<*, *, *, *>, sheetPlaceables, 0)
                        ) as @Composable () -> Unit
                    )) {
                        // The indicator is forced to exactly offset by height and covers the row
                        // from its origin.
                        val placeable = measurable.measure(Constraints.fixed(offset, height))
                        placeable.placeRelative(0, 0)
                    }
                }

                return Unit
            }
        }
    }
}
