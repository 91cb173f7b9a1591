package com

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Controller that scrolls a tab row so that the selected tab is centered.
 *
 * A scroll is only started when the selected index differs from the last one seen.
 */
class TabScrollController(
    val scrollState: ScrollState,
    val scope: CoroutineScope,
    val animationSpec: FiniteAnimationSpec<Float>,
) {
    // Track last synced state to detect changes
    var lastSelectedIndex: Int? = null

    /**
     * Scrolls the tab row to center the selected tab.
     *
     * @param leadingPadding Content padding in pixels
     * @param tabs List of tab positions for all tabs
     * @param selectedIndex Index of the tab to center
     */
    fun scrollToTab(
        density: Density,
        leadingPadding: Int,
        tabs: ArrayList<TabPosition>,
        selectedIndex: Int,
    ) {
        val last = lastSelectedIndex
        // The index is recorded before the bounds check, so an out-of-range index is not retried
        // until a different index arrives.
        if (last == null || last != selectedIndex) {
            lastSelectedIndex = selectedIndex
            // An empty list also returns here, since getOrNull gives null, so tabs.last() below
            // never sees an empty list.
            val tabPosition = tabs.getOrNull(selectedIndex) ?: return

            // Total content width: right edge of the last tab plus padding.
            val totalWidth = density.roundToPx(tabs.last().right) + leadingPadding
            // maxValue is the scroll range, so the difference is the visible width.
            val viewportWidth = totalWidth - scrollState.maxValue

            // Offset that puts the center of the tab in the middle of the viewport.
            val tabStartOnScreen = density.roundToPx(tabPosition.left) - (viewportWidth / 2 - density.roundToPx(tabPosition.width) / 2)

            // Example: total 1000, viewport 400, tab left 500, width 100 gives 500 - (200 - 50) =
            // 350, inside 0..600.
            val destination = tabStartOnScreen.coerceIn(0, (totalWidth - viewportWidth).coerceAtLeast(0))

            // Skips launching an animation when the row is already at the destination.
            if (scrollState.value != destination) {
                scope.launch {
                    scrollState.animateScrollTo(destination, animationSpec)
                }
            }
        }
    }
}
