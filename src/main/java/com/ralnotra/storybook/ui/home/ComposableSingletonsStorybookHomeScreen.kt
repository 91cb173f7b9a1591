/*
 * Holds composable lambdas that are created once in an object for the home screen: a top spacer
 * and empty slots for plain, column and lazy-list item content.
 */
package com.ralnotra.storybook.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable lambdas shared by the storybook home screen.
object ComposableSingletonsStorybookHomeScreen {
    /**
     * Gives an otherwise empty spacer 32 dp of top padding, which pushes the content after it
     * down.
     */
    internal val topSpacer: @Composable () -> Unit = {
        Spacer(Modifier.padding(top = 32.dp))
    }

    internal val content: @Composable () -> Unit = {}

    internal val columnContent: @Composable ColumnScope.() -> Unit = {}

    internal val itemContent: @Composable LazyItemScope.() -> Unit = {}

    internal val secondItemContent: @Composable LazyItemScope.() -> Unit = {}
}
