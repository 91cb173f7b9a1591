/*
 * Shows text in the small bold paragraph style, with a test tag built from idPath, a slash and the
 * simplified enclosing method name. It matches the strikethrough variant except that it adds no
 * decoration and passes 12 rather than 14 to scalable.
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
 * The ellipsis default only takes effect once maxLines cuts the text, so with the default
 * Int.MAX_VALUE nothing is truncated.
 */
@Composable
fun TextSmallBold(idPath: String, text: String, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, color: Color = Colors.foregroundPrimary(), textAlign: TextAlign = TextAlign.Start, overflow: TextOverflow = TextOverflow.Ellipsis, isScalable: Boolean = true) {
        // The anonymous object's enclosing method gives this composable's name for the test tag
        val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
        // The caller's modifier comes first and the test tag is appended after it, so any size or
        // padding the caller sets is kept.
        Text(text = text, modifier = modifier.testTag("$idPath/${composableName ?: ""}"), color = color, textAlign = textAlign, maxLines = maxLines, overflow = overflow, style = AppTypography.paragraphSmallBold.scalable(isScalable, 12))
}
