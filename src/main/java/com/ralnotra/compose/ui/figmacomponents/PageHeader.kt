/*
 * Lays out a page header as a column: a fixed 72dp box holding caller-supplied image content, then
 * the title as a headline. The column merges its descendants' semantics and carries a test tag
 * built from idPath plus this composable's name. That tag is applied before padding, so the tagged
 * area includes the padding.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.Headline1
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun PageHeader(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String,
    image: @Composable BoxScope.() -> Unit,
    imageAlignment: Alignment = Alignment.Center
) {
    // The anonymous object's enclosing method gives this composable's name for the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // When the name lookup fails, the elvis fallback gives a trailing slash, for example
    // "header/".
    val componentIdPath = "$idPath/$composableName"
    // Main Column
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {

            }
            .testTag(componentIdPath)
            .padding(
                start = SpatialSystem.xxlarge.value.dp,
                top = SpatialSystem.small.value.dp,
                end = SpatialSystem.xxlarge.value.dp,
                bottom = SpatialSystem.xxlarge.value.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed-size container for the image
        Box(
            modifier = Modifier.size(72.dp)
        ) {
            // The inner box is what imageAlignment places inside the 72dp container; the image
            // lambda runs in this inner box's scope.
            Box(modifier = Modifier
                .align(imageAlignment)) {
                image()
            }
        }

        // The headline gets the same componentIdPath that tags the column.
        Headline1(componentIdPath, text = title, Modifier)
    }
}
