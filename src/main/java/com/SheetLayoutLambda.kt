/*
 * Two-argument function object reused for several unrelated Compose callbacks, where the variant
 * fixed at construction decides how the two arguments and the captured value are cast and used.
 * Variants 0 and 1 build draggable anchors and a target value for a Material and a Material3 sheet
 * from the measured size and constraints. Variant 3 builds a carousel keyline list. Variants 2, 4
 * and all others run composable content through the Composer passed as the first argument, with
 * the second as its change flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.carousel.uncontainedKeylineList
import androidx.compose.material3.internal.DraggableAnchors as Material3DraggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.ralnotra.gmao.design_assets.Assets

/**
 * Shared two-argument lambda: [variant] picks the behaviour, [dimension] and [captured] are its captured values.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class SheetLayoutLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; 0 to 4 have their own cases and every other value runs the
     * trailing-content box.
     */
    val variant: Int
    /**
     * Used as a dp size in cases 2 to 5 and passed unchanged to the anchor builders in cases 0 and
     * 1.
     */
    val dimension: Float
    val captured: Any

    constructor(dimension: Float, captured: Any, variant: Int) {
        this.variant = variant
        this.dimension = dimension
        this.captured = captured
    }

    /**
     * Same fields as the other constructor with the parameters swapped, so either argument order
     * gives an equal object.
     */
    constructor(captured: Any, dimension: Float, variant: Int) {
        this.variant = variant
        this.captured = captured
        this.dimension = dimension
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            // First is the measured sheet size and second the layout constraints; the result is a
            // Pair of the new anchors and the value the sheet should settle on.
            0 -> {
                val state = captured as BottomSheetState
                val size = first as IntSize
                val constraints = second as Constraints
                val maxHeight = constraints.maxHeight
                val height = size.height.toFloat()
                val anchors = DraggableAnchors<BottomSheetValue>(BottomSheetAnchorsBuilder(maxHeight, dimension, height))
                val value = when (state.anchoredDraggableState.targetValue) {
                    BottomSheetValue.Collapsed -> BottomSheetValue.Collapsed
                    // Expanded is kept only if the new anchors still contain it, otherwise the
                    // sheet falls back to Collapsed, which is returned without any check.
                    BottomSheetValue.Expanded ->
                        if (anchors.hasAnchorFor(BottomSheetValue.Expanded)) BottomSheetValue.Expanded
                        else BottomSheetValue.Collapsed
                }
                anchors to value
            }
            1 -> {
                val state = captured as SheetState
                val size = first as IntSize
                val maxHeight = (second as Constraints).maxHeight.toFloat()
                val height = size.height.toFloat()
                val anchors = Material3DraggableAnchors<SheetValue>(SheetAnchorsBuilder(state, maxHeight, dimension, height))
                val current = state.anchoredDraggableState.targetValue
                // Keep the current value if it still has an anchor, else fall back to the nearest one that does.
                val targetValue = when (current) {
                    // Both arms yield Hidden, since current is Hidden in this case.
                    SheetValue.Hidden ->
                        if (anchors.hasAnchorFor(SheetValue.Hidden)) SheetValue.Hidden else current
                    // From PartiallyExpanded the fallback order is Expanded, then Hidden; for
                    // example, anchors holding only Hidden and Expanded turn PartiallyExpanded
                    // into Expanded.
                    SheetValue.PartiallyExpanded -> when {
                        anchors.hasAnchorFor(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        anchors.hasAnchorFor(SheetValue.Expanded) -> SheetValue.Expanded
                        anchors.hasAnchorFor(SheetValue.Hidden) -> SheetValue.Hidden
                        else -> current
                    }
                    // From Expanded the fallback prefers PartiallyExpanded before Hidden.
                    SheetValue.Expanded -> when {
                        anchors.hasAnchorFor(SheetValue.Expanded) -> SheetValue.Expanded
                        anchors.hasAnchorFor(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        anchors.hasAnchorFor(SheetValue.Hidden) -> SheetValue.Hidden
                        else -> current
                    }
                }
                anchors to targetValue
            }
            // The captured content gets bottom padding of dimension dp; for example, 56f gives
            // PaddingValues(bottom = 56.dp).
            2 -> invokeComposable(first as Composer, second as Int) {
                val content = captured as @Composable (PaddingValues) -> Unit
                content(PaddingValues(bottom = Dp(dimension)))
            }
            3 -> {
                val density = captured as Density
                // The captured Density converts dimension from dp to pixels, so 100f at density 2
                // gives 200 px, passed between the two float arguments.
                uncontainedKeylineList(density, first as Float, with(density) { Dp(dimension).toPx() }, second as Float)
            }
            // Draws the captured icon as a square of dimension dp, tinted with the high-emphasis
            // text colour.
            4 -> invokeComposable(first as Composer, second as Int) {
                val components = captured as Assets.MonotoneIconsComponents
                val highEmphasis = GalsaVikColors.Text.Common.highEmphasis
                components.toIcon(Modifier.size(Dp(dimension)), highEmphasis)
            }
            else -> invokeComposable(first as Composer, second as Int) {
                val trailing = captured as @Composable () -> Unit
                Box(
                    Modifier.heightIn(min = Dp(dimension)).padding(end = TwoLineListItem.TrailingSpacing),
                    contentAlignment = Alignment.Center
                ) {
                    trailing()
                }
            }
        }
    }

    // Runs a composable lambda with the composer and change flags passed to this function.
    private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
