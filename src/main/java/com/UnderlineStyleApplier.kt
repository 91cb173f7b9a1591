/*
 * Copies an UnderlineSpan onto a Compose span style by adding the underline decoration; the span
 * itself is not read.
 */
package com

import android.text.style.UnderlineSpan
import androidx.compose.ui.text.style.TextDecoration
import com.sylavio.compose.text.MutableSpanStyle

/**
 * When no decoration is set yet, Underline alone is stored.
 */
internal object UnderlineStyleApplier : Function2<MutableSpanStyle, UnderlineSpan, Unit> {
    override fun invoke(mutableStyle: MutableSpanStyle, span: UnderlineSpan) {
        // Adds the underline to whatever decoration is already set
        mutableStyle.textDecoration =
            mutableStyle.textDecoration?.plus(TextDecoration.Underline) ?: TextDecoration.Underline
    }
}
