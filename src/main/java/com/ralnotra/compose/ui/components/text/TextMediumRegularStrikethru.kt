/*
 * Shows text in the medium regular paragraph style with a fixed line-through. The test tag joins
 * idPath and the simplified name of the enclosing method with a slash. If that name cannot be
 * found, the tag ends with a bare slash.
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
 * Unlike TextMediumRegular, this takes no minLines, lineHeight or onTextLayout and sets no
 * contentDescription, so Text's own defaults apply for those.
 */
@Composable
fun TextMediumRegularStrikethru(idPath: String, text: String, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, color: Color = Colors.foregroundPrimary(), textAlign: TextAlign = TextAlign.Start, overflow: TextOverflow = TextOverflow.Ellipsis, isScalable: Boolean = true) {
        // The anonymous object's enclosing method gives this composable's name for the test tag
        val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
        // The strikethrough is always applied and callers cannot turn it off; for example, idPath
        // "cart" with no method name gives the tag "cart/".
        Text(text = text, modifier = modifier.testTag("$idPath/${composableName ?: ""}"), color = color, textAlign = textAlign, textDecoration = TextDecoration.LineThrough, maxLines = maxLines, overflow = overflow, style = AppTypography.paragraphMediumRegular.scalable(isScalable, 14))
}
