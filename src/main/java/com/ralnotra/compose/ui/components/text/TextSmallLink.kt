/*
 * Renders small link-styled text and tags it for UI tests with the caller's idPath joined to this
 * composable's own method name. The tag is built on every composition and then passed, along with
 * the typography, color and decoration, to a Material3 Text.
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

@Composable
fun TextSmallLink(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Colors.foregroundLink(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textDecoration: TextDecoration? = TextDecoration.Underline,
    isScalable: Boolean = true,
) {
    // The anonymous object's enclosing method is this composable, so its name becomes part of the test tag.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let {
        simplifyMethodName(it)
    }
    // If no enclosing method is found, the tag ends in a bare slash, so idPath "home/footer" gives
    // "home/footer/".
    val testedModifier = modifier.testTag(
        "$idPath/${composableName ?: ""}"
    )
    // The ellipsis only appears once the caller lowers maxLines from its Int.MAX_VALUE default,
    // and a null textDecoration falls back to the style's own decoration.
    Text(
        modifier = testedModifier,
        text = text,
        style = AppTypography.paragraphSmallLink.scalable(isScalable, 12),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        textDecoration = textDecoration,
    )

}
