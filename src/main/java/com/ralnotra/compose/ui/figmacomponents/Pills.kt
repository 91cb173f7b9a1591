/*
 * Lays out caller-built items, usually Pill chips, in a horizontally scrolling lazy row. The
 * caller fills the row through a LazyListScope lambda. Pills only fixes padding, spacing, vertical
 * centering and the test tag. The preview keeps each chip's label and checked flag in a state
 * list, and each pill flips its own flag on click. This shows that selection lives outside Pill.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * `modifier` has no default, so every caller must pass one. `values` becomes contentPadding, which
 * insets the first and last items while still letting content scroll through the padded area.
 */
@Composable
fun Pills(
    idPath: String,
    modifier: Modifier,
    values: PaddingValues = PaddingValues(horizontal = SpatialSystem.xxlarge.value.dp), // Default value for paddingValues
    content: LazyListScope.() -> Unit
) {
    // Name of this composable, used to build the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""

    // The list state is remembered here and not exposed, so the scroll position survives
    // recomposition but callers cannot read or drive it.
    LazyRow(
        modifier = modifier.testTag("$idPath/$composableName"),
        state = rememberLazyListState(),
        contentPadding = values,
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@Preview(
    name = "Pills/Component",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 450
)
@Composable
private fun previewPillsComponent() {
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // A snapshot state list makes an element replacement trigger recomposition. Each pair is label
    // to checked, and the first pair starts checked.
    val pills = remember { mutableStateListOf("Pill" to true, "Pill" to false, "Pill" to false) }
    // Each pill receives "$composableName/Pills" as its path and adds its own name to it.
    Pills(idPath = composableName, modifier = Modifier) {
        // A tap replaces the pair at `index` with a copy whose flag is flipped. For example,
        // tapping index 1 turns ("Pill", false) into ("Pill", true) while index 0 stays checked,
        // so several pills can be on at once.
        itemsIndexed(pills) { index, pill ->
            Pill(
                idPath = "$composableName/Pills",
                modifier = Modifier,
                label = pill.first,
                checked = pill.second,
                onClick = { pills[index] = pills[index].copy(second = !pills[index].second) }
            )
        }
    }
}
