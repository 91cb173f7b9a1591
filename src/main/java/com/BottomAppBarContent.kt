/*
 * Lays out the inner row of a bottom app bar. The caller's actions fill the remaining width, and
 * an optional overlay sits after them, pinned to the top start.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AppBarKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Renders the actions row and, when given, the overlay content beside it in the bottom app bar. */
@Composable
private fun RowScope.BottomAppBarContent(
    content: @Composable RowScope.() -> Unit,
    overlayContent: @Composable (() -> Unit)?
) {
    // weight(1f) lets the actions row take all the width that the overlay box does not use.
    Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        content()
    }
    // With no overlay, the actions row alone spans the whole bar.
    if (overlayContent != null) {
        Box(modifier = Modifier
            .fillMaxHeight()
            .padding(top = AppBarKt.d, end = AppBarKt.c), contentAlignment = Alignment.TopStart, content = {
            overlayContent()
        })
    }
}
