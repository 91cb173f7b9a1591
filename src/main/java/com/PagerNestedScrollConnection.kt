/*
 * Links a pager to nested scrolling along its own axis. Before a user drag reaches the child,
 * onPreScroll uses it to settle a partly scrolled page, never past the neighbouring page boundary.
 * After an animation-driven scroll, leftover delta along the axis cancels that motion by throwing.
 * After a fling, onPostFling takes all remaining velocity along the axis and none across it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.ComposeFoundationFlags
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import java.util.concurrent.CancellationException
import kotlin.math.absoluteValue
import kotlin.math.sign

class PagerNestedScrollConnection(
    val pagerState: PagerState,
    val orientation: Orientation
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return if (orientation == Orientation.Vertical) available.copy(x = 0f)
        else available.copy(y = 0f)
    }
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Non-zero leftover from an animation along the pager axis throws CancellationException,
        // which stops the animation that produced it.
        if (source == NestedScrollSource.SideEffect) {
            val offset = if (orientation == Orientation.Horizontal) available.x else available.y
            if (offset != 0f) {
                throw CancellationException("Scroll cancelled")
            }
        }
        return Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = if (orientation == Orientation.Horizontal) available.x else available.y

        // Only user drags are intercepted, and only while the page is off its snapped position by
        // more than 1e-6 of a page and the delta is non-zero; otherwise nothing is consumed.
        return if (source == NestedScrollSource.UserInput &&
            pagerState.currentPageOffsetFraction.absoluteValue > 1e-6 &&
            delta.absoluteValue > 0.0
        ) {
            // the distance that we can still offset
            val remainingOffset = pagerState.layoutInfo.let { layoutInfo ->
                val pageOffset =
                    pagerState.currentPageOffsetFraction * pagerState.pageSize
                val pageSpace = layoutInfo.pageSize + layoutInfo.pageSpacing
                val pageAvailable = pageSpace * (-pagerState.currentPageOffsetFraction).sign

                val pageStart = pageOffset
                val pageEnd = pageOffset + pageAvailable

                // Example with pageSize 100 and no spacing: fraction 0.25 gives pageOffset 25 and
                // pageAvailable -100, so delta is clamped to -75..25. Fraction -0.25 gives the
                // range -25..75.
                if (pagerState.currentPageOffsetFraction > 0) pageEnd to pageStart
                else pageStart to pageEnd
            }

            val toApply = delta.coerceIn(remainingOffset.first, remainingOffset.second)
            // the amount of the scroll that we actually applied to the child
            val applied = if (orientation == Orientation.Horizontal &&
                pagerState.layoutInfo.reverseLayout &&
                ComposeFoundationFlags.isReverseLayoutNestedScrollConnectionInPagerFixEnabled) {
                // The delta is normally negated before dispatch and the consumed amount negated
                // back. For a reversed horizontal layout with that flag on, it is dispatched as
                // is.
                pagerState.dispatchRawDelta(toApply)
            } else {
                -pagerState.dispatchRawDelta(-toApply)
            }

            when {
                orientation == Orientation.Horizontal -> available.copy(x = applied)
                else -> available.copy(y = applied)
            }
        } else Offset.Zero
    }
}
