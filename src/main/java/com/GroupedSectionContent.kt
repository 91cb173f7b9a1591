/*
 * Renders items as rows stacked in one column, picking the row style from kind, with a divider
 * between neighbouring rows but none after the last. Each item is cast to the type that kind
 * implies, so every element of the list must match it; a mismatch throws ClassCastException during
 * composition. A click hands that same cast item back through onItemClick.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnotra.storybook.StoryComponent
import com.ralnotra.storybook.ui.componentlist.componentRow
import com.ralnotra.storybook.ui.home.MenuItem
import com.ralnotra.storybook.ui.home.menuRow

/** Rows agrupadas numa coluna, com divisor entre elas. */
@Composable
private fun GroupedSectionContent(
    kind: Int, // 0 = component list, 1 = storybook home menu, else = token showcase menu
    items: List<Any>,
    onItemClick: (Any) -> Unit,
) {
    // Only 0 and 1 get their own branch; any other value, negative ones included, falls to the
    // showcase branch.
    when (kind) {
        0 -> Column {
            items.forEachIndexed { idx, item ->
                val c = item as StoryComponent
                componentRow(c, onClick = { onItemClick(c) })
                // lastIndex is size minus one, so with three items dividers follow indices 0 and 1
                // only; an empty list draws nothing at all.
                if (idx != items.lastIndex) HorizontalDivider(
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f),
                    modifier = Modifier.padding(start = 16.dp),
                    thickness = 1.dp,
                )
            }
        }
        1 -> Column {
            items.forEachIndexed { idx, item ->
                val m = item as MenuItem
                menuRow(m, onClick = { onItemClick(m) })
                // This divider is inset 68dp from the start, against 16dp in the other two
                // branches.
                if (idx != items.lastIndex) HorizontalDivider(
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f),
                    modifier = Modifier.padding(start = 68.dp),
                    thickness = 1.dp,
                )
            }
        }
        else -> Column {
            items.forEachIndexed { idx, item ->
                val sc = item as com.galsavik.figma.tokens.android.tokens.showcase.MenuItem
                // Unlike the other branches, this row is built inline. Because clickable comes
                // before padding in the modifier chain, the padded area also responds to taps.
                androidx.compose.foundation.layout.Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(sc) }
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    androidx.compose.material3.Text(
                        sc.title,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    // The chevron has no content description and is tinted at half opacity.
                    Icon(
                        Icons.Filled.ChevronRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    )
                }
                // This divider sets no thickness, so it uses HorizontalDivider's default, and its
                // colour is at 0.5 alpha rather than 0.6.
                if (idx != items.lastIndex) HorizontalDivider(
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                    modifier = Modifier.padding(start = 16.dp),
                )
            }
        }
    }
}
