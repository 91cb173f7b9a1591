package com.galsavik.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.galsavik.figma.tokens.android.tokens.Dimensions

/**
 * Multi-select chip group backed by [FlowRow].
 *
 * @param modifier Outer container modifier forwarded to [FlowRow].
 * @param chipNames Visible chip labels, in display order.
 * @param chipValues Chip values in the same order as [chipNames].
 * @param contentDescription Per-chip a11y labels in the same order as [chipNames].
 * @param T Domain value type; equality and hashing must be stable for chip selection.
 * @param selectedValues Currently selected values; this composable does not enforce mutual exclusion.
 * @param onChipSelected Invoked when a chip is tapped.
 */
@Composable
fun <T> ChipGroup(
    contentDescription: List<String>,
    chipNames: List<String>,
    chipValues: List<T>,
    selectedValues: Set<T>,
    onChipSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.s),
        verticalArrangement = Arrangement.spacedBy(Dimensions.s),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        // chipNames drives the loop, so chipValues and contentDescription need at least as many
        // entries or indexing throws; extra entries are ignored.
        chipNames.forEachIndexed { index, name ->
            val value = chipValues[index]
            // The tap only reports the value; adding it to or removing it from selectedValues is
            // left to the caller.
            FilterChip(
                selected = value in selectedValues,
                onClick = { onChipSelected(value) },
                label = { Text(text = name) },
                modifier = Modifier.semantics {
                    // This replaces the visible label as the text a screen reader announces.
                    this.contentDescription = contentDescription[index]
                },
            )
        }
    }
}
