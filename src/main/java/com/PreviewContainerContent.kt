/*
 * Shows content in a vertically scrolling column whose children are spaced by spacing and aligned
 * by horizontalAlignment. With variant 0, the column itself scrolls. Any other variant wraps the
 * column in a full-width scrolling box aligned top-start, so the column wraps its content inside
 * that box.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun PreviewContainerContent(
    spacing: Float,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable () -> Unit,
    variant: Int
) {
    when (variant) {
        0 -> {
            // rememberScrollState keeps each branch's scroll position across recompositions.
            Column(
                verticalArrangement = Arrangement.spacedBy(Dp(spacing)),
                horizontalAlignment = horizontalAlignment,
                modifier = Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()),
                content = { content() }
            )
        }

        else -> {
            Box(
                modifier = Modifier.fillMaxWidth().verticalScroll(androidx.compose.foundation.rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Dp(spacing)),
                    horizontalAlignment = horizontalAlignment,
                    modifier = Modifier,
                    content = { content() }
                )
            }
        }
    }
}
