/*
 * Renders a button label with the button typography token and tags it the same way as its
 * siblings, but sets the font size inline instead of calling scalable.
 */
package com.ralnotra.compose.ui.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.scaledSp
import com.telnevel.figma.tokens.android.tokens.AppTypography
import shared.utils.simplifyMethodName

/**
 * Text follows the defaulted modifier, as in TextBadge, so it must be passed by name whenever
 * modifier is left out.
 */
@Composable
fun TextButton(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Colors.foregroundPrimary(),
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    isScalable: Boolean = true,
) {
    // Kept in a local so the Text call below can either pass the token style as is or copy it with
    // one field changed.
    var style = AppTypography.button
    // When isScalable is false, copy replaces only the font size with 16.scaledSp() and keeps
    // every other style field; when it is true, the token style goes through unchanged.
    Text(
        text = text,
        modifier = modifier.testTag("$idPath/" + object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = if (!isScalable) style.copy(fontSize = 16.scaledSp()) else style
    )
}
