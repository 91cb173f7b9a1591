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
 * FDS Typography Headline 0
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
fun Headline0(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Colors.foregroundPrimary(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
) {
    // The size 56 is a fixed literal kept beside AppTypography.h0 rather than read from it, so
    // changing either one does not change the other. Headline0 through Headline2 differ only in
    // this token and size pair.
    HeadlineBase(
        idPath = idPath,
        text = text,
        textStyle = AppTypography.h0,
        modifier = modifier,
        maxLines = maxLines,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        sizeSp = 56,
    )
}
