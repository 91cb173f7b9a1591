/*
 * Composes a horizontally scrolling tab row. It remembers a TabScrollController built from the
 * scroll state, a coroutine scope and the theme's spatial motion spec. It also remembers a
 * TabRowLambda measure policy that gets the tabs, divider, indicator, edge padding, selected index
 * and that controller. SubcomposeLayout measures and places the row through that policy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp

@Composable
internal fun ScrollableTabRowContent2(
    scrollState: ScrollState,
    edgePadding: Dp,
    indicator: @Composable (TabPosition2) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit,
    selectedTabIndex: Int,
) {
    val coroutineScope = rememberCoroutineScope()
    val scrollAnimationSpec = MaterialTheme.motionScheme.defaultSpatialSpec<Float>()
    // The animation spec is not a remember key, so the controller keeps the spec it was built with
    // until the scroll state or the scope changes.
    val scrollableTabData = remember(scrollState, coroutineScope) {
        TabScrollController(scrollState, coroutineScope, scrollAnimationSpec)
    }
    // wrapContentSize(CenterStart) lets the content be narrower than the full width and pins it to
    // the start edge.
    val modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds()
    // Every input is a key, so changing any one of them, including selectedTabIndex, builds a new
    // policy.
    val measurePolicy = remember(edgePadding, tabs, divider, indicator, scrollableTabData, selectedTabIndex) {
        TabRowLambda(
            edgePadding,
            tabs,
            divider,
            scrollableTabData,
            selectedTabIndex,
            indicator,
            2
        )
    }
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
