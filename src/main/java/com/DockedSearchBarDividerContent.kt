/*
 * Draws the body of an expanded docked search bar as a column that holds a divider in the bar's
 * divider color, followed by the caller's content. The instance is called as a composable with an
 * animation scope, which it does not read. The column's height is bounded by the window
 * container's height.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.DockedExpandedTableMinHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.getWindowContainerHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class DockedSearchBarDividerContent(
  val colors: SearchBarColors,
  val content: @Composable ColumnScope.() -> Unit,
) {
  @Composable
  operator fun invoke(scope: AnimatedVisibilityScope) {
    // The expanded content takes at most two thirds of the window height.
    val maxHeight = getWindowContainerHeight() * 0.6666667f
    // The minimum is clamped to the maximum so that heightIn never gets a minimum above its
    // maximum on a short window. For example, a 300dp window gives a 200dp maximum, and any larger
    // table minimum drops to 200dp.
    val minHeight = DockedExpandedTableMinHeight.coerceAtMost(maxHeight)
    Column(
      modifier = Modifier.heightIn(min = minHeight, max = maxHeight),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The divider comes first, so it stays pinned at the top above the caller's content.
      HorizontalDivider(color = colors.dividerColor)
      content()
    }
  }
}
