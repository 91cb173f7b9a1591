/*
 * Lays out amount options in a fixed-column grid and keeps one selected index as local state. Each
 * option becomes an AmountSelectItem, and tapping one makes it the only selected item and reports
 * its index to the caller.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import shared.utils.simplifyMethodName

@Composable
fun AmountGroup(
    idPath: String,
    amountGroupOptions: List<AmountGroupOption>,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    onClick: (Int) -> Unit,
    columns: Int = 4
) {

    // Name of this composable, taken from the method enclosing an anonymous object
    val amountSelectComponentName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Every item gets this same path as its idPath, for example "checkout/<name>"; if the name
    // can't be found, the path ends with a bare slash.
    val path = "$idPath/$amountSelectComponentName"

    // Starts at the first option flagged initiallySelected, or -1 when none is, so nothing shows
    // as selected. Because remember has no key, a new options list does not reset it.
    var selectedIndex by remember {
        mutableStateOf(
            amountGroupOptions.indexOfFirst { option ->
                option.initiallySelected
            }
        )
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.wrapContentWidth(),
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        itemsIndexed(amountGroupOptions) { index, amountGroupOption ->
            AmountSelectItem(
                modifier = Modifier.fillMaxWidth(),
                idPath = path,
                onClick = {
                    selectedIndex = index
                    onClick(selectedIndex)
                },
                selected = selectedIndex == index,
                enabled = amountGroupOption.enabled,
                amountLabel = amountGroupOption.amountLabel,
                secondaryLabel = amountGroupOption.detailLabel
            )
        }
    }
}
