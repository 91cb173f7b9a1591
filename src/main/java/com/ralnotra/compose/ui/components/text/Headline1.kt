package com.ralnotra.compose.ui.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.AppTypography

/**
 * FDS Typography Headline 1
 *
 * @param idPath Goes into Headlinebase
 * @param text Goes into Headlinebase
 * @param modifier Goes into Headlinebase
 * @param maxLines Goes into Headlinebase
 * @param color Goes into Headlinebase, default is the token foregroundPrimary
 * @param textAlign Goes into Headlinebase
 * @param overflow Goes into Headlinebase
 * @param softWrap Goes into Headlinebase
 * */
@Composable
fun Headline1(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Colors.foregroundPrimary(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
) {
    // The size 32 is a fixed literal passed next to AppTypography.h1, not taken from that token,
    // so the two must be edited together. With the default maxLines of Int.MAX_VALUE, the Ellipsis
    // overflow only shows when softWrap is false.
    HeadlineBase(
        idPath = idPath,
        text = text,
        textStyle = AppTypography.h1,
        modifier = modifier,
        maxLines = maxLines,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        sizeSp = 32,
    )
}
