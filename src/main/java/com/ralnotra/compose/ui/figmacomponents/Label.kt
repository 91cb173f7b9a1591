/*
 * Draws a short text on a small, rounded, tinted background that is sized to fit its content. The
 * semantics block merges descendants into one node that carries the test tag and uses the label as
 * its content description. Accessibility services and tests therefore meet a single element.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun Label(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String
) {
    // The enclosing method of a local object gives this composable's name for the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val composedIdPath = "$idPath/$composableName"
    // Modifier order matters here. The background comes before the padding, so the tint fills the
    // padded area. The caller's modifier comes first, so its constraints apply outside all of
    // these.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                testTag = composedIdPath
                contentDescription = label
            }
            .background(
                color = Colors.backgroundTertiary(),
                shape = RoundedCornerShape(Dimensions.cornerRadiusSmall)
            )
            .padding(
                horizontal = Dp(SpatialSystem.small.value),
                vertical = Dp(SpatialSystem.xsmall.value)
            )
            .wrapContentSize()
    ) {
        // The inner text gets the same tag path as the box around it.
        TextMediumRegular(
            composedIdPath,
            label
        )
    }
}
