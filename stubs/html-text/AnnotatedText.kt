/*
 * Stand-in for the outside Compose HTML-text library (no registry serves it): the members the app
 * calls. fromHtml keeps the markup with its link style; AnnotatedText hands the parsing to Compose's
 * AnnotatedString.fromHtml and shows the result with material3 Text. A clicked link's URL goes to
 * onClick, or to the platform's URI handler when no onClick is given.
 */
package com.sylavio.compose.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

class ContentAnnotatedString(val html: String, val linkStyles: TextLinkStyles?)

fun String.fromHtml(linkColor: Color = Color.Blue, isLinkUnderlined: Boolean = true): ContentAnnotatedString =
    ContentAnnotatedString(
        this,
        TextLinkStyles(SpanStyle(color = linkColor, textDecoration = if (isLinkUnderlined) TextDecoration.Underline else null))
    )

@Composable
fun AnnotatedText(
    text: ContentAnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
    onClick: ((String) -> Unit)? = null,
) {
    val uriHandler = LocalUriHandler.current
    val annotated = remember(text, onClick) {
        AnnotatedString.fromHtml(text.html, text.linkStyles, LinkInteractionListener { link ->
            val url = (link as? LinkAnnotation.Url)?.url
            if (url != null) {
                if (onClick != null) onClick(url) else uriHandler.openUri(url)
            }
        })
    }
    Text(
        annotated,
        modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}
