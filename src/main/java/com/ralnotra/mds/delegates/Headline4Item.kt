/*
 * Data for a Headline4Delegate row. Int.MIN_VALUE in textColor or verticalMargin means that value
 * is not set. isAccessible decides whether the text is announced as a heading.
 */
package com.ralnotra.mds.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline4Item(
    val text: String,
    val gravity: Int = Gravity.START,
    val textColor: Int = Int.MIN_VALUE,
    val verticalMargin: Int = Int.MIN_VALUE,
    val isAccessible: Boolean = true
) : AdapterDelegateItem {
    /**
     * Identity is the raw text with no prefix, so the gravity, color, margin and accessibility
     * fields do not affect it.
     */
    override fun comparisonId(): String = text
}
