/*
 * Lays out a collapsed navigation rail from an override scope. The rail is a full-height column
 * padded for the scope's window insets and vertically, at least the narrow container width wide,
 * marked as a selectable group and centered horizontally. The optional header is drawn first with
 * a spacer below it, and then the scope's content is drawn into the same column.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.NavigationRailOverrideScope
import androidx.compose.material3.NavigationRailVerticalPadding
import androidx.compose.material3.b
import androidx.compose.material3.tokens.NavigationRailCollapsedTokens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
internal fun NavigationRailOverrideContent(overrideScope: NavigationRailOverrideScope) {
    // Arrangement.spacedBy puts NavigationRailVerticalPadding between every pair of children, and
    // this includes the header Spacer.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .windowInsetsPadding(overrideScope.windowInsets)
            .widthIn(NavigationRailCollapsedTokens.NarrowContainerWidth)
            .padding(vertical = NavigationRailVerticalPadding)
            .selectableGroup()
            .semantics { },
        verticalArrangement = Arrangement.spacedBy(NavigationRailVerticalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        overrideScope.header?.let {
            this@Column.it()
            // Because the Spacer is a child of the spaced column, the gap from header to content
            // is twice NavigationRailVerticalPadding plus b.
            Spacer(modifier = Modifier.height(b))
        }
        // Passing this@Column gives the content ColumnScope, so its items can use column
        // modifiers.
        overrideScope.content(this@Column)
    }
}
