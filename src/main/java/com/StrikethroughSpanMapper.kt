package com

import android.text.style.StrikethroughSpan
import androidx.compose.ui.text.style.TextDecoration
import com.sylavio.compose.text.MutableSpanStyle

object StrikethroughSpanMapper : (MutableSpanStyle, StrikethroughSpan) -> Unit {
    override fun invoke(spanStyle: MutableSpanStyle, span: StrikethroughSpan) {
        // Adds line-through to any decoration already set, such as underline, instead of replacing
        // it.
        spanStyle.textDecoration += TextDecoration.LineThrough
    }
}

// Combines a decoration with one that may not be set yet
private operator fun TextDecoration?.plus(decoration: TextDecoration): TextDecoration =
    this?.plus(decoration) ?: decoration
