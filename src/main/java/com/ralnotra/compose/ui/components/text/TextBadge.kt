/*
 * Renders a badge label as a Material 3 Text in the badge typography token, white and centred by
 * default, with the same reflection-built test tag as the other text components.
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
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.utils.extensions.scalable
import com.telnevel.figma.tokens.android.tokens.AppTypography
import shared.utils.simplifyMethodName

/**
 * text has no default but comes after the defaulted modifier, so a caller who leaves out modifier
 * has to pass text by name.
 */
@Composable
fun TextBadge(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Colors.uiPaletteGreyscaleWhite(),
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Center,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    isScalable: Boolean = true,
) {
    // scalable gets isScalable and 12 here, while TextAmount passes 20, so each component pairs
    // its own number with its token style.
    Text(
        text = text,
        modifier = modifier.testTag("$idPath/" + object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = AppTypography.badge.scalable(isScalable, 12),
    )
}
