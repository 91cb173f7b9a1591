/*
 * Maps an Android SubscriptSpan onto a MutableSpanStyle by setting its baseline shift to
 * subscript. The span's own fields are never read.
 */
package com

import android.text.style.SubscriptSpan
import androidx.compose.ui.text.style.BaselineShift
import com.sylavio.compose.text.MutableSpanStyle

object SubscriptSpanStyleApplier : (MutableSpanStyle, SubscriptSpan) -> Unit {

    override fun invoke(style: MutableSpanStyle, span: SubscriptSpan) {
        style.baselineShift = BaselineShift.Subscript
    }
}
