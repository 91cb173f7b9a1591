/*
 * Places a row of tabs left to right from a starting offset, then places each indicator under the
 * selected tab. Finally it asks the scroll controller to bring the selected tab into view. The
 * float ref holds the running x position in dp as the loop advances.
 */
package com

import androidx.compose.material3.TabPosition
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

import java.util.ArrayList

import kotlin.jvm.internal.Ref

public final class TabRowLayoutBlock(
    private val positionX: Ref.FloatRef,
    private val startOffset: Float,
    private val placeables: ArrayList<Placeable>,
    private val indicatorPlaceables: ArrayList<Placeable>,
    private val positioner: TabScrollController,
    private val measureScope: MeasureScope,
    private val rowHeight: Int,
    private val tabPositions: ArrayList<TabPosition>,
    private val selectedIndex: Int,
    private val containerHeight: Int
) : (Placeable.PlacementScope) -> Unit {

    public override fun invoke(placementScope: Placeable.PlacementScope): Unit {
        // The running position is reset on every placement pass, so a repeated layout does not
        // continue from where the previous pass ended.
        this.positionX.element = this.startOffset
        with(placementScope) {
            with(measureScope) {
                for (index in 0 until placeables.size) {
                    val placeable = placeables[index]
                    // Converts the running dp total to pixels for each tab: a start of 16 with tab
                    // widths 90 and 120 places the first two tabs at 16 dp and 106 dp.
                    val roundedX = positionX.element.dp.roundToPx()
                    placeable.placeRelative(roundedX, 0)
                    positionX.element += tabPositions[index].width.value
                }

                for (indicator in indicatorPlaceables) {
                    val tab = tabPositions[selectedIndex]
                    // Centres the indicator within the selected tab's width, and clamps to 0 when
                    // the indicator is wider. A 100 px tab with a 40 px indicator gives 30 past the
                    // tab's left edge.
                    val indicatorX = tab.left.roundToPx() + Math.max(
                        0,
                        (tab.width.roundToPx() - indicator.width) / 2
                    )
                    // Aligns the indicator's bottom edge with the bottom of the container.
                    val yOffset = containerHeight - indicator.height
                    indicator.placeRelative(indicatorX, yOffset)
                }
            }
        }

        val tabScrollController = this.positioner
        val density = this.measureScope
        val scrollHeight = this.rowHeight
        val tabPositionsList = this.tabPositions
        val selectedTab = this.selectedIndex
        // Scrolling runs after all children are placed, using the same tab positions and selected
        // index as the indicator.
        tabScrollController.scrollToTab(density, scrollHeight, tabPositionsList, selectedTab)
    }
}
