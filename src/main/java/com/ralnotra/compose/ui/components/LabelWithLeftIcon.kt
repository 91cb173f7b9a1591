/*
 * Shows a caller-supplied icon beside bold text in a top-aligned row, tagged for tests with an id
 * built from the caller's path and this composable's runtime name. The text receives that same id
 * as its own path, so its tags nest under the label's.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun LabelWithLeftIcon(
    idPath: String,
    modifier: Modifier = Modifier,
    icon: @Composable BoxScope.() -> Unit,
    consentText: String,
) {
    // Runtime name of this composable, read from an anonymous object's enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the enclosing method cannot be found, the id still ends with a slash, so a path of "home"
    // gives "home/".
    val id = "$idPath/${composableName ?: ""}"

    Row(
        modifier = modifier.semantics(mergeDescendants = true) {
            testTag = id
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon lambda runs in BoxScope so it can align itself, and the box pins it to the top
        // start beside the first line of text.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            icon()
        }

        // Start padding from the small spatial token keeps a gap between the icon and the text.
        TextMediumBold(
            idPath = id,
            text = consentText,
            modifier = Modifier.padding(start = Dp(SpatialSystem.small.value)),
        )
    }
}
