/*
 * Renders headline text at the h3 level by handing every argument to HeadlineBase with
 * AppTypography.h3 and a fallback size of 17. Callers get the shared test tag, semantics and
 * font-scale rule with h3 styling.
 */
package com.ralnotra.compose.ui.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.AppTypography

@Composable
fun Headline3(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Colors.foregroundPrimary(),
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    fixedSize: Boolean = true
) {
    // sizeSp = 17 takes effect only when fixedSize is false and the font scale is at most 1.
    // Otherwise the h3 style's own font size is used.
    HeadlineBase(
        idPath = idPath,
        text = text,
        lineHeight = lineHeight,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        textStyle = AppTypography.h3,
        fixedSize = fixedSize,
        minLines = minLines,
        maxLines = maxLines,
        sizeSp = 17
    )
}
