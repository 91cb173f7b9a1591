/*
 * Holds composable lambdas that are created once in an object, so callers reuse one overflow-menu
 * icon and two empty slots.
 */
package com.ralnotra.storybook.ui.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// Composable lambdas shared by the storybook detail screen.
object ComposableSingletonsStorybookDetailScreen {
    internal val moreOptionsIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.MoreVert, contentDescription = "More Options")
    }

    internal val content: @Composable () -> Unit = {}

    /**
     * Empty, but its RowScope receiver lets it fill a row slot.
     */
    internal val actions: @Composable RowScope.() -> Unit = {}
}
