/*
 * Renders small regular-weight text in the primary foreground color, tagged for UI tests like the
 * link variant: the caller's idPath, a slash, then this composable's simplified method name.
 * Unlike the link text, it applies no text decoration.
 */
package com.ralnotra.compose.ui.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.scalable
import com.telnevel.figma.tokens.android.tokens.AppTypography
import shared.utils.simplifyMethodName

@Composable
fun TextSmallRegular(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Colors.foregroundPrimary(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    isScalable: Boolean = true,
) {
    // The anonymous object's enclosing method is this composable, so its name becomes part of the test tag.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let {
        // If the JVM reports no enclosing method, composableName stays null and the tag becomes
        // idPath followed by a slash.
        simplifyMethodName(it)
    }
    val testedModifier = modifier.testTag(
        "$idPath/${composableName ?: ""}"
    )
    // The ellipsis overflow only takes effect when maxLines is set below its unlimited default.
    Text(
        modifier = testedModifier,
        text = text,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = AppTypography.paragraphSmallRegular.scalable(isScalable, 12),
    )

}
