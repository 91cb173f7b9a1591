/*
 * Builds a Compose AnnotatedString in which the first case-insensitive occurrence of a search term
 * gets the highlight style and all other text gets the base style.
 */
package com.galsavik.order.fulfillment.search.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

fun buildHighlightedAnnotatedString(
    text: String,
    highlight: String,
    baseStyle: SpanStyle,
    highlightStyle: SpanStyle,
): AnnotatedString {
    return buildAnnotatedString {
        // An empty term would match at index 0 with zero length, so the whole text is given the
        // base style and the builder exits early.
        if (highlight.isEmpty()) {
            withStyle(baseStyle) { append(text) }
            return@buildAnnotatedString
        }

        val lowerText = text.lowercase()
        val lowerHighlight = highlight.lowercase()
        val index = lowerText.indexOf(lowerHighlight)

        // For example, text "Order 42" with highlight "DER" lowercases to find index 2, which
        // yields "Or" in base style, "der" in highlight style and " 42" in base style.
        if (index >= 0) {
            withStyle(baseStyle) { append(text.substring(0, index)) }
            withStyle(highlightStyle) {
                append(text.substring(index, index + highlight.length))
            }
            withStyle(baseStyle) { append(text.substring(index + highlight.length)) }
        } else {
            withStyle(baseStyle) { append(text) }
        }
    }
}
