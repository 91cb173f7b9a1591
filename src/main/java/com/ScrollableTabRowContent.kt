/*
 * Composes the content of a horizontally scrollable tab row. It keeps a scroll state and a
 * coroutine scope across recompositions and pairs them in a ScrollStateCoroutine. The tabs are
 * laid out through a SubcomposeLayout whose measure policy is a TabRowLambda built from the
 * constructor values. The row fills the available width, scrolls horizontally and groups its
 * children as one selectable group.
 */
package com

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout

class ScrollableTabRowContent(
    val edgePadding: Float,
    val tabs: @Composable () -> Unit,
    val indicator: @Composable () -> Unit,
    val tabMeasurer: @Composable (Any?) -> Unit,
    val selectedIndex: Int
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on both inputs, so the same wrapper is reused until the scroll state or the scope
        // instance changes.
        val scrollableState = remember(scrollState, coroutineScope) {
            ScrollStateCoroutine(scrollState, coroutineScope)
        }
        // Because wrapContentSize comes after fillMaxWidth, narrower content sits at the start,
        // vertically centred, inside the full-width row.
        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds(),
            measurePolicy = remember(
                edgePadding,
                tabs,
                indicator,
                tabMeasurer,
                scrollableState,
                selectedIndex
            ) {
                // Every value the policy captures is also a remember key, so a change such as
                // selectedIndex going from 1 to 2 builds a new TabRowLambda instead of measuring
                // with stale values.
                TabRowLambda(
                    edgePadding,
                    tabs,
                    indicator,
                    scrollableState,
                    selectedIndex,
                    tabMeasurer,
                    1
                )
            }
        )
    }
}
