/*
 * Draws a rounded card in the tertiary background colour with a centred title above centred code
 * text. The test tag is built from the caller's idPath and this composable's own function name.
 * Both child texts receive that tag as their idPath. The card merges its children into one
 * accessibility node, and the code line carries its own content description.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun CodeBox(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String,
    code: String,
    accessibilityCodeString: String,
) {
    // The anonymous object's enclosing method gives this composable's name for the test tag
    val composableValue =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // For example, idPath "settings" gives "settings/" followed by whatever simplifyMethodName
    // returns; if enclosingMethod is null, the tag ends in a bare slash.
    val testTag = "$idPath/$composableValue"

    // Semantics and testTag come before background and padding, so they cover the whole card
    // including its padding. Background comes before padding, so the colour fills the padded area.
    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .testTag(testTag)
            .background(
                color = Colors.backgroundTertiary(),
                shape = RoundedCornerShape(CornerRadius.m.value.dp)
            )
            .padding(
                start = SpatialSystem.large.value.dp,
                top = SpatialSystem.medium.value.dp,
                end = SpatialSystem.large.value.dp,
                bottom = SpatialSystem.large.value.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(SpatialSystem.xsmall.value.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title gets the full card tag as its idPath, not the caller's idPath.
        TextMediumRegular(
            idPath = testTag,
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            textAlign = TextAlign.Center
        )

        Headline2(
            idPath = testTag,
            text = code,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics {
                    // Assistive services can announce this string in place of the raw code text,
                    // inside the card's merged node.
                    contentDescription = accessibilityCodeString
                },
            textAlign = TextAlign.Center
        )
    }
}
