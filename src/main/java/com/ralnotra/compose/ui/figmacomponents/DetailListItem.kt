/*
 * Shows a two-line detail entry: a label in the secondary color above a value text whose color
 * depends on isPrimary. Both texts receive the same test-tag path, built from the caller's idPath
 * and this composable's name. Descendant semantics are merged, so accessibility services read
 * label and value as one node.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextButton
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun DetailListItem(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    isPrimary: Boolean = true
) {
    // Test tag is built from the caller's id path and this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val path = "$idPath/$composableName"
    // Semantics are merged before padding is applied, so the merged node covers the padded area.
    // Padding uses the xxlarge token horizontally and the medium token vertically.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .padding(
            horizontal = SpatialSystem.xxlarge.value.dp,
            vertical = SpatialSystem.medium.value.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextMediumRegular(
            path,
            label,
            color = Colors.foregroundSecondary(),
        )

        // With isPrimary false, the value takes the same secondary color as the label.
        TextButton(path, text = text, color = if (isPrimary) Colors.foregroundPrimary() else Colors.foregroundSecondary(),)
    }
}
