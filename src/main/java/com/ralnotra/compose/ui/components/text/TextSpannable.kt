/*
 * Renders a string whose first case-insensitive match of highlight is upper-cased and given a bold
 * paragraph typography picked by Style, while the rest stays unstyled. The annotated string is
 * handed to Material3 Text, tagged from idPath plus the enclosing method name.
 */
package com.ralnotra.compose.ui.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.scalable
import com.telnevel.figma.tokens.android.tokens.AppTypography
import shared.utils.simplifyMethodName

@Composable
fun TextSpannable(
    idPath: String,
    text: String,
    style: Style,
    highlight: String = "",
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    color: Color = Colors.foregroundPrimary(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    isScalable:Boolean=true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The anonymous object's enclosing method is the function creating it; its name goes through
    // simplifyMethodName, or becomes empty when null.
    val testTag = "$idPath/${
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()
    }"
    // Each size scales through scalable with isScalable and 14.
    val textStyle = when (style) {
        Style.ExtraSmall -> AppTypography.paragraphXSmallBold.scalable(isScalable, 14)
        Style.Small -> AppTypography.paragraphSmallBold.scalable(isScalable, 14)
        Style.Medium -> AppTypography.paragraphMediumBold.scalable(isScalable, 14)
    }
    val annotatedString = buildAnnotatedString {

        val startAppending: Int
        val endAppending: Int
        // Example: text "Search results", highlight "res" gives 7, so "Search " is appended plain,
        // "RES" styled, then "ults".
        val startIndex = text.indexOf(highlight, ignoreCase = true)
        val spanStyle = textStyle.toSpanStyle()

        if (startIndex != -1) {
            startAppending = 0
            endAppending = startIndex
            append(text.substring(startAppending, endAppending))
            // Only the matched part is styled and upper-cased
            withStyle(spanStyle) {
                append(
                    text.substring(startIndex, startIndex + highlight.length).uppercase()
                )
            }
            // Only the first match is styled; later matches are appended as plain text.
            append(text.substring(startIndex + highlight.length))
        } else {
            append(text)
        }
    }

    // The typography reaches only the matched span; the other text takes Text's default style,
    // with color, alignment and overflow applying throughout.
    Text(
        text = annotatedString,
        modifier = modifier.testTag(testTag),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout
    )
}
