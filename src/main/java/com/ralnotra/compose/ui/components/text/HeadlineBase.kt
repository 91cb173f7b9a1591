/*
 * Shared renderer for the headline composables. It builds a test tag from the caller's idPath and
 * this function's simplified name, then replaces the text's semantics with a content description
 * equal to the text. It keeps the given style's font size, or swaps in a scaled override,
 * depending on fixedSize and the device font scale.
 */
package com.ralnotra.compose.ui.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.scaledSp

import shared.utils.simplifyMethodName

@Composable
fun HeadlineBase(
    idPath: String,
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = Colors.foregroundPrimary(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    fixedSize: Boolean = true,
    softWrap: Boolean = true,
    sizeSp: Int
) {
    // The anonymous object's enclosing method is this composable, which yields its name
    val enclosingName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If reflection finds no enclosing method, the name is empty and the tag ends in a bare slash,
    // for example "home/".
    val methodName = enclosingName.orEmpty()

    val identifier = "$idPath/$methodName"
    // This is read from the current configuration during composition, so a change in the system
    // font scale recomposes and re-chooses the style.
    val fontScale = LocalConfiguration.current.fontScale

    // clearAndSetSemantics drops the Text's own semantics, so accessibility services see only the
    // content description set to text.
    Text(modifier = modifier
        .testTag(identifier)
        .clearAndSetSemantics { contentDescription = text },
        text = text,
        color = color,
        lineHeight = lineHeight,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = when {
            // Above a font scale of 1 the style's own size is kept; only a non-fixed size at scale
            // 1 or below swaps in sizeSp.scaledSp().
            fixedSize || fontScale > 1.0f -> textStyle
            else -> textStyle.copy(fontSize = sizeSp.scaledSp())
        }
    )
}
