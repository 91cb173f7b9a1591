/*
 * Holds the text, alignment and optional colour of one customisation line; the text also serves as
 * its comparison id.
 */
package com.ralnotra.mds.delegates

import android.view.Gravity
import androidx.annotation.ColorInt
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal class OrderDetailSubCustomiseItem(
    val text: String,
    val gravity: Int = Gravity.START,
    @ColorInt
    val textColor: Int = Int.MIN_VALUE
) : AdapterDelegateItem {
    override fun comparisonId(): String = text
}
