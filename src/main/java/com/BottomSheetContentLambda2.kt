/*
 * Builds the sheet slot. With gestures enabled, a remembered nested-scroll connection tied to the
 * sheet's anchored draggable state is added to the modifier. The modifier and all sheet parameters
 * then go to the material sheet composable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp

/**
 * Sheet slot of a bottom sheet scaffold: lays out the bottom sheet at full width and at least
 * the peek height, consuming nested scrolls within the sheet bounds when sheet gestures are enabled.
 */
public class BottomSheetContentLambda2(
  private val `$sheetGesturesEnabled`: Boolean,
  private val `$scaffoldState`: BottomSheetScaffoldState,
  private val `$sheetPeekHeight`: Dp,
  private val `$sheetShape`: Shape,
  private val `$sheetElevation`: Dp,
  private val `$sheetBackgroundColor`: Color,
  private val `$sheetContentColor`: Color,
  private val `$sheetContent`: @Composable() (ColumnScope.() -> Unit)
) {
  @Composable
  public operator fun invoke() {
    val bottomSheetOrientationConnection = if (`$sheetGesturesEnabled`) {
      // Keyed on the anchored draggable state, so the connection is rebuilt only when that state
      // object changes; it handles vertical scrolling only.
      val nestedScroll = remember(`$scaffoldState`.bottomSheetState.anchoredDraggableState) {
        ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection(
            `$scaffoldState`.bottomSheetState.anchoredDraggableState,
            Orientation.Vertical
        )
      }
      Modifier.nestedScroll(nestedScroll)
    } else {
      // With gestures disabled no nested scroll is attached, so inner scrolls never move the
      // sheet.
      Modifier
    }
    // requiredHeightIn overrides the incoming constraints, so a sheet whose content is shorter
    // than the peek height still takes the full peek height.
    androidx.compose.material.a(`$scaffoldState`.bottomSheetState,
      `$sheetGesturesEnabled`, `$sheetShape`,
      `$sheetElevation`, `$sheetBackgroundColor`,
      `$sheetContentColor`, `$sheetPeekHeight`,
      bottomSheetOrientationConnection.fillMaxWidth().requiredHeightIn(min =
        `$sheetPeekHeight`), `$sheetContent`)
  }
}
