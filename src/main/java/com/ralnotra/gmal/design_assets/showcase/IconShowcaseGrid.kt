/*
 * Draws a showcase of icon assets: one function sends an asset name to the group composable that
 * draws it, a generic grid places items into equal-width rows, and a card wraps each grid entry's
 * content.
 */
package com.ralnotra.gmal.design_assets.showcase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.IconGridCardContent

// Picks the asset group by the alphabetical range the asset name falls into.
@Composable
fun GetAssetComposable(variant: String?, label: String, modifier: Modifier) {
    // Labels are compared lexicographically with String.compareTo, and the ranges have gaps
    // between them, so "flag_zb" (after "flag_za" but before "flag_zm") reaches the else branch
    // and renders only an empty Box.
    when {
        label >= "flag_ac" && label <= "flag_za" -> FlagIcon(variant, label, modifier)

        label >= "flag_zm" && label <= "ic_status_alert_16" -> IconAssetGroupC(variant, label, modifier)

        label >= "ic_status_alert_20" && label <= "im_wide_lock_and_key" -> IconSpacingGroupD(variant, label, modifier)

        label >= "im_wide_lock_open_key" && label <= "im_wide_welcome_market_tj" -> IconAssetGroupE(variant, label, modifier)

        label >= "im_wide_welcome_market_tk" && label <= "mym_wide_ru_lv" -> IconAssetGroupF(variant, label, modifier)

        else -> Box(modifier = modifier)
    }
}

@Composable
fun <T> GridLayout(
    items: List<T>,
    columns: Int = 3,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The fold reuses one mutable list as the current row. With 7 items and 3 columns, rows of
        // 3, 3 and 1 are emitted, and the last one gets 2 spacers. An empty list emits nothing.
        items.foldIndexed(mutableListOf<T>()) { index, row, item ->
            row.add(item)
            // The last-index check flushes a final partial row that would otherwise never reach
            // the column count.
            if (row.size >= columns || index == items.lastIndex) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    row.forEach { item ->
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            content(item)
                        }
                    }
                    // Add empty spaces to maintain grid alignment
                    repeat(columns - row.size) {
                        // The spacers share the same weight as the real cells, so cells in a short
                        // last row stay as wide as those above.
                        Box(modifier = Modifier.weight(1f))
                    }
                }
                // The Row has already emitted its children, so clearing here starts the next row
                // without carrying the old items over.
                row.clear()
            }
            row
        }
    }
}

@Composable
fun IconGridItem(variant: String, category: String, label: String, description: String) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),

    ) {
        // The arguments are passed in a different order from this function's own parameters.
        IconGridCardContent(category, label, variant, description)
    }
}
