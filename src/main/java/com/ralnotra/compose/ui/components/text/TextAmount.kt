/*
 * Renders a string as a Material 3 Text in the amount typography token, with a test tag built from
 * the caller's path, and passes colour, alignment, overflow and line limit straight through.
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

/**
 * maxLines defaults to Int.MAX_VALUE, so the text wraps with no limit and Ellipsis overflow only
 * takes effect once a caller sets a lower cap.
 */
@Composable
fun TextAmount(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Colors.foregroundPrimary(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    isScalable: Boolean = true,
) {
    // The tag is idPath plus a slash plus this function's own name, read by reflection from an
    // anonymous object's enclosing method and passed through simplifyMethodName; if no method is
    // found the tag ends in a bare slash.
    Text(
        text = text,
        modifier = modifier.testTag("$idPath/" + object {}.javaClass.enclosingMethod?.name?.simplifyMethodName().orEmpty()),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = AppTypography.amount.scalable(isScalable, 20)
    )
}
