/*
 * Measures one carousel item. It first reads the current strategy, and an invalid strategy gives
 * an empty layout. Otherwise the child is measured with its main axis pinned to the strategy's
 * item size, along whichever orientation the pager reports. The child is then placed through
 * CarouselItemLayoutScope, which receives the measured child, the strategy, the state, the
 * orientation, the RTL flag, the draw info, the shape and a page fraction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.Strategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

internal class CarouselMeasurePolicy(
    private val strategyProvider: () -> Strategy,
    private val carouselState: CarouselState,
    private val itemCount: Int,
    private val drawInfo: CarouselItemDrawInfoImpl,
    private val shape: Shape
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        p1: MeasureScope,
        p2: Measurable,
        p3: Constraints
    ): MeasureResult {
        // The provider is called on every measure pass, so a changed strategy takes effect on the
        // next measurement.
        val strategy = strategyProvider()
        if (!strategy.isValid) {
            // An invalid strategy yields a 0 by 0 layout, and the child is never measured.
            return p1.layout(0, 0, placementBlock = PredicateFunction(6))
        }
        val isVertical = carouselState.pagerState.layoutInfo.orientation == Orientation.Vertical
        val isRtl = p1.layoutDirection == LayoutDirection.Rtl
        val itemMainAxisSize = strategy.itemMainAxisSize
        // Only the main axis is fixed. When vertical, both minHeight and maxHeight become the
        // rounded item size and the width bounds pass through unchanged. When horizontal, the
        // width is fixed in the same way.
        val child = p2.measure(
            p3.let {
                if (isVertical) it.copy(
                    minHeight = RoundingUtils.roundToInt(itemMainAxisSize),
                    maxHeight = RoundingUtils.roundToInt(itemMainAxisSize)
                ) else it.copy(
                    minWidth = RoundingUtils.roundToInt(itemMainAxisSize),
                    maxWidth = RoundingUtils.roundToInt(itemMainAxisSize)
                )
            }
        )
        val currentPage = carouselState.pagerState.currentPage
        // With 4 items and current page 1 the fraction is 1/4 = 0.25. When currentPage equals
        // itemCount it is 1.0, which includes 0 items on page 0. Zero items on a nonzero page
        // gives 0 rather than dividing by zero.
        val fraction = if (itemCount != currentPage) {
            if (itemCount == 0) 0.0f else 1.0f / itemCount
        } else {
            1.0f
        }
        // The layout takes exactly the measured child's size.
        return p1.layout(child.width, child.height, placementBlock = CarouselItemLayoutScope(
            child,
            fraction,
            carouselState,
            strategy,
            itemCount,
            isVertical,
            drawInfo,
            shape,
            isRtl
        ))
    }
}
