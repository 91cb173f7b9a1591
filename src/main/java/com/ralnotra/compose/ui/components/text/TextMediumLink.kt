/*
 * Renders link-styled medium text with the paragraphMediumLink token and the link foreground
 * color. It is underlined unless the caller passes another decoration or null, and it carries a
 * test tag for UI tests.
 */
package com.ralnotra.compose.ui.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundLink
import com.ralnotra.compose.ui.utils.extensions.scalable
import com.telnevel.figma.tokens.android.tokens.AppTypography
import shared.utils.simplifyMethodName

/**
 * A null decoration reaches Text unchanged, so only the style's own decoration applies. The tag
 * follows the same idPath slash method-name pattern as the bold variants. softWrap false keeps the
 * link from wrapping at the width.
 */
@Composable
fun TextMediumLink(
    idPath: String,
    text: String, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE,
    color: Color = Colors.foregroundLink(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    decoration: TextDecoration? = TextDecoration.Underline,
    isScalable: Boolean = true
) = Text(
    text = text,
    modifier = modifier.testTag("""$idPath/${object{}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()}"""),
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    softWrap = false,
    textDecoration = decoration,
    maxLines = maxLines,
    style = AppTypography.paragraphMediumLink.scalable(isScalable,14)
)
