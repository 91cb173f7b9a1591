/*
 * Wraps a fixed set of text, layout and link-handling arguments in an object whose composable
 * invoke renders them through ClickableAnnotatedText. Arguments are captured at construction and
 * passed through in the same order on every call, so each invocation renders the same text with
 * the same click handlers.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.sylavio.compose.text.ClickableAnnotatedText
import com.sylavio.compose.text.ContentAnnotatedString

class ClickableTextLambda(
    val text: ContentAnnotatedString,
    val modifier: Modifier,
    val style: TextStyle,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val overflow: TextOverflow,
    val linkStyles: Map<String, SpanStyle>,
    val onClick: (String) -> Unit,
    val onLongClick: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        ClickableAnnotatedText(
            text,
            modifier,
            style,
            softWrap,
            maxLines,
            minLines,
            overflow,
            linkStyles,
            onClick,
            onLongClick
        )
    }
}
