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
 * FDS Typography Headline 2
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
fun Headline2(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Colors.foregroundPrimary(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
) {
    // The size 24 is a fixed literal passed next to AppTypography.h2 and is not derived from it,
    // so updating the token alone leaves this value unchanged. All other arguments pass through
    // exactly as the caller supplied them.
    HeadlineBase(
        idPath = idPath,
        text = text,
        textStyle = AppTypography.h2,
        modifier = modifier,
        maxLines = maxLines,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        sizeSp = 24,
    )
}
