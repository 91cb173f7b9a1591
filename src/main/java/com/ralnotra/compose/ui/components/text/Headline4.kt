/*
 * Renders headline text at the h4 level through HeadlineBase, passing AppTypography.h4 and a
 * fallback size of 14. It exposes fewer options than Headline3.
 */
package com.ralnotra.compose.ui.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.AppTypography

@Composable
fun Headline4(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Colors.foregroundPrimary(),
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    fixedSize: Boolean = true,
) {
    // minLines and lineHeight are not forwarded, so HeadlineBase's defaults of 1 and
    // TextUnit.Unspecified always apply here.
    HeadlineBase(
        idPath = idPath,
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        textAlign = textAlign,
        overflow = overflow,
        textStyle = AppTypography.h4,
        fixedSize = fixedSize,
        sizeSp = 14,
    )
}
