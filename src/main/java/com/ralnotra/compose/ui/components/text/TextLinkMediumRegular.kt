/*
 * Shows an HTML string as Material 3 Text in the medium regular paragraph style. Links are
 * underlined in the link colour token, and taps on URL links are handed to the caller as the URL
 * string. The test tag is built the same way as in the extra-small text composables.
 */
package com.ralnotra.compose.ui.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundLink
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.scalable
import com.telnevel.figma.tokens.android.tokens.AppTypography
import shared.utils.simplifyMethodName

/**
 * A null onClick passes no listener, which leaves URL links to Compose's default handling, while
 * the default empty lambda swallows the taps instead.
 */
@Composable
fun TextLinkMediumRegular(
    idPath: String,
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    color: Color = Colors.foregroundPrimary(),
    textAlign: TextAlign = TextAlign.Start,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    isScalable: Boolean = true,
    onClick: ((String) -> Unit)? = {}
) {
    // Name of this composable, taken from the method enclosing a local object, for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Line breaks (\R also matches \r\n) become <br/> so HTML parsing keeps them rather than
    // folding them into spaces, e.g. "a\nb" parses as "a<br/>b". Links that are not URLs still
    // reach the listener but are ignored.
    Text(
        text = AnnotatedString.fromHtml(
            text.replace(Regex("(\\R)"), "<br/>"),
            linkStyles = TextLinkStyles(SpanStyle(color = Colors.foregroundLink(), textDecoration = TextDecoration.Underline)),
            linkInteractionListener = onClick?.let { click ->
                LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { click(it.url) } }
            },
        ),
        modifier = modifier
            .testTag(
                "$idPath/${composableName ?: ""}"
            ),
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        style = AppTypography.paragraphMediumRegular.scalable(isScalable, 14),
    )
}
