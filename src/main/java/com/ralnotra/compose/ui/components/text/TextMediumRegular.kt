package com.ralnotra.compose.ui.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.scalable
import com.telnevel.figma.tokens.android.tokens.AppTypography
import shared.utils.simplifyMethodName

/**
 * Composable for displaying text with MediumRegular style.
 * @param idPath The identifier path.
 * @param text The text to display.
 * @param modifier The modifier for styling.
 * @param maxLines The maximum number of lines.
 * @param color The text color.
 * @param textAlign The text alignment.
 * @param overflow The text overflow behavior.
 * @param isScalable Whether the text is scalable.
 */
@Composable
fun TextMediumRegular(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    color: Color = Colors.foregroundPrimary(),
    lineHeight: TextUnit = 18.sp,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    isScalable: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // The anonymous object's enclosing method gives this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Tests find this text by a tag of the form "$idPath/" plus the simplified composable name. If
    // no enclosing method is found, the tag is just "$idPath/".
    val finalModifier = modifier
        .semantics {
            // Semantics and screen readers receive the same string as the visible text.
            contentDescription = text
        }
        .testTag("$idPath/${composableName ?: ""}")
    // The lineHeight argument, 18.sp by default, takes precedence over the line height in the
    // style. The ellipsis only appears once maxLines is reached.
    Text(
        text = text,
        modifier = finalModifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        lineHeight = lineHeight,
        overflow = overflow,
        onTextLayout = onTextLayout,
        style = AppTypography.paragraphMediumRegular.scalable(isScalable, 14)
    )
}
