/*
 * Draws bold medium-paragraph text with a line through it. Apart from the strikethrough it matches
 * the plain bold variant: same typography token, default primary foreground color, ellipsis
 * overflow and an idPath-based test tag.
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
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.scalable
import com.telnevel.figma.tokens.android.tokens.AppTypography
import shared.utils.simplifyMethodName

/**
 * The tag suffix is this function's name, read from the enclosing method of an anonymous object
 * and passed through simplifyMethodName; it is empty when no method is reported. Without soft
 * wrapping, new lines start only at explicit breaks, capped by maxLines. isScalable and 14 go to
 * scalable to produce the final style.
 */
@Composable
fun TextMediumBoldStrikethru(idPath: String,
                             modifier: Modifier = Modifier,
                             text: String,
                             color: Color = Colors.foregroundPrimary(),
                             maxLines: Int = Int.MAX_VALUE,
                             textAlign: TextAlign = TextAlign.Start,
                             overflow: TextOverflow = TextOverflow.Ellipsis,
                             isScalable: Boolean = true) = Text(
    text = text,
    modifier = modifier.testTag("""$idPath/${object{}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()}"""),
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    softWrap = false,
    maxLines = maxLines,
    textDecoration = TextDecoration.LineThrough,
    style = AppTypography.paragraphMediumBold.scalable(isScalable,14)
)
