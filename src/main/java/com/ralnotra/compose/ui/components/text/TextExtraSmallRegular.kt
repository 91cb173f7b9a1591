/*
 * Renders one Material 3 Text in the extra-small regular paragraph style and otherwise matches the
 * bold variant. The test tag is the caller's idPath, a slash and this composable's name, and
 * colour, alignment, overflow and line limit go straight to Text. The typography token passes
 * through scalable with isScalable and 10.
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
fun TextExtraSmallRegular(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Colors.foregroundPrimary(),
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    isScalable: Boolean = true
) {
    // Name of this composable, taken from the method enclosing a local object, for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // With idPath "card/price" the tag is "card/price/" plus the derived name, or just
    // "card/price/" when the enclosing method cannot be resolved.
    Text(
        text = text,
        modifier = modifier
            .testTag(
                "$idPath/${composableName ?: ""}"
            ),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = AppTypography.paragraphXSmallRegular.scalable(isScalable, 10)
    )
}
