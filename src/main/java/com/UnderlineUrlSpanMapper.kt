/*
 * Underlines the style built for a URLSpan by adding to its decoration.
 */
package com

import android.text.style.URLSpan
import androidx.compose.ui.text.style.TextDecoration
import com.sylavio.compose.text.MutableSpanStyle

object UnderlineUrlSpanMapper: (MutableSpanStyle, URLSpan) -> Unit {
    override fun invoke(style: MutableSpanStyle, span: URLSpan) {
        // Using plus keeps any decoration that is already set, such as LineThrough.
        style.textDecoration += TextDecoration.Underline
    }
}
