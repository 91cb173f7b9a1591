/*
 * Composable wrapper passing its ten arguments unchanged and in order to
 * AnnotatedTextKt.BasicAnnotatedText_RWo7tUw, adding no state or defaults.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.sylavio.compose.text.AnnotatedTextKt
import com.sylavio.compose.text.ContentAnnotatedString

@Composable
fun AnnotatedTextLambda(
    text: ContentAnnotatedString, modifier: Modifier, style: TextStyle?, onClick: Function1<*, *>?, maxLines: Int, softWrap: Boolean,
    overflow: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?,
) {

    // The arguments go by position, so reordering them would swap same-typed values like maxLines
    // and minLines without any compile error.
    AnnotatedTextKt.BasicAnnotatedText_RWo7tUw(
        text,
        modifier,
        style,
        onClick,
        maxLines,
        softWrap,
        overflow,
        minLines,
        inlineContent,
        onTextLayout
    )
}
